/*
 * Detaches PlayingFragment's playlist view when the slide animation ends, so the slide plays out
 * before the view goes; start and repeat events are ignored.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.animation.Animation;

class SlideAnimationListener implements Animation.AnimationListener {
    final PlayingFragment player;

    SlideAnimationListener(PlayingFragment playingFragment) {
        player = playingFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        player.playlistView.detach();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
