package com.bradenia.mrt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bradenia.mrt.app.MyApp;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Shared test plumbing: a test server that the app's setting points at, and waiting for its answers. */
public final class TestUtil {

    private TestUtil() {
    }

    /** Answers each request by path from the given handler; the mrt.api setting points the app at it. */
    public static MockWebServer server(final Handler handler) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = handler.answer(request.getRequestUrl().encodedPath(), request);
                return body == null ? new MockResponse().setResponseCode(404).setBody("{\"code\":404}")
                        : new MockResponse().setBody(body);
            }
        });
        server.start();
        String url = server.url("").toString();
        System.setProperty("mrt.api", url.substring(0, url.length() - 1));
        return server;
    }

    /**
     * Lets the app's requests in flight end, running their callbacks in this test, then stops the
     * server and clears the setting; a callback left for the next test would run on its looper.
     */
    public static void stop(MockWebServer server) throws IOException {
        if (server == null) return;
        waitFor(() -> MyApp.getClient().dispatcher().runningCallsCount() == 0);
        server.shutdown();
        System.clearProperty("mrt.api");
    }

    /** Runs the main looper (and so the HTTP callbacks posted to it) until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The JSON body for a request path, or null for 404. */
    public interface Handler {
        String answer(String path, RecordedRequest request);
    }
}
