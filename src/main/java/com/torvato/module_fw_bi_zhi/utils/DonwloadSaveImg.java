/*
 * donwloadImg does the work on a new thread and posts the outcome back to the main looper. This
 * split is needed because save blocks on network or asset reads, while a Toast must be shown from
 * the main thread.
 */
package com.torvato.module_fw_bi_zhi.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Saves a wallpaper into the gallery: fetches the image at path (a web address, or a gif under the
 * app's assets) off the main thread, writes it through MediaStore, then tells the user.
 */
public class DonwloadSaveImg {

    public static void donwloadImg(Context context, String path) {
        new Thread(() -> {
            boolean saved = save(context, path);
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, saved ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }

    private static boolean save(Context context, String path) {
        // Guesses the type from the extension: "a/b.gif" gives image/gif, while an unknown
        // extension gives null and so image/jpeg.
        String mime = URLConnection.guessContentTypeFromName(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, Uri.parse(path).getLastPathSegment());
        values.put(MediaStore.Images.Media.MIME_TYPE, mime == null ? "image/jpeg" : mime);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = context.getContentResolver();
        // Any path starting with http is fetched as a URL; everything else is opened from assets.
        try (InputStream in = path.startsWith("http") ? new URL(path).openStream() : context.getAssets().open(path)) {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            // Any exception while opening, inserting or copying ends here and produces the failure
            // toast.
            e.printStackTrace();
            return false;
        }
    }
}
