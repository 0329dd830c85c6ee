/*
 * Reports a completed start to the listener on the main thread; the activity and appId are not
 * used.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Starts the ads of the app. No ad server is reached here, so the placements stay those of
 * AdConfig.setDefaultAds, and the listener hears on the main looper that the start finished
 * (code 0, no message).
 */
public class App {
    public static void start(Activity activity, int appId, final RequestListener listener) {
        // Posting, even from the main thread, makes the callback run only after start has
        // returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(0, null);
            }
        });
    }
}
