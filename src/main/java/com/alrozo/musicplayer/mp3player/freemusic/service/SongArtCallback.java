/*
 * Shows the playing notification with a song's art. If the bitmap is null, it loads the default
 * song image at 150×150 and SongArtLoadedCallback shows that instead, so the notification gets an
 * image unless both loads fail.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.DefaultArtLoader;

class SongArtCallback implements BitmapListener {
    final Service_Music musicService;

    SongArtCallback(Service_Music service) {
        this.musicService = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.musicService.showPlayingNotification(bitmap);
            return;
        }
        // No album art: fall back to the default song image
        new DefaultArtLoader(this.musicService.getResources(), R.drawable.img_item_song, 150, 150, new SongArtLoadedCallback(this)).execute(new String[0]);
    }
}
