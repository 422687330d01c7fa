/*
 * Drives LoginActivity, starting it from the intent that LoginActivity.start records on a bare
 * host activity, against a server that accepts only u1/p1. setUp clears the token first, so
 * isLogin reflects only what a test does. One test expects a successful login to store the
 * answer's content as the token and open MainActivity. The other expects an empty password to be
 * refused locally, with no request sent.
 */
package com.bradenia.mrt.main.page_afront;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.bradenia.mrt.MainActivity;
import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.app.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private MockWebServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // The server answers only when the path matches and the form body holds exactly these
        // credentials. Any other request gets 404.
        server = TestUtil.server((path, req) -> path.equals("/api/user/login/userLogin")
                && req.getBody().readUtf8().contains("username=u1&password=p1")
                ? "{\"code\":200,\"message\":\"ok\",\"content\":\"u1:tk\"}" : null);
        // Every test starts logged out.
        MyApp.getInstance().setToken("");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records the intent on the host. The next line builds LoginActivity from that
        // intent, so it gets the extras the app would give it.
        LoginActivity.start(host, 0);
        login = Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    @Test
    public void logsInAndOpensHome() {
        ((EditText) login.findViewById(R.id.et_username)).setText("u1");
        ((EditText) login.findViewById(R.id.et_password)).setText("p1");
        login.findViewById(R.id.btn_login).performClick();
        // Waits until the login answer has been handled and the next activity started.
        TestUtil.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MyApp.getInstance().isLogin());
        // The stored token is the content string of the answer.
        assertEquals("u1:tk", MyApp.getInstance().getToken());
    }

    @Test
    public void emptyFieldsAreRefused() {
        ((EditText) login.findViewById(R.id.et_username)).setText("u1");
        // The password field is left empty.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request is made.
        assertEquals(0, server.getRequestCount());
        assertFalse(MyApp.getInstance().isLogin());
    }
}
