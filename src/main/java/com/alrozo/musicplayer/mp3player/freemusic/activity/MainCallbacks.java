/*
 * Routes PlaybackViewCallback calls from the playback view into MainActivity. Track refreshes go
 * to the content fragment, artwork goes to setBackground, equalizer requests go to showEqualizer,
 * and panel locking goes to the sliding panel's touch handling.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.graphics.Bitmap;

import com.alrozo.musicplayer.mp3player.freemusic.detail.PlaybackViewCallback;

/**
 * PlaybackViewCallback implementation that bridges interface
 * methods to MainActivity's UI.
 */
class MainCallbacks implements PlaybackViewCallback {
    final MainActivity activity;
    MainCallbacks(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void refreshTracks() {
        activity.contentFragment.refreshTracks();
    }
    @Override
    public void showArtwork(Bitmap bitmap) {
        activity.setBackground(bitmap);
    }
    @Override
    public void setPanelLocked(boolean locked) {
        // Inverted because the panel takes an enable flag: locked true turns touch off.
        activity.slidingPanelLayout.setTouchEnabled(!locked);
    }
    @Override
    public void openEqualizer() {
        activity.showEqualizer();
    }
}
