/*
 * Adapter from the Facebook SDK's interstitial callbacks to AdConfig's key-based listener; one
 * instance is made per loaded ad.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Tells AdConfig's listener what the full-screen ad of a key did; an ad loaded for
 * loadAndShowAds is shown at once.
 */
class InterstitialListener implements InterstitialAdListener {
    final String key;
    final InterstitialAd ad;
    final boolean showWhenLoaded;

    InterstitialListener(String key, InterstitialAd ad, boolean showWhenLoaded) {
        this.key = key;
        this.ad = ad;
        this.showWhenLoaded = showWhenLoaded;
    }

    @Override
    public void onAdLoaded(Ad loadedAd) {
        // The listener hears of the load before the ad is shown.
        if (AdConfig.listener != null) AdConfig.listener.onLoaded(key);
        // Shows the ad this object was built with; the callback's Ad argument is not used.
        if (showWhenLoaded) ad.show();
    }

    @Override
    public void onError(Ad failedAd, AdError adError) {
        // The SDK's error message is passed through unchanged.
        if (AdConfig.listener != null) AdConfig.listener.onError(key, adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad dismissedAd) {
        // AdConfig.listener is read when each event happens, so a listener set after loading still
        // receives it.
        if (AdConfig.listener != null) AdConfig.listener.onDismissed(key);
    }
}
