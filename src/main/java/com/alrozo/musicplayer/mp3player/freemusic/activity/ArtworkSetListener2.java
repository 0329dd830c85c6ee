package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

/**
 * Callback for the processed bitmap in the fallback chain.
 * Sets the bitmap as background.
 */
class ArtworkSetListener2 implements BitmapListener {
    final ArtworkFallbackCallback fallback;
    ArtworkSetListener2(ArtworkFallbackCallback fallback) {
        this.fallback = fallback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        fallback.callback.activity.backgroundBitmap = bitmap;
        fallback.callback.activity.backgroundView2.setImageBitmap(bitmap);
    }
}
