/*
 * Covers the proof upload screen and its read-only view. setUp starts a server that answers the
 * upload call with two image URLs and the addProof call with success, opens VoucherActivity for
 * order A100 and zeroes the picker's static last-open time. The tests tap cells of the image grid
 * and answer the picture picker by calling its result listener directly with files written to the
 * cache. grid() then reads the state back. Taps that open the picker come after idle(1000), which
 * moves the fake clock a second past that reset time.
 */
package com.bradenia.mrt.module.order.voucher;

import static com.bradenia.mrt.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.*;
import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.base.xxbase.XXPopup;
import com.bradenia.mrt.bean.common.OrderItemTimeButton;
import com.bradenia.mrt.module.goods.fragment.ImageFdPop;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.*;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import okhttp3.mockwebserver.*;

@RunWith(RobolectricTestRunner.class)
public class VoucherTest {
    private MockWebServer server;
    private Activity act;

    @Before
    public void setUp() throws Exception {
        // Any other path gets null.
        server = TestUtil.server((path, req) -> path.equals("/api/common/uploadPicture")
                ? "{\"code\":200,\"content\":[\"http://img/u1.jpg\",\"http://img/u2.jpg\"]}"
                : path.equals("/api/user/transaction/addProof") ? "{\"code\":200}" : null);
        OrderItemTimeButton button = new OrderItemTimeButton();
        button.order_id = "A100";
        // Each test starts on a fresh upload screen for order A100, the id later checked in the
        // addProof body.
        act = open(VoucherActivity.class, button);
        // PictureSelector keeps its last-open time in a static, while each test's clock starts anew
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    private static Activity open(Class<?> screen, OrderItemTimeButton button) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (screen == VoucherActivity.class) VoucherActivity.start(host, button);
        else VoucherCkActivity.start(host, button);
        // Builds the target screen from the intent start left on the host; the unchecked cast lets
        // one helper serve both screen classes.
        return Robolectric.buildActivity((Class<Activity>) screen, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void idle(long ms) {
        // Runs the main-looper work due within ms of fake time and moves the clock forward by that
        // much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View cell(int position) {
        idle(0);
        RecyclerView re = act.findViewById(vou_re);
        // Position -1 means the last cell, so with 3 cells it looks up position 2. The idle(0)
        // first lets pending layout finish, since findViewByPosition only finds rows that are laid
        // out.
        return re.getLayoutManager().findViewByPosition(position < 0 ? re.getAdapter().getItemCount() - 1 : position);
    }

    private void click(int position, int id) {
        cell(position).findViewById(id).performClick();
        // Lets the work posted by the click run before the caller checks the results.
        idle(0);
    }

    /** The picker is open for max images: answer it. */
    private void answerPicker(int max, String... names) throws Exception {
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // maxSelectNum must equal the free slots: 3 with none picked, 1 after two.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(max, config.maxSelectNum);
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String name : names) {
            File f = new File(act.getCacheDir(), name);
            // Each name becomes a real three-byte file in the cache, so the screen gets paths that
            // exist.
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            result.add(LocalMedia.create());
            result.get(result.size() - 1).setPath(f.getAbsolutePath());
        }
        // Calls the result listener directly, in place of the picker returning.
        config.onResultCallListener.onResult(result);
    }

    /** count/3, cells, add tile last */
    private String grid() {
        View last = cell(-1);
        return ((TextView) act.findViewById(vou_num)).getText() + " "
                + ((RecyclerView) act.findViewById(vou_re)).getAdapter().getItemCount() + " "
                + (last.findViewById(re_prop_add).getVisibility() == View.VISIBLE);
    }

    @Test
    public void picksUpToThreeImagesPreviewsAndClears() throws Exception {
        // With no images the grid reads 0/3 and has one cell, and that cell is the add tile.
        assertEquals("0/3 1 true", grid());
        idle(1000);
        // storage permission missing: the explanation first, then the request and the picker
        click(-1, re_prop_add);
        // Without storage permission the tap only shows the XXPopup explanation and starts nothing
        // yet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof XXPopup);
        assertNull(shadowOf(act).peekNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Granting before the popup's OK lets the permission request that follows pass, so the
        // picker opens next.
        ShadowDialog.getLatestDialog().findViewById(pop_xx_ok).performClick();
        idle(0);
        answerPicker(3, "a.jpg", "b.jpg");
        // Two images plus the tile make 3 cells.
        assertEquals("2/3 3 true", grid());

        // the third image takes the tile's place
        idle(1000);
        click(-1, re_prop_add);
        answerPicker(1, "c.jpg");
        // Three images fill all 3 cells, so the last cell shows no add tile.
        assertEquals("3/3 3 false", grid());

        // Tapping an image opens its preview.
        click(0, re_prop_img_lyout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageFdPop && ShadowDialog.getLatestDialog().isShowing());
        click(1, re_prop_clear);
        // Clearing the second image brings the count back to 2 and the tile back into the third
        // cell.
        assertEquals("2/3 3 true", grid());
    }

    @Test
    public void submitNeedsImageThenUploadsAndSendsProof() throws Exception {
        idle(1000);
        act.findViewById(vou_ok).performClick();
        // With no image, the submit only shows this toast and no request reaches the server.
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(-1, re_prop_add);
        answerPicker(3, "a.jpg", "b.jpg");
        ((EditText) act.findViewById(vou_bz_edt)).setText(" 已转账 ");
        idle(1000);
        act.findViewById(vou_ok).performClick();
        // Both the upload and the proof go over the network, so the test waits for the screen to
        // close.
        TestUtil.waitFor(() -> act.isFinishing());

        assertEquals("上传凭证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        String body = server.takeRequest().getBody().readUtf8();
        // The first request is the multipart upload. This pattern finds the part named type, skips
        // its header lines and expects the value 3.
        assertTrue(body.matches("(?s).*name=\"type\"\r\n([^\r\n]+\r\n)*\r\n3\r\n.*"));
        // Splitting on the image[] part name with limit -1 gives one more piece than there are
        // parts, so 3 means two image parts.
        assertEquals(3, body.split("name=\"image\\[\\]\"", -1).length);
        // The second request carries the proof: the order id, the remark without its spaces, and
        // the URLs the upload returned.
        JSONObject j = JSON.parseObject(server.takeRequest().getBody().readUtf8());
        assertEquals("A100 已转账 [\"http://img/u1.jpg\",\"http://img/u2.jpg\"]",
                j.getString("order_id") + " " + j.getString("mark") + " " + j.getString("pics"));
    }

    @Test
    public void ckShowsPicturesAndRemarkAndPreviews() {
        OrderItemTimeButton button = new OrderItemTimeButton();
        button.pics = new ArrayList<>(Arrays.asList("http://img/p1.jpg", "http://img/p2.jpg"));
        button.mark = "已转账";
        // The check screen gets its pictures and remark through the button object passed to start.
        Activity ck = open(VoucherCkActivity.class, button);
        idle(0);
        assertEquals("已转账", ((TextView) ck.findViewById(vou_bz)).getText().toString());
        RecyclerView grid = ck.findViewById(vou_ck_re);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Tapping the second picture opens a preview dialog.
        grid.getLayoutManager().findViewByPosition(1).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop instanceof ImageFdPop && pop.isShowing());
        // a tap on the picture closes it
        ((ViewGroup) pop.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(pop.isShowing());
        button.mark = null;
        // A null remark shows 暂无.
        assertEquals("暂无", ((TextView) open(VoucherCkActivity.class, button).findViewById(vou_bz)).getText().toString());
    }
}
