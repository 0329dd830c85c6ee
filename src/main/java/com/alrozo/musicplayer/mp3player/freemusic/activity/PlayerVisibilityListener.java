package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.app.Activity;
import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.AdCallback;
import com.alrozo.musicplayer.mp3player.freemusic.util.AdManager;

/**
 * Ad callback: requests a new ad, shows or hides the progress bar,
 * and reloads content from onAdShown().
 */

class PlayerVisibilityListener implements AdCallback {
    final MainActivity activity;
    PlayerVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdReady() {
        AdManager.loadAd(activity, "");
    }
    @Override
    public void onAdOpened(Activity closedActivity) {
        if (activity.progressBar != null && !activity.isFinishing()) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onAdShown(Activity closedActivity, String error) {
        activity.reloadContent();
    }
    @Override
    public void onAdClosed(Activity closedActivity) {
        if (activity.progressBar != null && !activity.isFinishing()) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
