/*
 * Reads the orientation from the system resources, so no activity is needed.
 */
package net.lanlemex.viewer.utils;

import android.content.res.Resources;

/**
 * The device's current state, read without a context.
 */
public class DeviceUtils {
    public static int getOrientation() {
        // Returns a Configuration constant such as ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
        return Resources.getSystem().getConfiguration().orientation;
    }
}
