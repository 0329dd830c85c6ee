/*
 * Completes the focus-regain path when the current song has no album art URI. The background
 * bitmap, if it loaded, becomes albumArt, the metadata is refreshed, and a volume still ducked
 * from an earlier loss goes back to 1.0.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

class FocusResumeBackgroundCallback implements BitmapListener {
    final AudioFocusListener parent;

    FocusResumeBackgroundCallback(AudioFocusListener listener) {
        this.parent = listener;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.parent.musicService.albumArt = bitmap;
        }
        this.parent.musicService.updateMetadata();
        if (this.parent.musicService.volumeDucked) {
            this.parent.musicService.volumeDucked = false;
            this.parent.musicService.mediaPlayer.setVolume(1.0f, 1.0f);
        }
    }
}
