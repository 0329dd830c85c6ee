/*
 * Blurs a cover bitmap off the main thread and crossfades it into MainActivity's background.
 * doInBackground keeps the blurred copy in blurBitmap. onPostExecute runs on the UI thread: it
 * stores that copy as the activity background, shows it on the background view whose turn it is,
 * fades that view in and the other out, and flips currentPage. It writes MainActivity fields
 * directly, so the views and animations must exist before the task runs.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.alrozo.musicplayer.mp3player.freemusic.util.ImageBlur;

/**
 * Async task that blurs album artwork via ImageBlur.blurScaled(),
 * updates background bitmap, and crossfades to the blurred background.
 * Alternates between the two background views based on currentPage.
 */
class ArtworkBlurTask extends AsyncTask<Object, Object, Object> {
    final MainActivity activity;
    final Bitmap bitmap;
    /**
     * Written on the worker thread and read in onPostExecute; AsyncTask orders those two calls, so
     * no locking is needed.
     */
    Bitmap blurBitmap;
    ArtworkBlurTask(MainActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap=bitmap;

    }

    @Override
    protected Object doInBackground(Object... objArr) {
        blurBitmap = ImageBlur.blurScaled(bitmap, 3);
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        activity.backgroundBitmap = blurBitmap;
        // Cancels any crossfade left from an earlier task before the new one starts.
        activity.backgroundView1.clearAnimation();
        activity.backgroundView2.clearAnimation();
        // With currentPage 1, view 1 gets the image and the page becomes 2. Any other value sends
        // the image to view 2 and resets the page to 1, so the two views alternate.
        if (activity.currentPage == 1) {
            activity.backgroundView1.setImageBitmap(blurBitmap);
            activity.backgroundView1.startAnimation(activity.fadeInAnimation);
            activity.backgroundView2.startAnimation(activity.fadeOutAnimation);
            activity.currentPage = 2;
        } else {
            activity.backgroundView2.setImageBitmap(blurBitmap);
            activity.backgroundView2.startAnimation(activity.fadeInAnimation);
            activity.backgroundView1.startAnimation(activity.fadeOutAnimation);
            activity.currentPage = 1;
        }

        // Only a visible detail fragment is given the new background.
        if (activity.detailFragment != null && activity.detailFragment.isVisible()) {
            activity.detailFragment.animateBackground(activity.backgroundBitmap);
        }

    }
}
