package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.graphics.Bitmap;

/**
 * Lets the playback view show artwork, open the equalizer, lock the sliding panel and have the
 * Tracks page reloaded.
 */
public interface PlaybackViewCallback {
    void openEqualizer();

    void setPanelLocked(boolean locked);

    void showArtwork(Bitmap bitmap);

    void refreshTracks();
}
