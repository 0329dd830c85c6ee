package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Renders the loaded native ad into ArtistsFragment.adView; load errors are ignored.
 */
class AdLoadListener implements NativeAdListener{
    final ArtistsFragment artistFragment;
    final  NativeAd nativeAd;
    AdLoadListener(ArtistsFragment artistFragment, NativeAd nativeAd) {
        this.artistFragment = artistFragment;

        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // When the adapter does not exist yet, the view stays in adView, and the artist
            // load listeners pass it on after binding.
            artistFragment.adView = NativeAdView.render(artistFragment.getContext(), nativeAd, NativeAdView.Type.HEIGHT_300);
            if (artistFragment.artistAdapter != null) {
                artistFragment.artistAdapter.setHeaderView(artistFragment.adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
