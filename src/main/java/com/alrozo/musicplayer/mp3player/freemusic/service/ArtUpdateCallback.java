/*
 * Stores a loaded bitmap as the service's album art and refreshes the session metadata either way,
 * so a null result keeps whatever art was there before.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

class ArtUpdateCallback implements BitmapListener {
    final Service_Music musicService;

    ArtUpdateCallback(Service_Music service) {
        this.musicService = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.musicService.albumArt = bitmap;
        }
        this.musicService.updateMetadata();
    }
}
