/*
 * Single-method callback to which the art loaders and the blur task deliver their result.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.graphics.Bitmap;

/**
 * Receives the bitmap of an image load on the main thread, or null when nothing could be decoded.
 */
public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
}
