package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.ChangeTouchListener;

/**
 * Bridges panel touch events to the PlayingFragment it was built with, reading that fragment's
 * views and animations directly.
 */
class PlayerPanelListener implements ChangeTouchListener {
    final PlayingFragment animateHide;

    PlayerPanelListener(PlayingFragment fragment) {
        this.animateHide = fragment;
    }

    @Override
    public void onSwipeClosed() {
        this.animateHide.btnBackPlaylist.setVisibility(View.GONE);
        // Running animations are cleared first so the new slide-out and slide-in start from a
        // clean state.
        this.animateHide.playlistView.clearAnimation();
        this.animateHide.playlistContainer.clearAnimation();
        this.animateHide.playlistView.startAnimation(this.animateHide.slideOutLeft);
        this.animateHide.playlistContainer.startAnimation(this.animateHide.slideInRight);
    }

    @Override
    public void setTouching(boolean expanded) {
        // Expansion changes are dropped when the fragment has no listener.
        if (this.animateHide.listener != null) {
            this.animateHide.listener.setLoading(expanded);
        }
    }
}
