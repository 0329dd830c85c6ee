/*
 * Glide listener for the PlayingFragment header image. On a failed load it asks the fragment to
 * refresh its ad view, but only while a network is available. On a successful load it swaps the ad
 * container for the image.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alrozo.musicplayer.mp3player.freemusic.util.AudioUtils;

class ImageLoadListener implements RequestListener<String, GlideDrawable> {
    final PlayingFragment owner;

    ImageLoadListener(PlayingFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Offline failures change nothing. When online, refreshAdView gets true while adHidden is
        // set and false otherwise, and only the adHidden branch catches and prints its exceptions.
        if (AudioUtils.isNetworkAvailable(this.owner.context)) {
            if (this.owner.adHidden) {
                try {
                    if (this.owner.adHidden) {
                        this.owner.refreshAdView(true);
                        return false;
                    }
                    this.owner.refreshAdView(false);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                this.owner.refreshAdView(false);
            }
        }
        // Returning false leaves Glide's normal failure handling for the target in place.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        this.owner.adContainer.setVisibility(View.GONE);
        this.owner.headerImage.setVisibility(View.VISIBLE);
        // Returning false lets Glide still put the drawable into the target after the views are
        // switched.
        return false;
    }
}
