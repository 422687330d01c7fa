/*
 * Opens UserMsgListActivity from the intent its static start produces, with no cached user,
 * against a server that answers only "/api/user/info/myHomePage". The simple rows must start their
 * screens straight away; the orders row must pass tab 0. The qualification row must first request
 * the home page and then open QualActivity, whether that request succeeds or fails.
 */
package com.bradenia.mrt.main.page_min.msg_user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.main.page_min.qual.QualActivity;
import com.bradenia.mrt.manage.UserTool;
import com.bradenia.mrt.module.hunt.HuntActivity;
import com.bradenia.mrt.module.order.OrderMangerActivity;
import com.bradenia.mrt.ui.activits.AddressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class UserMsgListActivityTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    private UserMsgListActivity open(String homePage) throws Exception {
        // Other paths, and myHomePage itself when `homePage` is null, get null, so those requests
        // fail.
        server = TestUtil.server((path, req) -> path.equals("/api/user/info/myHomePage") ? homePage : null);
        // Clears the stored user, so the qualification row has to fetch it from the server.
        UserTool.setUser(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserMsgListActivity.start(host);
        return Robolectric.buildActivity(UserMsgListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the intent the click started, or null when it started none.
     */
    private Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        UserMsgListActivity a = open(null);
        Intent order = click(a, R.id.msg_user_dindan);
        assertEquals(OrderMangerActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(0, order.getIntExtra("tab", -1));
        assertEquals(AddressActivity.class.getName(), click(a, R.id.msg_user_dzhi).getComponent().getClassName());
        assertEquals(HuntActivity.class.getName(), click(a, R.id.msg_user_sous).getComponent().getClassName());
        // This row starts no activity. After all the clicks the activity must be finishing.
        assertNull(click(a, R.id.msg_user_lxfs));
        assertTrue(a.isFinishing());
    }

    @Test
    public void qualificationLoadsUserThenShowsLicence() throws Exception {
        // The licence from the server answer must arrive in QualActivity's licence text.
        UserMsgListActivity a = open("{\"code\":200,\"content\":{\"licence\":\"LIC-9\"}}");
        a.findViewById(R.id.msg_user_zizhi).performClick();
        TestUtil.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent qual = shadowOf(a).getNextStartedActivity();
        assertEquals(QualActivity.class.getName(), qual.getComponent().getClassName());
        QualActivity q = Robolectric.buildActivity(QualActivity.class, qual).setup().get();
        assertEquals("LIC-9", ((TextView) q.findViewById(R.id.tv_licence)).getText().toString());
    }

    @Test
    public void qualificationOpensAfterFailedRequestToo() throws Exception {
        UserMsgListActivity a = open(null);
        a.findViewById(R.id.msg_user_zizhi).performClick();
        TestUtil.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(QualActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The progress dialog must be closed even though the request failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
