package com.dorvevo.module_videoedit_tools.utils;

import android.os.Environment;

import com.torvato.lib_base.utils.MmkvUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The video tools' FFmpeg commands (in RxFFmpeg's form, "ffmpeg" first), their output files in
 * Download, the record of made videos and the texts of sizes and durations.
 */
public class HpVideoUtil {
    private static final String VIDEO_LIST = "videoList";

    /** A new file in Download named after the tool and the time, e.g. 压缩_20260101_120000_123.mp4. */
    public static File getOutputFile(String name, String extension) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINESE).format(new Date());
        return new File(dir, name + "_" + time + "." + extension);
    }

    /** Re-encodes with H.264 at the given CRF: higher values give smaller files. */
    public static String[] compressVideo(String input, String output, int crf) {
        return new String[]{"ffmpeg", "-y", "-i", input, "-c:v", "libx264", "-crf", String.valueOf(crf),
                "-preset", "veryfast", "-c:a", "aac", output};
    }

    /** Plays the video and its sound factor times as fast. */
    public static String[] speedVideo(String input, String output, float factor) {
        return new String[]{"ffmpeg", "-y", "-i", input, "-vf", "setpts=PTS/" + factor,
                "-af", "atempo=" + factor, output};
    }

    /** Copies the video's streams and adds the image as its attached cover picture. */
    public static String[] changeVideoImg(String video, String image, String output) {
        return new String[]{"ffmpeg", "-y", "-i", video, "-i", image, "-map", "0", "-map", "1",
                "-c", "copy", "-c:v:1", "mjpeg", "-disposition:v:1", "attached_pic", output};
    }

    /** Adds a made video to the record kept under "videoList" (a JSON array of paths). */
    public static void saveVideoList(String path) {
        JSONArray list;
        try {
            String saved = MmkvUtils.INSTANCE.getString(VIDEO_LIST);
            list = saved == null ? new JSONArray() : new JSONArray(saved);
        } catch (JSONException e) {
            list = new JSONArray();
        }
        list.put(path);
        MmkvUtils.INSTANCE.save(VIDEO_LIST, list.toString());
    }

    /** Bytes as B, KB, MB or GB with two decimals, e.g. 1536 -> 1.50KB. */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + "B" : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /** Seconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String formatTime(int seconds) {
        return seconds >= 3600
                ? String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
