/*
 * Starts a background load. With song artwork, it stores the bitmap and processes it through
 * BackgroundImageTask into ArtworkSetListener. Without artwork, it decodes the app's background
 * drawable with DefaultArtLoader and hands it to ArtworkFallbackCallback, which repeats the same
 * processing. In both cases backgroundView2 ends up showing the processed image.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.image.BackgroundImageTask;
import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.DefaultArtLoader;

/**
 * Callback for song artwork loading. If artwork exists, processes it
 * and sets as background. If null, loads the default background drawable instead.
 */
class ArtworkLoadChain implements BitmapListener {
    final MainActivity activity;
    ArtworkLoadChain(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            // Stored before processing, so backgroundBitmap holds the raw image until the listener
            // replaces it with the processed one.
            activity.backgroundBitmap = bitmap;
            BackgroundImageTask bgTask = new BackgroundImageTask(bitmap,
                    new ArtworkSetListener(this));
            bgTask.execute();
        } else {
            Resources res = activity.getResources();
            DefaultArtLoader artTask = new DefaultArtLoader(
                    res, R.drawable.background_app, 300, 300,
                    new ArtworkFallbackCallback(this));
            artTask.execute();
        }
    }
}
