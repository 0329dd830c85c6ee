/*
 * Ad callback with the same flow as PlayerVisibilityListener. A ready ad triggers loading the next
 * one, and the progress bar is visible only between the wait-start and wait-end events. Finishing
 * reloads MainActivity's content whatever error string arrives.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.app.Activity;
import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.AdCallback;
import com.alrozo.musicplayer.mp3player.freemusic.util.AdManager;

/**
 * Ad callback: requests a new ad, shows or hides the progress bar,
 * and reloads content from onAdFinished().
 */

class PlayerVisibilityListener2  implements AdCallback {
    final MainActivity activity;
    PlayerVisibilityListener2(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdReady() {
        AdManager.loadAd(activity, "");
    }
    @Override
    public void onAdWaitStarted(Activity closedActivity) {
        // The null and finishing checks stop the bar from changing once the activity is going
        // away.
        if (activity.progressBar != null && !activity.isFinishing()) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onAdFinished(Activity closedActivity, String error) {
        // Called with or without an error, so the reload always happens after an ad finishes.
        activity.reloadContent();
    }
    @Override
    public void onAdWaitEnded(Activity closedActivity) {
        if (activity.progressBar != null && !activity.isFinishing()) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
