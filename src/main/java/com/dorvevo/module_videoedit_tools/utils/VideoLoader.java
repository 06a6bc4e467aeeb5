package com.dorvevo.module_videoedit_tools.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.dorvevo.module_videoedit_tools.entity.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's videos from MediaStore, oldest first, on a thread of its own: the list is
 * reported at once, then again once each video has its thumbnail (the first frame; null for a video
 * that cannot be decoded). Both reports come on the main thread.
 */
public class VideoLoader {

    public interface OnVideoLoadListener {
        void onInitialVideosLoaded(List<VideoItem> videoList);

        void onAllVideosLoaded(List<VideoItem> videoList);
    }

    public static void loadVideosWithDelay(Context context, OnVideoLoadListener listener) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<VideoItem> videos = new ArrayList<>();
            String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
            try (Cursor cursor = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.Video.Media.DATE_ADDED + " ASC")) {
                while (cursor != null && cursor.moveToNext()) {
                    videos.add(new VideoItem(cursor.getString(0), cursor.getString(1), cursor.getLong(2),
                            cursor.getLong(3), cursor.getLong(4), null));
                }
            }
            List<VideoItem> initial = new ArrayList<>(videos);
            main.post(() -> listener.onInitialVideosLoaded(initial));
            for (VideoItem video : videos) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(video.getPath());
                    video.setThumbnail(retriever.getFrameAtTime());
                } catch (RuntimeException e) {
                    // not a playable video: it keeps no thumbnail
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
            main.post(() -> listener.onAllVideosLoaded(videos));
        }, "VideoLoader").start();
    }
}
