/*
 * Receives the default background drawable that ArtworkLoadChain decodes when a song has no
 * artwork. It stores the bitmap as the activity background and runs it through
 * BackgroundImageTask, whose result ArtworkSetListener2 shows. A null bitmap is ignored, so the
 * previous background stays.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.image.BackgroundImageTask;
import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

/**
 * Fallback callback for default artwork loading. Processes the bitmap
 * and sets it as background.
 */
class ArtworkFallbackCallback implements BitmapListener {
    final ArtworkLoadChain callback;
    ArtworkFallbackCallback(ArtworkLoadChain callback) {
        this.callback = callback;
    }
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            callback.activity.backgroundBitmap = bitmap;
            BackgroundImageTask bgTask = new BackgroundImageTask(bitmap,
                    new ArtworkSetListener2(this));
            bgTask.execute();
        }
    }
}
