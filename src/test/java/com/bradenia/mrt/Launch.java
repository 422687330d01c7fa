/*
 * Robolectric run of the whole app against a local ShopServer. It starts the server on a free port
 * and passes its address through the "mrt.api" system property before building MainActivity. It
 * then waits for the home page to finish loading, lets pending work settle, and prints visible
 * texts and saves a PNG of the window. It does the same again after tapping the category tab.
 */
package com.bradenia.mrt;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/**
 * Starts the stand-in backend on stubs/data, launches MainActivity against it, prints the visible
 * texts of the home page and of the 分类 page, and writes target/screenshots/launch.png and launch-cate.png.
 * Run from the repository root through main() (see the README), not by surefire.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Launch {

    /**
     * Failure traces go to stderr, and the exit code is 0 only if every test passed.
     */
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Launch.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        // Port 0 lets the server pick a free port, and the port it picked is returned.
        int port = ShopServer.start(new File("stubs/data"), 0);
        // Set before the activity is built, so anything reading "mrt.api" at startup sees this
        // server.
        System.setProperty("mrt.api", "http://127.0.0.1:" + port);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            View root = c.get().getWindow().getDecorView();
            // Waits until the home loading view is no longer shown.
            TestUtil.waitFor(() -> !root.findViewById(R.id.home_loading).isShown());
            settle();
            System.out.println("== 首页");
            print(root);
            System.out.println("screenshot: " + screenshot(root, new File("target/screenshots/launch.png")));

            root.findViewById(R.id.main_tab_cate).performClick();
            // shown searches the whole window, so it finds regm_name wherever the category page
            // puts it.
            TestUtil.waitFor(() -> shown(root, R.id.regm_name));
            settle();
            System.out.println("== 分类");
            print(root);
            System.out.println("screenshot: " + screenshot(root, new File("target/screenshots/launch-cate.png")));
        }
    }

    /** Lets the remaining answers, images and layout passes run. */
    private static void settle() throws InterruptedException {
        // Fifteen rounds of 100 ms, about 1.5 s. Each round advances the main looper's clock and
        // also sleeps for real, so background answers can arrive and their posted work runs.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static boolean shown(View v, int id) {
        // isShown also needs every ancestor to be visible.
        if (v.getId() == id && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shown(g.getChildAt(i), id)) return true;
        }
        return false;
    }

    private static void print(View v) {
        // Skips hidden subtrees and views with no part on screen.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        // Empty texts are not printed.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }

    private static String screenshot(View root, File out) throws Exception {
        // Sized to the decor view; a zero width or height makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Creates target/screenshots if needed.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out.getAbsolutePath();
    }
}
