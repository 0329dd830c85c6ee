/*
 * Native ad callback for PlayingFragment: on load it renders the ad with the HEIGHT_300 template
 * and puts it in the ad container in place of the header image. The other callbacks do nothing.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

class NativeAdLoadListener implements NativeAdListener {
    final PlayingFragment player;

    NativeAdLoadListener(PlayingFragment playingFragment) {
        player = playingFragment;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // Only the first load renders; if the fragment already holds an adView, later loads
            // leave the screen unchanged.
            if (player.adView == null) {
                player.adView = NativeAdView.render(player.context, player.nativeAd, NativeAdView.Type.HEIGHT_300);
                // A view can have only one parent, so any existing parent is removed before adding
                // the view to adContainer.
                if (player.nativeAd.isAdLoaded() && player.adView != null && player.adView.getParent() != null) {
                    ((ViewGroup) player.adView.getParent()).removeView(player.adView);
                }
                if (player.adView != null && player.adView.getParent() == null) {
                    player.adContainer.removeAllViews();
                    player.adContainer.setVisibility(View.VISIBLE);
                    player.headerImage.setVisibility(View.GONE);
                    player.adContainer.addView(player.adView);
                }
            }
        } catch (Exception e) {
            // Errors from rendering or the view changes are caught and printed; the views keep
            // whatever state they had reached.
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
