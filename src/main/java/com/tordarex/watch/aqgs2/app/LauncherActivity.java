package com.tordarex.watch.aqgs2.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's entry (MAIN/LAUNCHER in the manifest; also started by a tapped push notification).
 * It shows nothing itself: on a fresh start it opens SplashActivity and closes; when the app's
 * task is already running it just closes, which brings that task back as it was.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            finish();
            return;
        }
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
