/*
 * The blur runs on AsyncTask's worker thread, and all view work runs in onPostExecute on the main
 * thread. The two image views act as a pair, so a new image can cross-fade over the old one
 * instead of replacing it abruptly. blurBitmap carries the result from one step to the other.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.alrozo.musicplayer.mp3player.freemusic.util.ImageBlur;

/**
 * Blurs the song list's background off the main thread, then fades it in on the background view
 * that is not showing and fades the other one out; selectedIndex tells which is showing.
 */
class BlurBackgroundTask extends AsyncTask<Object, Object, Object> {
    final ListSongTrimActivity activity;
    final Bitmap bitmap;
    Bitmap blurBitmap;

    BlurBackgroundTask(ListSongTrimActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected Object doInBackground(Object... objArr) {
        blurBitmap = ImageBlur.blurScaled(bitmap, 3);
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        activity.background = blurBitmap;
        // Both animations are cleared first, which stops a fade still running from an earlier
        // result, so a quick second result does not leave both views mid-fade.
        activity.backgroundImage1.clearAnimation();
        activity.backgroundImage2.clearAnimation();
        // Example: with selectedIndex 1, the new image goes on backgroundImage1 and the index
        // becomes 2; the next result then goes on backgroundImage2 and the index returns to 1.
        if (activity.selectedIndex == 1) {
            activity.backgroundImage1.setImageBitmap(blurBitmap);
            activity.backgroundImage1.startAnimation(activity.alphaInAnimation);
            activity.backgroundImage2.startAnimation(activity.alphaOutAnimation);
            activity.selectedIndex = 2;
        } else {
            activity.backgroundImage2.setImageBitmap(blurBitmap);
            activity.backgroundImage2.startAnimation(activity.alphaInAnimation);
            activity.backgroundImage1.startAnimation(activity.alphaOutAnimation);
            activity.selectedIndex = 1;
        }
    }
}
