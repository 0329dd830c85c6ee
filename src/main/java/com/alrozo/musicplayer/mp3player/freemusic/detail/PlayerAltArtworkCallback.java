/*
 * Artwork callback for PlayingFragment: a loaded bitmap goes straight to listener.showArtwork. A
 * null bitmap starts a DefaultArtLoader for the background_app drawable at 300 by 300, whose
 * result reaches PlayerAltArtworkResultListener.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.DefaultArtLoader;

class PlayerAltArtworkCallback implements BitmapListener {
    final PlayingFragment player;

    PlayerAltArtworkCallback(PlayingFragment playingFragment) {
        player = playingFragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // getResources and the listener need an attached fragment, so a result arriving after
        // detach is dropped.
        if (!player.isAdded()) return;
        if (bitmap != null) {
            player.listener.showArtwork(bitmap);
        } else {
            Resources res = player.getResources();
            if (player.isAdded()) {
                try {
                    new DefaultArtLoader(res, R.drawable.background_app, 300, 300,
                            new PlayerAltArtworkResultListener(this))
                            .execute();
                } catch (Exception e) {
                    // If the fallback loader cannot start, the error is printed and no artwork is
                    // shown.
                    e.printStackTrace();
                }
            }
        }
    }
}
