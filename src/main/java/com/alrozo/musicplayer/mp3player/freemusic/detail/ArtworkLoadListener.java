/*
 * Glide listener that, on a failed artwork load, moves PlayingFragment's existing adView into the
 * ad container in place of the header image, unless the fragment's adHidden flag is set. On
 * success it shows the header image and hides the ads. The flag is read from the fragment when the
 * callback runs.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;
import android.view.ViewGroup;

class ArtworkLoadListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final PlayingFragment player;

    ArtworkLoadListener(PlayingFragment playingFragment) {
        player = playingFragment;
    }

    // called when the artwork failed to load
    @Override
    public boolean onException(Exception e, String s, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
        // With ads hidden, a failed load still shows the header so the area is not left blank.
        if (player.adHidden) {
            player.adContainer.setVisibility(View.GONE);
            player.headerImage.setVisibility(View.VISIBLE);
            return false;
        }
        // A View can have only one parent, so the ad is detached from any earlier container first;
        // adding it while it is still attached would throw IllegalStateException.
        if (player.adView != null && player.adView.getParent() != null) {
            ((ViewGroup) player.adView.getParent()).removeView(player.adView);
        }
        // When adView is null the visibility of both views stays as it was.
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
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        player.adContainer.setVisibility(View.GONE);
        player.headerImage.setVisibility(View.VISIBLE);
        return false;
    }
}
