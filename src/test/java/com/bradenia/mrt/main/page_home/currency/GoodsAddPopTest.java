/*
 * Tests the add-to-cart popup built from a Goods through GoodsAddPop.setData and shown over a bare
 * activity. The step is the minimum when one is set, and the middle package otherwise: 5 for
 * goods(10, 5, 0, 8) and 50 for goods(500, 0, 50, 500). Plus and minus move the number field by
 * the step and check the result against the limit, then the stock, then the minimum, each with its
 * own toast. The OK button posts to the add-cart path, and on success it fires an event, shows a
 * toast and dismisses the popup. Only tests that need an answer start a server.
 */
package com.bradenia.mrt.main.page_home.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.base.xxbase.event.MyEvent;
import com.bradenia.mrt.bean.goods.Goods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

/** NumTools' checks and rounding as GoodsAddPop's stepper uses them, and its add to cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsAddPopTest {

    /**
     * Null in a test that starts no server; TestUtil.stop then returns at once.
     */
    private MockWebServer server;
    private GoodsAddPop pop;

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    /**
     * The arguments are, in order, the purchase limit, the minimum, the middle package and the
     * stock. The add request is expected to carry id 8.
     */
    private static Goods goods(double max, double min, double middle, int stock) {
        Goods g = new Goods();
        g.setId(8);
        g.setName("感冒灵");
        g.setMaxNum(max);
        g.setMinNum(min);
        g.setMiddleNum(middle);
        g.setQuantity(stock);
        return g;
    }

    private EditText open(Goods g) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pop = new GoodsAddPop(activity, GoodsAddPop.setData(g));
        pop.show();
        // Returns the number field, whose text the tests set directly before tapping.
        return pop.findViewById(R.id.pop_add_num);
    }

    private void click(int id) {
        pop.findViewById(id).performClick();
    }

    @Test
    public void zeroMaxAllowsNothingAndSendsNothing() throws Exception {
        // Every request would succeed, so a request count of 0 proves that none was sent.
        server = TestUtil.server((path, req) -> "{\"code\":200}");
        EditText num = open(goods(0, 5, 0, 100));
        // With a limit of 0, the field starts at 0 even though the minimum is 5.
        assertEquals("0", num.getText().toString());
        click(R.id.pop_add_plus);
        assertEquals("0", num.getText().toString());
        assertEquals("该商品可购买数量已达上限", ShadowToast.getTextOfLatestToast());
        click(R.id.pop_add_ok);
        // OK on 0 sends no request.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void checksRunMaxThenStockThenMinimum() {
        // step 5, limit 10, stock 8
        EditText num = open(goods(10, 5, 0, 8));
        // The field starts at one step, 5.
        assertEquals("5", num.getText().toString());
        // 7 + 5 = 12 is above both limit and stock: the limit is checked first
        num.setText("7");
        click(R.id.pop_add_plus);
        assertEquals("10", num.getText().toString());
        assertEquals("该商品最多购买10", ShadowToast.getTextOfLatestToast());
        // 5 + 5 = 10 is within the limit but above the stock
        num.setText("5");
        click(R.id.pop_add_plus);
        assertEquals("8", num.getText().toString());
        assertEquals("该商品最大库存为8", ShadowToast.getTextOfLatestToast());
        // 8 - 5 = 3 is below the step
        click(R.id.pop_add_minus);
        assertEquals("5", num.getText().toString());
        assertEquals("该商品最低购买量为5", ShadowToast.getTextOfLatestToast());
        // 2 + 5 = 7 passes all four, and rounding it up to 10 would pass the stock: it goes down to 5
        num.setText("2");
        click(R.id.pop_add_plus);
        assertEquals("5", num.getText().toString());
    }

    @Test
    public void roundsUpToTheStepAndAdds() throws Exception {
        // Bodies are parsed with fastjson, so fields are compared by value and not by their text
        // layout.
        List<JSONObject> bodies = new ArrayList<>();
        server = TestUtil.server((path, req) -> {
            if (!path.equals("/api/goods/cart/addCart")) return null;
            bodies.add(JSON.parseObject(req.getBody().readUtf8()));
            return "{\"code\":200,\"message\":\"ok\",\"content\":\"\"}";
        });
        List<Integer> events = new ArrayList<>();
        // Collects every posted event code. It is unregistered in finally, so it does not outlive
        // the test.
        MyEvent.OnEventListener listener = events::add;
        MyEvent.register(listener);
        try {
            // no minimum: the middle package 50 is the step
            EditText num = open(goods(500, 0, 50, 500));
            // The field starts at one step, 50.
            assertEquals("50", num.getText().toString());
            // 70 + 50 = 120 rounds up to 150
            num.setText("70");
            click(R.id.pop_add_plus);
            assertEquals("150", num.getText().toString());
            // 51 is just above one step (51 / 50 = 1.02), so it rounds up to 100, not down to 50
            num.setText("51");
            click(R.id.pop_add_ok);
            // OK rounds the field before sending, and the number sent is the rounded 100.
            assertEquals("100", num.getText().toString());
            // Waits for event 332133, which is expected after a successful add.
            TestUtil.waitFor(() -> events.contains(332133));
            assertEquals(1, bodies.size());
            assertEquals(8, bodies.get(0).getIntValue("goodsId"));
            assertEquals(100, bodies.get(0).getDoubleValue("number"), 0);
            // This add is expected to send type 1.
            assertEquals(1, bodies.get(0).getIntValue("type"));
            assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
            assertFalse(pop.isShowing());
        } finally {
            MyEvent.unregister(listener);
        }
    }

    @Test
    public void refusedAddKeepsThePopupAndShowsTheMessage() throws Exception {
        // Every request answers code 500 with a message. The popup is expected to show that
        // message and stay open.
        server = TestUtil.server((path, req) -> "{\"code\":500,\"message\":\"库存不足\"}");
        open(goods(10, 1, 0, 10));
        click(R.id.pop_add_ok);
        // The toast appears only after the answer's callback runs, so the check waits for it.
        TestUtil.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pop.isShowing());
    }
}
