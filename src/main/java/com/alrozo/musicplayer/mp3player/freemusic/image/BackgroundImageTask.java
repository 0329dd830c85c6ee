/*
 * AsyncTask that blurs a bitmap in doInBackground and returns the result to the listener in
 * onPostExecute, on the main thread.
 */
package com.alrozo.musicplayer.mp3player.freemusic.image;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;
import com.alrozo.musicplayer.mp3player.freemusic.util.ImageBlur;

/**
 * Blurs an artwork bitmap for the screen background off the main thread, the way ArtworkBlurTask
 * does, and hands the blurred bitmap to the listener.
 */
public class BackgroundImageTask extends AsyncTask<Void, Void, Bitmap> {
    final Bitmap bitmap;
    final BitmapListener listener;

    public BackgroundImageTask(Bitmap bitmap, BitmapListener listener) {
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // The source bitmap is read on the worker thread, so the caller must not recycle it while
        // the task runs.
        return ImageBlur.blurScaled(bitmap, 3);
    }

    @Override
    protected void onPostExecute(Bitmap blurred) {
        // With a null listener the blur is still computed but its result is discarded.
        if (listener != null) {
            listener.onBitmapLoaded(blurred);
        }
    }
}
