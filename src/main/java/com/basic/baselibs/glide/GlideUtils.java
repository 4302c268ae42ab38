package com.basic.baselibs.glide;

import android.content.Context;
import android.widget.ImageView;

public class GlideUtils {

    /**
     * model: an image URL or a drawable resource id; the placeholder shows while loading and on failure.
     */
    public static void loadImage(Context context, ImageView imageView, Object model, int placeholder) {
        GlideApp.with(context).load(model).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadRoundImage(Context context, ImageView imageView, Object model, int placeholder) {
        GlideApp.with(context).load(model).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }
}
