/*
 * Animation callback that acts only at the end: it detaches the editor from parentGroup, so the
 * editor stays visible for the whole dismiss animation.
 */
package com.alrozo.musicplayer.mp3player.freemusic.popup;

import android.view.animation.Animation;

/**
 * Takes the editor off its container once the dismiss animation has ended.
 */
class DismissAnimationListener implements Animation.AnimationListener {
    final EditMusicTagView view;

    DismissAnimationListener(EditMusicTagView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removal waits for the end so the animation is not cut short.
        view.parentGroup.removeView(view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
