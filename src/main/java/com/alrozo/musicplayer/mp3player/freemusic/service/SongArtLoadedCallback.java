/*
 * Shows the playing notification with the default song image fetched after the song's own art
 * failed. If that load also returns null, the notification is not updated.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

class SongArtLoadedCallback implements BitmapListener {
    final SongArtCallback parent;

    SongArtLoadedCallback(SongArtCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.parent.musicService.showPlayingNotification(bitmap);
        }
    }
}
