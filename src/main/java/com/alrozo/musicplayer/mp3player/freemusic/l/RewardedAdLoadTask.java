/*
 * Runnable that makes sure the rewarded ad instance exists for the activity, installs a new
 * RewardedAdLoadListener, and requests an ad for the given unit id with a default AdRequest.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

class RewardedAdLoadTask implements Runnable {

    private final Activity activity;
    private final String adUnitId;

    RewardedAdLoadTask(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        if (Rewarded.getRewardedVideoAd() == null) {
            Rewarded.setRewardedVideoAd(MobileAds.getRewardedVideoAdInstance(activity));
        }
        // The listener is set before loadAd so the load callbacks reach it; it replaces any
        // listener installed by an earlier task.
        Rewarded.getRewardedVideoAd().setRewardedVideoAdListener(new RewardedAdLoadListener(this));

        Rewarded.getRewardedVideoAd().loadAd(adUnitId, new AdRequest.Builder()
                .build());
    }
}
