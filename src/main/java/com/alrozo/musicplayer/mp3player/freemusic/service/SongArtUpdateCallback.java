/*
 * Updates the playing notification with a loaded bitmap. Unlike SongArtCallback it has no fallback
 * image, so a null result leaves the notification as it was.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

class SongArtUpdateCallback implements BitmapListener {
    final Service_Music musicService;

    SongArtUpdateCallback(Service_Music service) {
        this.musicService = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.musicService.showPlayingNotification(bitmap);
        }
    }
}
