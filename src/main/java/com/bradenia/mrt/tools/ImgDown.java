package com.bradenia.mrt.tools;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Image loading through Glide.
 */
public class ImgDown {

    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * A goods picture: a grey block while it loads or when it cannot be loaded.
     */
    public static void loadGoods(ImageView view, String url) {
        ColorDrawable grey = new ColorDrawable(Color.parseColor("#EEEEEE"));
        Glide.with(view).load(url).placeholder(grey).error(grey).into(view);
    }

    /**
     * An animated gif, loaded afresh each time (no memory or disk cache).
     */
    public static void loadNoCacheGif(ImageView view, String url) {
        Glide.with(view).asGif().load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view);
    }
}
