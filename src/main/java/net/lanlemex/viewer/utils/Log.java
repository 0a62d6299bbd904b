/*
 * The tag stays null until setApplicationContext runs, so that call must come before any d call
 * for lines to carry the package name.
 */
package net.lanlemex.viewer.utils;

import android.content.Context;

/**
 * Debug logging under the application's package name as the tag.
 */
public class Log {
    private static String tag;

    public static void setApplicationContext(Context context) {
        tag = context.getPackageName();
    }

    public static void d(String message) {
        android.util.Log.d(tag, message);
    }
}
