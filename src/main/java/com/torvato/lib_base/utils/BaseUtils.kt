package com.torvato.lib_base.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BaseUtils {

    /** Lets the content draw under a transparent status bar with dark icons. */
    fun setStatusBarLucency(activity: Activity) {
        setStatusBar(activity, Color.TRANSPARENT)
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    /** Colours the status bar, with dark icons over a light colour. */
    fun setStatusBar(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = Color.luminance(color) > 0.5f || Color.alpha(color) == 0
    }

    /** Formats a time given in seconds since the epoch. */
    fun formatTime(seconds: Int, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(seconds * 1000L))

    /** Picks count different random values between min and max, both included. */
    fun genUniqueRandomVal(min: Int, max: Int, count: Int): List<Int> =
        (min..max).shuffled().take(count)
}
