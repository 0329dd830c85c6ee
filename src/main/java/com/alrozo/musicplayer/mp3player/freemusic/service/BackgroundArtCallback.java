/*
 * Handles the first album-art load for the session metadata. A bitmap becomes albumArt and
 * updateMetadata runs at once. A null result starts a second load of the app background image at
 * 300×300, whose result BackgroundArtLoadedCallback applies.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.DefaultArtLoader;

class BackgroundArtCallback implements BitmapListener {
    final Service_Music musicService;

    BackgroundArtCallback(Service_Music service) {
        this.musicService = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.musicService.albumArt = bitmap;
            this.musicService.updateMetadata();
            // Returning here keeps the fallback load from starting when real art was found.
            return;
        }
        // No album art: fall back to the app background image
        new DefaultArtLoader(this.musicService.getResources(), R.drawable.background_app, 300, 300, new BackgroundArtLoadedCallback(this)).execute(new String[0]);
    }
}
