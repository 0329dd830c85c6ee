/*
 * Sets a duration and an optional listener on an Animation, then starts it on a view.
 */
package com.alrozo.musicplayer.mp3player.freemusic.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Runs a view animation for a given time.
 */
public class AnimationHelper {

    public static void animate(View view, Animation animation, long durationMs) {
        animate(view, animation, durationMs, null);
    }

    /**
     * The listener, when given, hears the animation start and end.
     */
    public static void animate(View view, Animation animation, long durationMs, Animation.AnimationListener listener) {
        // Overrides any duration the animation resource declared.
        animation.setDuration(durationMs);
        // A null listener from the short overload removes any listener set earlier on the same
        // Animation object.
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
