package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

/**
 * Callback for the processed bitmap in the artwork loading chain.
 * Sets the bitmap as background view content.
 */
class ArtworkSetListener3 implements BitmapListener {
    final ArtworkLoadCallback2 callback;
    ArtworkSetListener3(ArtworkLoadCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        callback.activity.backgroundBitmap = bitmap;
        callback.activity.backgroundView2.setImageBitmap(bitmap);
    }
}
