// Stand-in for the shop's backend (its API servers cannot be had here): a plain HTTP server on
// 127.0.0.1 that answers every request with a JSON file from a data folder. The file is
// <path>@<value>.json when any request parameter (query, form field or top-level field of a JSON
// body) has that value, else <path>.json, else a 404 with a JSON body. Each request's method,
// path, parameters and body are logged to System.out.
//
// Run: java -cp <compiled classes> shopserver.ShopServer [dataDir (default stubs/data)] [port (default 8080, 0 = any free)]
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class ShopServer {

    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/data");
        int port = start(dataDir, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("ShopServer on http://127.0.0.1:" + port + " with data from " + dataDir.getAbsolutePath());
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) and returns the port it bound. */
    public static int start(final File dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(dataDir, exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ShopServer");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    private static void answer(File dataDir, HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);

        // Each parameter as {name, value}.
        List<String[]> params = new ArrayList<>();
        addPairs(exchange.getRequestURI().getRawQuery(), params);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            addPairs(body, params);
        } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
            addMultipartFields(body, params);
            body = "(multipart, " + raw.length + " bytes)";
        } else if (body.trim().startsWith("{")) {
            addJsonFields(body, params);
        }

        StringBuilder log = new StringBuilder(method).append(' ').append(path).append(" params={");
        for (int i = 0; i < params.size(); i++) {
            log.append(i == 0 ? "" : ", ").append(params.get(i)[0]).append('=').append(params.get(i)[1]);
        }
        log.append('}');
        if (!body.isEmpty()) {
            log.append(" body=").append(body);
        }
        System.out.println(log);

        File file = pick(dataDir, path, params);
        byte[] out;
        int status;
        if (file != null) {
            status = 200;
            out = Files.readAllBytes(file.toPath());
        } else {
            status = 404;
            out = ("{\"code\":404,\"message\":\"no data for " + path.replace("\"", "") + "\",\"content\":null}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    /** The data file for the path: <path>@<value>.json for the first parameter value that has one, else <path>.json. */
    private static File pick(File dataDir, String rawPath, List<String[]> params) {
        String path = decode(rawPath).replaceAll("/+", "/");
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        if (path.isEmpty() || ("/" + path + "/").contains("/../")) {
            return null;
        }
        for (String[] p : params) {
            String value = p[1];
            if (value.isEmpty() || value.contains("/") || value.contains("\\") || value.startsWith(".")) {
                continue;
            }
            File f = new File(dataDir, path + "@" + value + ".json");
            if (f.isFile()) {
                return f;
            }
        }
        File f = new File(dataDir, path + ".json");
        return f.isFile() ? f : null;
    }

    private static void addPairs(String text, List<String[]> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.add(new String[]{decode(name), decode(value)});
        }
    }

    /** The text fields of a multipart form (file parts are left out). */
    private static void addMultipartFields(String body, List<String[]> params) {
        for (String part : body.split("\r\n--")) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            int n = head.indexOf("name=\"");
            if (n < 0 || head.contains("filename=")) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            params.add(new String[]{name, value});
        }
    }

    /** The top-level fields of a JSON object; nested objects and arrays are kept as their text. */
    private static void addJsonFields(String json, List<String[]> params) {
        int[] pos = {json.indexOf('{') + 1};
        while (true) {
            skipSpace(json, pos);
            if (pos[0] >= json.length() || json.charAt(pos[0]) != '"') {
                return;
            }
            String name = readString(json, pos);
            skipSpace(json, pos);
            if (pos[0] >= json.length() || json.charAt(pos[0]) != ':') {
                return;
            }
            pos[0]++;
            skipSpace(json, pos);
            if (pos[0] >= json.length()) {
                return;
            }
            String value;
            char c = json.charAt(pos[0]);
            if (c == '"') {
                value = readString(json, pos);
            } else {
                int start = pos[0];
                int depth = 0;
                boolean inString = false;
                for (; pos[0] < json.length(); pos[0]++) {
                    char d = json.charAt(pos[0]);
                    if (inString) {
                        if (d == '\\') {
                            pos[0]++;
                        } else if (d == '"') {
                            inString = false;
                        }
                    } else if (d == '"') {
                        inString = true;
                    } else if (d == '{' || d == '[') {
                        depth++;
                    } else if (d == '}' || d == ']') {
                        if (depth == 0) {
                            break;
                        }
                        depth--;
                    } else if (d == ',' && depth == 0) {
                        break;
                    }
                }
                value = json.substring(start, Math.min(pos[0], json.length())).trim();
            }
            params.add(new String[]{name, value});
            skipSpace(json, pos);
            if (pos[0] >= json.length() || json.charAt(pos[0]) != ',') {
                return;
            }
            pos[0]++;
        }
    }

    private static void skipSpace(String s, int[] pos) {
        while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0]))) {
            pos[0]++;
        }
    }

    /** Reads the JSON string at pos (on its opening quote) and moves past it. */
    private static String readString(String s, int[] pos) {
        StringBuilder sb = new StringBuilder();
        for (pos[0]++; pos[0] < s.length(); pos[0]++) {
            char c = s.charAt(pos[0]);
            if (c == '"') {
                pos[0]++;
                break;
            }
            if (c == '\\' && pos[0] + 1 < s.length()) {
                char e = s.charAt(++pos[0]);
                if (e == 'u' && pos[0] + 4 < s.length()) {
                    sb.append((char) Integer.parseInt(s.substring(pos[0] + 1, pos[0] + 5), 16));
                    pos[0] += 4;
                } else {
                    sb.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
