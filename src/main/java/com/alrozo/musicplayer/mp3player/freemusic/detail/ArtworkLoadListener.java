package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;
import android.view.ViewGroup;

class ArtworkLoadListener implements com.b.a.h.e<String, com.b.a.d.d.b.b_2> {
    final PlayingFragment player;

    ArtworkLoadListener(PlayingFragment playingFragment) {
        player = playingFragment;
    }

    // called when the artwork failed to load
    @Override
    public boolean a(Exception e, String s, com.b.a.h.b.k<com.b.a.d.d.b.b_2> target, boolean isFirstResource) {
        if (player.showingAd) {
            player.adContainer.setVisibility(View.GONE);
            player.headerImage.setVisibility(View.VISIBLE);
            return false;
        }
        if (player.adView != null && player.adView.getParent() != null) {
            ((ViewGroup) player.adView.getParent()).removeView(player.adView);
        }
        if (player.adView != null && player.adView.getParent() == null) {
            player.adContainer.removeAllViews();
            player.adContainer.setVisibility(View.VISIBLE);
            player.headerImage.setVisibility(View.GONE);
            player.adContainer.addView(player.adView);
        }
        return false;
    }

    // called when the artwork is ready
    @Override
    public boolean a(com.b.a.d.d.b.b_2 resource, String model, com.b.a.h.b.k<com.b.a.d.d.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        player.adContainer.setVisibility(View.GONE);
        player.headerImage.setVisibility(View.VISIBLE);
        return false;
    }
}
