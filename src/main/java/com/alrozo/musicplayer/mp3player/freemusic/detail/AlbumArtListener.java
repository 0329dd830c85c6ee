package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.AudioUtils;

class AlbumArtListener implements com.b.a.h.e<String, com.b.a.d.d.b.b_2> {
    final boolean showBannerOnFailure;
    final PlayingFragment player;

    AlbumArtListener(PlayingFragment playingFragment, boolean z) {
        player = playingFragment;
        showBannerOnFailure = z;
    }

    // called when the artwork failed to load
    @Override
    public boolean a(Exception e, String s, com.b.a.h.b.k<com.b.a.d.d.b.b_2> target, boolean isFirstResource) {
        if (!AudioUtils.isNetworkAvailable(player.context)) {
            return false;
        }
        if (showBannerOnFailure) {
            player.setAdHidden(true);
            return false;
        }
        player.setAdHidden(false);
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
