package com.tordarex.watch.aqgs2.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

/**
 * The app's entry (MAIN/LAUNCHER in the manifest; also started by a tapped push notification,
 * push.xiaomi.MessageReceiver). It shows nothing itself: on a fresh start it opens SplashActivity
 * and closes; when the app's task is already running it closes, which brings that task back as it
 * was. A notification tapped while the task runs in the background opens the main screen afresh
 * instead: MainActivity2 is singleTask (one main screen), so a plain forward would only bring the
 * open one back through onNewIntent, which it does not have; a new one loads the message's prompt
 * (notify/prompt_list) in its onCreate.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            startActivity(new Intent(this, SplashActivity.class));
        } else if (isTappedNotification() && isLoggedIn()) {
            Intent main = new Intent(this, MainActivity2.class);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(main);
        }
        finish();
    }

    /** The launcher starts this screen with MAIN; MessageReceiver names it with no action. */
    private boolean isTappedNotification() {
        return !Intent.ACTION_MAIN.equals(getIntent().getAction());
    }

    private static boolean isLoggedIn() {
        User user = DataUtils2.getLoginUser();
        return user != null && !TextUtils.isEmpty(user.getId());
    }
}
