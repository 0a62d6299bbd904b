/*
 * Writes one debug line naming the activity each time it starts or stops, through the shared Log
 * helper.
 */
package net.lanlemex.viewer;

import android.app.Activity;

import net.lanlemex.viewer.utils.Log;

/**
 * Stand-in for the analytics service, which this build lacks: it only logs activity starts and
 * stops.
 */
public class LanlemexAnalytics {
    /**
     * getLocalClassName gives the class name relative to the app's package.
     */
    public static void activityStarted(Activity activity) {
        Log.d("Analytics: started " + activity.getLocalClassName());
    }

    public static void activityStopped(Activity activity) {
        Log.d("Analytics: stopped " + activity.getLocalClassName());
    }
}
