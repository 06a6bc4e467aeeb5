package com.example.module_lzq_yingshijieshuohome.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideUtils {
    /**
     * Loads model (an address, file or bitmap) into view at width x height (the view's own size when
     * either is 0), cropped, with corners of radius pixels.
     */
    public static void loadImg(Context context, Object model, int width, int height, int radius, ImageView view) {
        Glide.with(context).load(model).override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }
}
