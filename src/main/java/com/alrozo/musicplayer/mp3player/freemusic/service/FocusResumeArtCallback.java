/*
 * Receives the album art requested when audio focus returns and playback resumes. Found art is
 * stored, the metadata is refreshed and any ducked volume is restored. A null result instead loads
 * the app background at 300×300 and passes it to FocusResumeFallbackCallback, which does the same
 * steps.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.BitmapListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.DefaultArtLoader;

class FocusResumeArtCallback implements BitmapListener {
    final AudioFocusListener parent;

    FocusResumeArtCallback(AudioFocusListener listener) {
        this.parent = listener;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.parent.musicService.albumArt = bitmap;
            this.parent.musicService.updateMetadata();
            // volumeDucked is set when the volume was ducked to 0.5. Clearing it and setting 1.0
            // restores full volume once.
            if (this.parent.musicService.volumeDucked) {
                this.parent.musicService.volumeDucked = false;
                this.parent.musicService.mediaPlayer.setVolume(1.0f, 1.0f);
                return;
            }
            return;
        }
        // This path leaves the volume ducked; FocusResumeFallbackCallback restores it once the
        // background image arrives.
        new DefaultArtLoader(this.parent.musicService.getResources(), R.drawable.background_app, 300, 300, new FocusResumeFallbackCallback(this)).execute(new String[0]);
    }
}
