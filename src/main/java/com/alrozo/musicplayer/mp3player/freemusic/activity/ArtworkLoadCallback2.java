/*
 * Handles loaded song artwork. A non-null bitmap becomes the activity background at once, then
 * goes through BackgroundImageTask, whose result ArtworkSetListener3 puts on backgroundView2. A
 * null bitmap does nothing, so the earlier background remains.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.image.BackgroundImageTask;
import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

/**
 * Callback for artwork loading.
 * If artwork exists, processes it and sets as background.
 */
class ArtworkLoadCallback2 implements BitmapListener {
    final MainActivity activity;
    ArtworkLoadCallback2(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onBitmapLoaded(Bitmap artworkBitmap) {
        if (artworkBitmap != null) {
            activity.backgroundBitmap = artworkBitmap;
            BackgroundImageTask bgTask = new BackgroundImageTask(artworkBitmap,
                    new ArtworkSetListener3(this));
            bgTask.execute();
        }
    }
}
