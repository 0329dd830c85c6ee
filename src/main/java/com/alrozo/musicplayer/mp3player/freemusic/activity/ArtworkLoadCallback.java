package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.image.BackgroundImageTask;
import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

/**
 * Callback for artwork loading. If a bitmap was loaded, stores it and
 * processes it for the background view.
 */
class ArtworkLoadCallback implements BitmapListener {
    final MainActivity activity;
    ArtworkLoadCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            activity.backgroundBitmap = bitmap;
            BackgroundImageTask bgTask = new BackgroundImageTask(bitmap,
                    new ArtworkImageListener(this));
            bgTask.execute();
        }
    }
}
