/*
 * Reacts to swipe and touch events from the playing screen's panel. It animates PlayingFragment's
 * playlist views and forwards the touch state to the fragment's callback.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.ChangeTouchListener;

class PlayerPanelListener implements ChangeTouchListener {
    final PlayingFragment player;

    PlayerPanelListener(PlayingFragment fragment) {
        this.player = fragment;
    }

    @Override
    public void onSwipeClosed() {
        this.player.btnBackPlaylist.setVisibility(View.GONE);
        // Both views are cleared first so any slide still running stops and the new pair starts
        // fresh: the playlist slides out left while its container slides in right.
        this.player.playlistView.clearAnimation();
        this.player.playlistContainer.clearAnimation();
        this.player.playlistView.startAnimation(this.player.slideOutLeft);
        this.player.playlistContainer.startAnimation(this.player.slideInRight);
    }

    @Override
    public void setTouching(boolean touching) {
        // Touch changes are dropped when the fragment has no listener.
        if (this.player.listener != null) {
            this.player.listener.setPanelLocked(touching);
        }
    }
}
