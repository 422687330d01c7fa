/*
 * Opens the search page the way the app does. A tap with the field empty starts nothing, while a
 * tap after typing a padded keyword opens the goods list with the trimmed keyword as its title and
 * inside a JSON "keyWords" field of the "words" extra.
 */
package com.bradenia.mrt.module.hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.main.page_home.goods_list.GoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HuntActivity as a page opens it with HuntActivity.start(context). */
@RunWith(RobolectricTestRunner.class)
public class HuntActivityTest {

    @Test
    public void keywordOpensGoodsListEmptyDoesNot() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HuntActivity.start(host);
        HuntActivity hunt = Robolectric.buildActivity(HuntActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        hunt.findViewById(R.id.hunt_btn).performClick();
        // An empty field must not start any activity.
        assertNull(shadowOf(hunt).getNextStartedActivity());

        ((TextView) hunt.findViewById(R.id.hunt_edit)).setText(" 阿莫西林 ");
        // Runs a second of fake time's worth of posted main-looper work before the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        hunt.findViewById(R.id.hunt_btn).performClick();
        Intent list = shadowOf(hunt).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("阿莫西林", list.getStringExtra("title"));
        // If the check fails, the message shows the whole words extra.
        assertTrue(list.getStringExtra("words"), list.getStringExtra("words").contains("\"keyWords\":\"阿莫西林\""));
    }
}
