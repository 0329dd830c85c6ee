package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

/**
 * Callback for the processed bitmap. Stores it as background
 * and applies it to the second background view.
 */
class ArtworkSetListener implements BitmapListener {
    final ArtworkLoadChain callback;
    ArtworkSetListener(ArtworkLoadChain callback) {
        this.callback = callback;
    }
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        callback.activity.backgroundBitmap = bitmap;
        callback.activity.backgroundView2.setImageBitmap(bitmap);
    }
}
