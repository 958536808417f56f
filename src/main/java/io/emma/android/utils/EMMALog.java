package io.emma.android.utils;

import android.util.Log;

/**
 * The module's log. Warnings and errors are always written; debug, info and verbose lines only
 * at level 1 or more (level 2 adds the HTTP bodies of the tracker).
 */
public class EMMALog {
    private static final String TAG = "EMMA";
    private static int level = 0;

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void d(String message) {
        if (level > 0) Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        if (level > 0) Log.i(TAG, String.valueOf(message));
    }

    public static void v(String message, Throwable throwable) {
        if (level > 0) Log.v(TAG, String.valueOf(message), throwable);
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void w(String message, Throwable throwable) {
        Log.w(TAG, String.valueOf(message), throwable);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
