package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.content.Intent;

/**
 * SplashActivity's next screen: opens the main screen and closes the splash. MainActivity is
 * named by its class name until it enters the build with the files of the main screen.
 */
class OpenNextScreenRunnable implements Runnable {
    final SplashActivity activity;

    OpenNextScreenRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity");
        activity.startActivity(intent);
        activity.finish();
    }
}
