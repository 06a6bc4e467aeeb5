package com.dorvevo.module_videoedit_tools.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.torvato.lib_base.utils.BaseUtils;

import java.util.List;

public class QuickUtils {
    private static long lastClickTime;

    /** True for a tap less than half a second after the last one that counted. */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** count different random values between min and max, both included. */
    public static List<Integer> genUniqueRandomVal(int min, int max, int count) {
        return BaseUtils.INSTANCE.genUniqueRandomVal(min, max, count);
    }
}
