/*
 * Each wallpaper engine decodes the gif once, when it is created. While the engine is visible and
 * has a surface, it draws one frame per main-looper callback and schedules the next frame from
 * that frame's delay. Losing visibility or the surface cancels the pending callback, which stops
 * the loop until the wallpaper is visible again.
 */
package com.torvato.module_fw_bi_zhi.service;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.torvato.lib_base.utils.MmkvUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Live wallpaper that plays the gif whose assets path MmkvUtils holds under "gifPath", frame after
 * frame, stretched over the whole surface.
 */
public class GifWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new GifEngine();
    }

    private class GifEngine extends Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Kept as one Runnable instance, so removeCallbacks cancels exactly what was posted.
         */
        private final Runnable drawFrame = this::drawFrame;
        private final StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        private SurfaceHolder holder;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The asset path is read once per engine; a gif saved under gifPath later is shown
            // only by an engine created after that.
            try (InputStream in = getAssets().open(MmkvUtils.INSTANCE.getString("gifPath"))) {
                decoder.read(in, in.available());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            holder = surfaceHolder;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Cancels first, so repeated visibility changes never leave two drawing loops running.
            handler.removeCallbacks(drawFrame);
            if (visible && holder != null) {
                handler.post(drawFrame);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            holder = null;
            handler.removeCallbacks(drawFrame);
        }

        private void drawFrame() {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            Canvas canvas = holder.lockCanvas();
            // A null canvas skips drawing this frame, but the next frame is still scheduled below.
            if (canvas != null) {
                if (frame != null) {
                    // A null source rect takes the whole frame, scaled to fill the canvas whatever
                    // its aspect ratio.
                    canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                }
                holder.unlockCanvasAndPost(canvas);
            }
            // Waits the frame's own delay, but at least 20 ms: a delay of 0 becomes 20, and 100
            // stays 100.
            handler.postDelayed(drawFrame, Math.max(decoder.getNextDelay(), 20));
        }
    }
}
