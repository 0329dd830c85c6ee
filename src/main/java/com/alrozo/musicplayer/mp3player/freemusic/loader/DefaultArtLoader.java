/*
 * Uses the same two-pass decode as AlbumArtLoader and its sampleSize, but reads a drawable
 * resource instead of the media store. Any exception is printed and gives null.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Decodes a drawable resource at the asked size off the main thread and hands the bitmap, or null,
 * to the listener.
 */
public class DefaultArtLoader extends AsyncTask<String, Void, Bitmap> {
    final Resources resources;
    final int resId;
    final int width;
    final int height;
    final BitmapListener listener;

    public DefaultArtLoader(Resources resources, int resId, int width, int height, BitmapListener listener) {
        this.resources = resources;
        this.resId = resId;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        try {
            // A first pass reads only the bounds, so the full decode can skip pixels it would
            // scale away.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The bounds pass returns no bitmap; it only fills outWidth and outHeight.
            BitmapFactory.decodeResource(resources, resId, options);
            // If the resource does not decode as an image, the bounds stay negative, the loop in
            // sampleSize never runs, the sample stays 1, and the full decode then returns null.
            options.inSampleSize = AlbumArtLoader.sampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resId, options);
            // Stretched to exactly width by height, as in AlbumArtLoader.
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (listener != null) {
            listener.onBitmapLoaded(bitmap);
        }
    }
}
