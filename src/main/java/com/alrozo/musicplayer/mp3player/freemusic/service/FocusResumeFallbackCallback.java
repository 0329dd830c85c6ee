/*
 * Last step when album art for a resumed song failed to load. It applies the background image if
 * that loaded and refreshes metadata regardless. It also undoes any ducking, because
 * FocusResumeArtCallback skips the volume restore on its null path.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;

class FocusResumeFallbackCallback implements BitmapListener {
    final FocusResumeArtCallback parent;

    FocusResumeFallbackCallback(FocusResumeArtCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.parent.parent.musicService.albumArt = bitmap;
        }
        this.parent.parent.musicService.updateMetadata();
        if (this.parent.parent.musicService.volumeDucked) {
            this.parent.parent.musicService.volumeDucked = false;
            this.parent.parent.musicService.mediaPlayer.setVolume(1.0f, 1.0f);
        }
    }
}
