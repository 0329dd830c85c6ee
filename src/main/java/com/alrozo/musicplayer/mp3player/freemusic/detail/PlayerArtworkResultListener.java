/*
 * Receives the default bitmap for PlayerArtworkCallback and shows it through the parent's
 * fragment. It does nothing if the fragment is detached or the bitmap is null.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

class PlayerArtworkResultListener implements BitmapListener {
    final PlayerArtworkCallback parent;

    PlayerArtworkResultListener(PlayerArtworkCallback playerArtworkCallback) {
        parent = playerArtworkCallback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (!parent.player.isAdded()) {
            return;
        }
        if (bitmap != null) {
            parent.player.listener.showArtwork(bitmap);
        }
    }
}
