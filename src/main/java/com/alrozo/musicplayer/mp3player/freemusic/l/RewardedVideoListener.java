/*
 * Receives load, failure, rewarded-close and unrewarded-close outcomes from this package's
 * rewarded-ad classes.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

public interface RewardedVideoListener {
    void onRewarded();

    void onRewardedVideoAdFailedToLoad(String error);

    void onRewardedVideoAdLoaded();

    void onVideoCloseWithOutRewarded();
}
