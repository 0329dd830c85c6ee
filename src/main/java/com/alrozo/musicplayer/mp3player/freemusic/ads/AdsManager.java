/*
 * Static holder for one banner AdView and for native ads loaded on demand. init must come first:
 * until it has been called with a non-null context, showBanner and loadNativeAd return without
 * doing anything. showBanner puts a new banner into the given layout; pause and resume act on
 * whichever banner was created last. Each loadNativeAd call makes its own NativeAd, and a
 * NativeAdRenderListener either renders it into the container or hides the container.
 */
package com.alrozo.musicplayer.mp3player.freemusic.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * The ads of the screens that have no ad code of their own: the banner of the editor and the
 * native ads of NativeAds and NativeAds2. Nothing loads before init.
 */
public class AdsManager {
    private static final String BANNER_PLACEMENT_ID = "banner";
    private static final String NATIVE_PLACEMENT_ID = "native";
    /**
     * True only after init with a non-null context. A later init(null) turns it back to false.
     */
    private static boolean initialized;
    /**
     * Only the most recent banner is kept, so pause and resume reach that one alone.
     */
    private static AdView banner;

    public static void init(Context context) {
        initialized = context != null;
    }

    public static void showBanner(Activity activity, ViewGroup bannerLayout) {
        if (!initialized || bannerLayout == null) return;
        banner = new AdView(activity, BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        // Clearing the layout first keeps repeated showBanner calls from stacking banners.
        bannerLayout.removeAllViews();
        bannerLayout.addView(banner);
        banner.loadAd();
    }

    /** The banner stops while its screen is away and shows a new ad when it comes back. */
    public static void pause() {
        // Destroys the banner but keeps the reference, so resume calls loadAd on that same object.
        if (banner != null) banner.destroy();
    }

    public static void resume() {
        if (banner != null) banner.loadAd();
    }

    public static void loadNativeAd(Activity activity, ViewGroup adContainer) {
        if (!initialized || adContainer == null) return;
        // A new NativeAd on every call; after this method returns, only its listener still refers
        // to it.
        NativeAd nativeAd = new NativeAd(activity, NATIVE_PLACEMENT_ID);
        nativeAd.setAdListener(new NativeAdRenderListener(activity, nativeAd, adContainer));
        nativeAd.loadAd();
    }

    /** Shows the loaded native ad in its container; a failed load hides the container. */
    static class NativeAdRenderListener implements NativeAdListener {
        final Activity activity;
        final NativeAd nativeAd;
        final ViewGroup adContainer;

        NativeAdRenderListener(Activity activity, NativeAd nativeAd, ViewGroup adContainer) {
            this.activity = activity;
            this.nativeAd = nativeAd;
            this.adContainer = adContainer;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Skips rendering into an activity that is already closing.
            if (activity.isFinishing()) return;
            adContainer.removeAllViews();
            // Replaces any earlier ad in the container with the rendered HEIGHT_300 template and
            // makes the container visible again, even after an earlier error hid it.
            adContainer.addView(NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300));
            adContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // The container stays gone until a later load succeeds.
            adContainer.setVisibility(View.GONE);
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }
    }
}
