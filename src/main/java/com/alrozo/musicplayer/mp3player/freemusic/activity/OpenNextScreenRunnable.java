/*
 * Runnable for SplashActivity that starts MainActivity and then finishes the splash, so going back
 * from the main screen does not return to it.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.content.Intent;

/**
 * SplashActivity's next screen: opens the main screen and closes the splash.
 */
class OpenNextScreenRunnable implements Runnable {
    final SplashActivity activity;

    OpenNextScreenRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
