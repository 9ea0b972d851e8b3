/*
 * Thin wrappers over android.util.Log: i and the first e write under one fixed tag, while the
 * second e lets the caller choose the tag.
 */
package ue.core.common.util;

import android.util.Log;

/**
 * 日志。
 */
public final class LogUtils {

    private static final String TAG = "ykx";

    private LogUtils() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
