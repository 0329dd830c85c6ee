/*
 * Shows the paused notification with the loaded bitmap. A null result leaves the notification
 * unchanged, because unlike ThumbnailCallback this callback has no fallback image.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

class MusicArtCallback implements BitmapListener {
    final Service_Music musicService;

    MusicArtCallback(Service_Music service) {
        this.musicService = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.musicService.showPausedNotification(bitmap);
        }
    }
}
