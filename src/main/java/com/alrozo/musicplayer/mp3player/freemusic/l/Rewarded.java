/*
 * Static holder for one rewarded video ad and its listener. The package-private accessors let the
 * task runnables of this package read and replace the ad. Every public entry point posts a task to
 * the activity's UI thread, which the ad calls need.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

import android.app.Activity;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * The rewarded video and the listener that hears of it. Each call runs its task on the
 * activity's main thread.
 */
public class Rewarded {
    /**
     * Only one ad is held at a time; setting a new one drops the reference to the previous one.
     */
    private static RewardedVideoAd rewardedVideoAd;
    private static RewardedVideoListener listener;

    public static void setListener(RewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    /** Loads a video of the unit. */
    public static void load(Activity activity, String adUnitId) {
        // runOnUiThread runs the task at once on the UI thread, and posts it from any other
        // thread.
        activity.runOnUiThread(new RewardedAdLoadTask(activity, adUnitId));
    }

    /** Shows the loaded video, or loads one of the unit and shows it once loaded. */
    public static void loadAndShow(Activity activity, String adUnitId) {
        activity.runOnUiThread(new RewardedAdShowTask(activity, adUnitId));
    }

    /** Shows the loaded video; without one the listener hears of a failed load. */
    public static void show(Activity activity) {
        activity.runOnUiThread(new RewardedAdFailTask(activity));
    }

    static RewardedVideoAd getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    static void setRewardedVideoAd(RewardedVideoAd ad) {
        rewardedVideoAd = ad;
    }

    static RewardedVideoListener getListener() {
        return listener;
    }
}
