/*
 * Receives a decoded bitmap from the loader and passes it on to ListSongTrimActivity, which keeps
 * the background and runs the blur.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

/**
 * Takes the decoded background of the song list and has it blurred in.
 */
class BackgroundLoadListener implements BitmapListener {
    final ListSongTrimActivity activity;

    BackgroundLoadListener(ListSongTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // The unblurred bitmap is stored first; BlurBackgroundTask's onPostExecute is what
        // replaces background with a blurred copy.
        activity.background = bitmap;
        activity.setBlurredBackground(bitmap);
    }
}
