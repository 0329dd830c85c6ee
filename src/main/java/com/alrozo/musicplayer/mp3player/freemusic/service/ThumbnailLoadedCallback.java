/*
 * Shows the paused notification with the default song image loaded after the song's own art
 * failed. If that also comes back null, the notification is not updated.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

class ThumbnailLoadedCallback implements BitmapListener {
    final ThumbnailCallback parent;

    ThumbnailLoadedCallback(ThumbnailCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.parent.musicService.showPausedNotification(bitmap);
        }
    }
}
