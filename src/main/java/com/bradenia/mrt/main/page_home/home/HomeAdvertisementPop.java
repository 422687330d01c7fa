/*
 * Shows a title-less dialog with the item's image loaded into it; the close button dismisses it.
 */
package com.bradenia.mrt.main.page_home.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.bradenia.mrt.R;
import com.bradenia.mrt.bean.common.HomeItem;
import com.bradenia.mrt.tools.ImgDown;

/**
 * The home's popup ad: its image with a close button.
 */
public class HomeAdvertisementPop extends Dialog {

    public HomeAdvertisementPop(Context context, HomeItem item) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_home_adv);
        // A transparent window background, so only the layout's image and close button show,
        // without the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ImgDown.load(findViewById(R.id.home_adv_img), item.img);
        findViewById(R.id.home_adv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
