/*
 * Opens ClearXUserActivity the way its static start does, with a token set, against a server that
 * answers only "/api/user/invalid". The checkbox must be ticked before the confirm button sends
 * anything. A code 200 answer must log the user out and open LoginActivity with a cleared task;
 * any other code must leave the user logged in on the same screen.
 */
package com.bradenia.mrt.main.page_min.clear_user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.main.page_afront.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ClearXUserActivityTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    /**
     * Any other path gets null from the handler.
     */
    private ClearXUserActivity open(String answer) throws Exception {
        server = TestUtil.server((path, req) -> path.equals("/api/user/invalid") ? answer : null);
        // A token is set so the user starts logged in. The later checks on isLogin depend on this.
        MyApp.getInstance().setToken("tk");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClearXUserActivity.start(host);
        // Start only queues an intent on the host; the activity is then built from that intent, so
        // its extras match a real launch.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ClearXUserActivity.class, intent).setup().get();
    }

    @Test
    public void untickedIsRefusedWithoutRequest() throws Exception {
        ClearXUserActivity a = open("{\"code\":200}");
        a.findViewById(R.id.zx_ok).performClick();
        assertEquals("请认真阅注意事项", ShadowToast.getTextOfLatestToast());
        // Without the tick, the server must receive no request at all.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void code200CancelsAndOpensLogin() throws Exception {
        ClearXUserActivity a = open("{\"code\":200,\"content\":true}");
        ((CheckBox) a.findViewById(R.id.zx_checkbox)).setChecked(true);
        a.findViewById(R.id.zx_ok).performClick();
        TestUtil.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The clear-task flag must be set on the login intent.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApp.getInstance().isLogin());
    }

    @Test
    public void otherCodeStays() throws Exception {
        ClearXUserActivity a = open("{\"code\":500,\"message\":\"no\"}");
        ((CheckBox) a.findViewById(R.id.zx_checkbox)).setChecked(true);
        a.findViewById(R.id.zx_ok).performClick();
        // Polls until the progress dialog is closed, which marks the end of the request.
        TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, server.getRequestCount());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(MyApp.getInstance().isLogin());
        assertFalse(a.isFinishing());
    }
}
