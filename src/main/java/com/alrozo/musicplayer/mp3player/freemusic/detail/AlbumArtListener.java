/*
 * Glide listener that decides what the playing screen shows in its artwork area once a load ends.
 * A successful load hides the ad container and shows the header image. A failed load, when the
 * network is up, calls PlayingFragment.refreshAdView with the adHidden flag fixed at construction.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.util.AudioUtils;

class AlbumArtListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    /**
     * Captured once in the constructor, so later changes in the fragment do not reach this
     * listener.
     */
    final boolean adHidden;
    final PlayingFragment player;

    AlbumArtListener(PlayingFragment playingFragment, boolean adHidden) {
        player = playingFragment;
        this.adHidden = adHidden;
    }

    // called when the artwork failed to load
    @Override
    public boolean onException(Exception e, String s, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
        // With no network no ad can be fetched, so the views are left unchanged.
        if (!AudioUtils.isNetworkAvailable(player.context)) {
            return false;
        }
        if (adHidden) {
            player.refreshAdView(true);
            return false;
        }
        player.refreshAdView(false);
        return false;
    }

    // called when the artwork is ready
    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        player.adContainer.setVisibility(View.GONE);
        player.headerImage.setVisibility(View.VISIBLE);
        // Returning false lets Glide still hand the drawable to its target, so the header actually
        // receives the image.
        return false;
    }
}
