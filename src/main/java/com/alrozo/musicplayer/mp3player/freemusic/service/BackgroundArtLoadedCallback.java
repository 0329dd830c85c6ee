/*
 * Finishes the fallback begun by BackgroundArtCallback. The background bitmap, if it loaded,
 * becomes the album art, and metadata is refreshed even when the load failed, which keeps the
 * earlier art.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

class BackgroundArtLoadedCallback implements BitmapListener {
    final BackgroundArtCallback parent;

    BackgroundArtLoadedCallback(BackgroundArtCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.parent.musicService.albumArt = bitmap;
        }
        this.parent.musicService.updateMetadata();
    }
}
