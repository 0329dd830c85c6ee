/*
 * Runnable that shows the rewarded ad at once when it is already loaded; otherwise it installs a
 * RewardedAdShowListener and starts a load, and that listener shows the ad when loading finishes.
 * The ad instance is created from MobileAds for the activity if Rewarded holds none.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

class RewardedAdShowTask implements Runnable {

    private final Activity activity;
    private final String adUnitId;

    RewardedAdShowTask(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        if (Rewarded.getRewardedVideoAd() == null) {
            Rewarded.setRewardedVideoAd(MobileAds.getRewardedVideoAdInstance(activity));
        }
        // In the loaded branch the current listener is kept, so reward and close events go to
        // whichever listener an earlier task set.
        if (Rewarded.getRewardedVideoAd().isLoaded()) {
            Rewarded.getRewardedVideoAd().show();
        } else {
            Rewarded.getRewardedVideoAd().setRewardedVideoAdListener(new RewardedAdShowListener(this));

            Rewarded.getRewardedVideoAd().loadAd(adUnitId, new AdRequest.Builder()
                    .build());
        }
    }
}
