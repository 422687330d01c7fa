/*
 * Shows a small popup over an activity with three shortcuts: home, search and messages. The
 * constructor inflates the layout once and wires each button to dismiss the popup before it opens
 * its screen. show then places that same PopupWindow at the window's top end, 56 dp down, and can
 * be called again after a dismiss.
 */
package com.bradenia.mrt.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bradenia.mrt.MainActivity;
import com.bradenia.mrt.R;
import com.bradenia.mrt.main.page_min.msg.MsgActivity;
import com.bradenia.mrt.module.hunt.HuntActivity;

/**
 * A small popup under the title bar's right end with shortcuts to the home page, the search and
 * the messages.
 */
public class ShortcutMenu {

    private final Activity activity;
    private final PopupWindow popupWindow;

    public ShortcutMenu(Activity activity) {
        this.activity = activity;
        View view = View.inflate(activity, R.layout.pop_shortcut_menu, null);
        // The last argument makes the popup focusable, and together with outside touches enabled,
        // a tap outside it closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.shortcut_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before navigating keeps the popup from still showing over this
                // activity when the user comes back.
                popupWindow.dismiss();
                Intent intent = new Intent(ShortcutMenu.this.activity, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity: the activities above it
                // are closed, and it gets the intent instead of a new instance being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ShortcutMenu.this.activity.startActivity(intent);
            }
        });
        view.findViewById(R.id.shortcut_hunt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                HuntActivity.start(ShortcutMenu.this.activity);
            }
        });
        view.findViewById(R.id.shortcut_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                MsgActivity.start(ShortcutMenu.this.activity);
            }
        });
    }

    public void show() {
        // Returns without showing when the activity is finishing or the popup is already up, so a
        // second call does nothing.
        if (activity.isFinishing() || popupWindow.isShowing()) {
            return;
        }
        // 56 dp in pixels, cut to an int: density 3.0 gives 168 px, and density 2.625 gives 147
        // px.
        int top = (int) (56 * activity.getResources().getDisplayMetrics().density);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.END, 0, top);
    }
}
