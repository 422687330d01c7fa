/*
 * Exercises OKHttp's get and post wrappers against the local server from TestUtil.server, which
 * the mrt.api setting points the app at. Each test starts its own server and keeps it in a field,
 * so tearDown can wait for calls in flight and then shut the server down. The first test sends to
 * an unrelated host and expects the request to reach the test server with its path, the URL's own
 * query plus the map's parameter, and the token under two header names. It also expects the body
 * to parse into HttpRoot<List<Goods>>. The second test serves a body that is not JSON and expects
 * the error path and its toast.
 */
package com.bradenia.mrt.base.xxbase.http;

import static org.junit.Assert.assertEquals;

import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.base.xxbase.http.bean.HttpRoot;
import com.bradenia.mrt.base.xxbase.http.call.StringCallBack;
import com.bradenia.mrt.bean.goods.Goods;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OKHttpTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        // The running calls end first, so no callback from this test runs on the next test's
        // looper.
        TestUtil.stop(server);
    }

    /** Any host is sent to mrt.api with its path and query, carrying the token headers; a nested
     *  generic answer arrives typed, then onFinish. */
    @Test
    public void getRewritesHostAndParsesNestedGeneric() throws Exception {
        // Only this path gets an answer. Any other path gets the 404 body, so a wrongly rewritten
        // URL ends in an error rather than a success.
        server = TestUtil.server((path, req) -> path.equals("/api/goods/list")
                ? "{\"code\":200,\"message\":\"ok\",\"content\":[{\"id\":7}]}" : null);
        // Both token headers asserted below must carry this value.
        MyApp.getInstance().setToken("tk1");
        AtomicReference<List<Goods>> got = new AtomicReference<>();
        // A flag that waitFor can poll. It turns true only if onFinish runs after onSuccess has
        // stored the list, so the wait also checks that order.
        AtomicReference<Boolean> finished = new AtomicReference<>(false);
        // The host and a=1 belong to the URL, while page=2 comes from the parameter map. The
        // assertions below expect both query parameters at the server.
        OKHttp.get(Collections.singletonMap("page", (Object) 2), "http://www.shop.example/api/goods/list?a=1",
                new StringCallBack<HttpRoot<List<Goods>>>(MyApp.getInstance()) {
                    @Override
                    public void onSuccess(Response<HttpRoot<List<Goods>>> response) {
                        // content is the list nested two generic levels deep. Its element 0 is
                        // expected to be a Goods with id 7.
                        got.set(response.body().content);
                    }

                    @Override
                    public void onFinish() {
                        finished.set(got.get() != null);
                    }
                });
        // Runs the main looper, where the callbacks are posted, until onFinish has set the flag.
        // It fails after 10 s.
        TestUtil.waitFor(finished::get);
        assertEquals(7, got.get().get(0).getId());
        // The request has already been served, so takeRequest returns without waiting.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/goods/list", request.getRequestUrl().encodedPath());
        assertEquals("1", request.getRequestUrl().queryParameter("a"));
        assertEquals("2", request.getRequestUrl().queryParameter("page"));
        assertEquals("tk1", request.getHeader("token"));
        assertEquals("tk1", request.getHeader("hesytoken"));
    }

    /** An answer that does not parse goes to onError, whose default toasts the message. */
    @Test
    public void unparsableAnswerGoesToOnError() throws Exception {
        // Every path answers with status 200 and a body that is not JSON, so the failure comes
        // from parsing and not from the status.
        server = TestUtil.server((path, req) -> "not json");
        AtomicReference<Throwable> error = new AtomicReference<>();
        OKHttp.post("{}", "http://www.shop.example/api/x",
                new StringCallBack<HttpRoot<String>>(MyApp.getInstance()) {
                    @Override
                    public void onSuccess(Response<HttpRoot<String>> response) {
                        // A success callback fails the test.
                        throw new AssertionError("no success expected");
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        // The default handler runs first, so its toast exists when the assertion
                        // below compares it with the exception's message.
                        super.onError(response);
                        error.set(response.getException());
                    }
                });
        TestUtil.waitFor(() -> error.get() != null);
        assertEquals(error.get().getMessage(), ShadowToast.getTextOfLatestToast());
    }
}
