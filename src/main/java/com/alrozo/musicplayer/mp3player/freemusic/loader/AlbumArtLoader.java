/*
 * Decodes in two passes: a bounds-only pass sizes the sample, a sampled pass decodes, and a final
 * scale gives exactly width by height. Any failure yields null. The result reaches the listener on
 * the main thread.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.InputStream;

/**
 * Decodes an album's art from the media store at the asked size off the main thread and hands the
 * bitmap, or null when the album has none, to the listener.
 */
public class AlbumArtLoader extends AsyncTask<String, Void, Bitmap> {
    final Context context;
    final long albumId;
    final int width;
    final int height;
    final BitmapListener listener;

    public AlbumArtLoader(Context context, long albumId, int width, int height, BitmapListener listener) {
        // The application context is kept, so the background work does not hold an activity.
        this.context = context.getApplicationContext();
        this.albumId = albumId;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    /**
     * The largest power of two that keeps the decoded image at least as big as the asked size;
     * e.g. 1200x1200 asked at 300x300 gives 4.
     */
    static int sampleSize(BitmapFactory.Options bounds, int width, int height) {
        int sample = 1;
        // Both sides must stay at least as large as asked. For example, a 1000x500 image asked at
        // 300x300 stays at 1, because 500/2 = 250 is below 300.
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // The album id is appended to the media store's album art uri.
        Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
        ContentResolver resolver = context.getContentResolver();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The first stream is used up by the bounds pass, so the uri is opened again for the
            // real decode.
            InputStream in = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = sampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            in = resolver.openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            // createScaledBitmap stretches to the exact size, so the aspect ratio is not kept.
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (Exception e) {
            // No art for this album, or the provider could not open it
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A null listener discards the bitmap.
        if (listener != null) {
            listener.onBitmapLoaded(bitmap);
        }
    }
}
