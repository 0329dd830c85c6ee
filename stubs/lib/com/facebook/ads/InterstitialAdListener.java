// Stand-in for the Facebook Audience Network SDK (no network): what an interstitial reports.
package com.facebook.ads;

public interface InterstitialAdListener {
    /**
     * This listener lacks the SDK's display, click and impression callbacks, such as
     * onInterstitialDisplayed.
     */
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
