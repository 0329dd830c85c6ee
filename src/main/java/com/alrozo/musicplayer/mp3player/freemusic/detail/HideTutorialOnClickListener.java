/*
 * Dismisses the tutorial overlay on tap: it hides tutorialLayout and stops the swipe icon's
 * repeating animation, which is passed in when the listener is built.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;
import android.view.animation.AnimationSet;

class HideTutorialOnClickListener implements View.OnClickListener {
    final DetailFragment fragment;
    final AnimationSet animation;

    HideTutorialOnClickListener(DetailFragment fragment, AnimationSet animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public void onClick(View v) {
        // Both the set is cancelled and swipeIcon's animation cleared, so the icon stops and no
        // longer holds the set.
        fragment.tutorialLayout.setVisibility(View.GONE);
        animation.cancel();
        fragment.swipeIcon.clearAnimation();
    }
}
