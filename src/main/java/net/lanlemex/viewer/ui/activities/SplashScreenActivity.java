/*
 * Shows a splash layout for a fixed delay and then opens either the magazine list or the
 * single-magazine screen, depending on the build's app type. One timer is created in onCreate,
 * started on every resume and cancelled on pause, back press and activity result. Because of this,
 * leaving the screen before the delay ends stops the navigation, and coming back restarts the full
 * wait. When the timer ends, it launches the next screen and finishes this one. Analytics calls
 * mark the visible period through onStart and onStop.
 */
package net.lanlemex.viewer.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import net.lanlemex.viewer.BuildConfiguration;
import net.lanlemex.viewer.LanlemexAnalytics;
import net.lanlemex.viewer.bankingreview.R;
import net.lanlemex.viewer.utils.Log;

public class SplashScreenActivity extends Activity {

    /**
     * Delay in milliseconds, so the splash lasts 1.5 seconds of uninterrupted foreground time.
     */
    private static final int SPLASH_SCREEN_DELAY = 1500;
    private CountDownTimer splashScreenTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        // Log is given the application context before its first use in the Log.d call just below.
        Log.setApplicationContext(getApplicationContext());
        splashScreenTimer = new SplashScreenTimer(SPLASH_SCREEN_DELAY);
        Log.d("Create splash");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LanlemexAnalytics.activityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LanlemexAnalytics.activityStopped(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("Start timer");
        // start() counts down from the full 1500 ms again on each resume.
        splashScreenTimer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here keeps the next screen from launching while this activity is paused or in
        // the background.
        splashScreenTimer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Finish application");
        splashScreenTimer.cancel();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling finishes the activity, and cancelling keeps the pending timer
        // from then launching the next screen.
        splashScreenTimer.cancel();
    }

    public class SplashScreenTimer extends CountDownTimer {
        public SplashScreenTimer(long millisInFuture) {
            // The tick interval equals the whole duration, so the timer works as a one-shot delay
            // whose real work is in onFinish.
            super(millisInFuture, millisInFuture);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.d("Tick");
        }

        @Override
        public void onFinish() {
            Intent intent = selectIntent();
            // Started with request code 0, and this activity finishes right after.
            startActivityForResult(intent, 0);
            finish();
        }

        private Intent selectIntent() {
            Intent intent;
            // Viewer and Brand builds share the list screen, Single opens one magazine directly,
            // and any other app type throws.
            switch (BuildConfiguration.appType) {
                case Viewer:
                case Brand:
                    Log.d("Start Journal list from splash");
                    intent = new Intent(SplashScreenActivity.this, MagazineListActivity.class);
                    break;
                case Single:
                    Log.d("Start Journal from splash");
                    intent = new Intent(SplashScreenActivity.this, SingleMagazineActivity.class);
                    break;
                default: throw new IllegalStateException();
            }
            return intent;
        }
    }
}
