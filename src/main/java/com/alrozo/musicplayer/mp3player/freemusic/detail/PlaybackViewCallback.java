package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.graphics.Bitmap;

/**
 * Lets the playback view show, clear or replace artwork, and show loading state.
 */
public interface PlaybackViewCallback {
    void openEqualizer();

    void setPanelLocked(boolean locked);

    void showArtwork(Bitmap bitmap);

    void refreshTracks();
}
