/*
 * Puts PlaceGoodsFragment in a plain activity, feeds it three goods with ids 7, 8 and 9, and
 * checks the row texts, the add-to-cart answers and the two row actions. The server handler
 * answers addCart with number 4 per goods id and serves a small PDF body. A MyEvent listener
 * records the event codes posted. Each test reads rows by position after the setUp idle has laid
 * them out.
 */
package com.bradenia.mrt.module.place.fragment;

import static com.bradenia.mrt.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bradenia.mrt.*;
import com.bradenia.mrt.base.xxbase.event.MyEvent;
import com.bradenia.mrt.bean.goods.PlaceGoods;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The h1500dp qualifier gives a 1500dp-tall screen with room for all three rows, since
 * findViewByPosition only returns rows that are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class PlaceGoodsFragmentTest {
    private MockWebServer server;
    private FragmentActivity act;
    /**
     * The event codes the listener gets, in order; it is registered in setUp and removed in
     * tearDown, so it stops recording after the test.
     */
    private final List<Integer> events = new ArrayList<>();
    private final MyEvent.OnEventListener listener = events::add;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.server((path, req) -> {
            if (path.equals("/files/r.pdf")) return "%PDF-1.4";
            // clone reads a copy, so the request body itself stays unread.
            String body = req.getBody().clone().readUtf8();
            // Any call but addCart, and any addCart whose body lacks number 4 (4 or 4.0 before a
            // comma or brace), gets null.
            if (!path.equals("/api/goods/cart/addCart") || !body.matches(".*\"number\":4(\\.0)?[,}].*")) return null;
            if (body.contains("\"goodsId\":7")) return "{\"code\":200}";
            // Goods 7 succeeds, goods 8 gets code 500 with a message, and any other id gets null.
            return body.contains("\"goodsId\":8") ? "{\"code\":500,\"message\":\"库存不足\"}" : null;
        });
        MyEvent.register(listener);
        act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlaceGoodsFragment fragment = PlaceGoodsFragment.newInstance();
        // commitNow creates the fragment's views at once, before setPlaceGoods binds data to them.
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // String.format fills the %d in each row's copy of the template with 7, 8 and 9, giving
        // the names 药品7 to 药品9; fastjson reads the unquoted keys and single quotes.
        String row = "name:'药品%d',manufacturerName:'厂家',specification:'10片',price:12.5,cartNumber:2,quantity:4,after_coupon_price:10,";
        fragment.setPlaceGoods(JSON.parseArray(String.format("[{id:7," + row + "expirationDate:'',show_after_coupon_price:1,"
                + "giftGoodsViews:[{name:'赠品',giveawayQuantity:3,giftPrice:5}]},{id:8," + row + "expirationDate:'2027-05-01 00:00:00',"
                + "show_after_coupon_price:2,reportUrl:'http://www.shop.example/files/r.pdf',"
                + "giftGoodsViews:[{giveawayQuantity:0},{giveawayQuantity:6}]},{id:9," + row + "}]", 7, 8, 9), PlaceGoods.class));
        // Lets the list lay out its rows before the tests look them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        MyEvent.unregister(listener);
        TestUtil.stop(server);
    }

    private View row(int position, int id) {
        View row = ((RecyclerView) act.findViewById(goods_list_re)).getLayoutManager().findViewByPosition(position);
        return id == 0 ? row : row.findViewById(id);
    }

    /** The shown texts of those views, "-" for a view that is gone. */
    private String texts(int position, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            View v = row(position, id);
            sb.append(v.getVisibility() == View.GONE ? "-" : v instanceof TextView ? ((TextView) v).getText() : "+").append('|');
        }
        return sb.toString();
    }

    @Test
    public void rowsShowGoodsGiftAndPriceAfterCoupon() {
        // In row 0, price 12.5 shows as ¥12.50 and cartNumber 2 as X2. The gift's 3 units at 5
        // each show as ¥15.00, and after_coupon_price 10 shows as the 到手价.
        assertEquals("药品7|厂家|规格：10片|效期：无|¥12.50|X2|+|+|赠品|X 3|¥15.00|到手价：¥10.00|", texts(0, pg_name,
                pg_company, pg_model, pg_date, pg_money, pg_num, pg_zp_top, pg_zp_unit,
                pg_zp_name, pg_zp_num, pg_zp_price, pg_price_dsj));
        // a first gift of 0 hides the gift row though a later gift has some; flag 2 hides 到手价
        assertEquals("效期：2027-05-01|-|-|-|", texts(1, pg_date, pg_zp_top, pg_zp_unit, pg_price_dsj));
        // Row 2 has no date and no gifts, so the gift unit and the 到手价 are gone.
        assertEquals("效期：无|-|-|", texts(2, pg_date, pg_zp_unit, pg_price_dsj));
    }

    @Test
    public void cartButtonAddsAndReportsEachAnswer() {
        row(0, pg_add).performClick();
        // A success both shows a toast and posts event 332133.
        TestUtil.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()) && events.contains(332133));
        row(1, pg_add).performClick();
        TestUtil.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        row(2, pg_add).performClick();
        TestUtil.waitFor(() -> "加入购物车失败,请检查网络是否通畅".equals(ShadowToast.getTextOfLatestToast()));
        // Only the successful add posted an event; the failures posted none.
        assertEquals(Arrays.asList(332133), events);
    }

    @Test
    public void rowOpensDetailAndReportButtonOpensReport() throws Exception {
        row(1, 0).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        // Tapping row 1 opens the detail screen with id 8.
        assertEquals(".module.goods.GoodsDetailActivity 8", detail.getComponent().getShortClassName() + " " + detail.getIntExtra("id", 0));
        row(0, pg_xz).performClick();
        // Goods 7 has no reportUrl, so the button only shows a toast.
        assertEquals("暂无商品资料", ShadowToast.getTextOfLatestToast());
        row(1, pg_xz).performClick();
        // The viewer intent comes only after the network fetch, so the test waits for it.
        TestUtil.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent view = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/pdf content /reports/药品8.pdf",
                view.getAction() + " " + view.getType() + " " + view.getData().getScheme() + " " + view.getData().getPath());
        // The saved file, named after the goods, holds exactly the bytes the server sent for
        // /files/r.pdf, and the viewer gets it through a content URI.
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(new File(act.getCacheDir(), "reports/药品8.pdf").toPath())));
    }
}
