/*
 * A Glide transformation that center-crops a bitmap to the requested size and then redraws it with
 * rounded corners. The corner radius is given in dp and converted to pixels. The radius also sets
 * the transform's cache identity, which equals, hashCode and the disk cache key all use.
 */
package com.example.module_lzq_yingshijieshuotwo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.luck.picture.lib.utils.DensityUtil;

import java.security.MessageDigest;

public class GlideRoundTransform extends CenterCrop {

    /**
     * Each instance keeps the radius it was constructed with.
     */
    private float radius = 10;

    public GlideRoundTransform(Context context) {
        // When no radius is given, 15 dp is used.
        this(context, 15);
    }

    public GlideRoundTransform(Context context, int dp) {
        radius = DensityUtil.dip2px(context, dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping runs first so the corners are rounded at the final output size, not the source
        // size.
        Bitmap cropped = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, cropped);
    }


    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The source is painted through a shader, and only the rounded rectangle is filled, so
        // nothing is drawn outside the corners.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(CHARSET));
    }

    public String getId() {
        // The pixel radius is rounded; for example, 30.6 px gives an id ending in 31.
        return getClass().getName() + Math.round(radius);
    }

    // Glide's caches tell transforms apart by these, so two radii are two transforms.
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Equal radii give equal rounded ids, so transforms that are equal always hash alike.
        return getId().hashCode();
    }
}
