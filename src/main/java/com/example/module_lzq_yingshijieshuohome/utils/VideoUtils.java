package com.example.module_lzq_yingshijieshuohome.utils;

import java.util.Locale;

public class VideoUtils {
    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String convertDurationToString(long duration) {
        long seconds = duration / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
