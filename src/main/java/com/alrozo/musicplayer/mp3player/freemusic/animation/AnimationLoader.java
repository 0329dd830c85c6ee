/*
 * Inflates anim resources through AnimationUtils. Both methods do the same thing, and each call
 * returns a new Animation, so a caller may change its duration or listener without affecting other
 * callers.
 */
package com.alrozo.musicplayer.mp3player.freemusic.animation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads view animations from anim resources. The callers cast the result to AnimationSet, so the
 * resources they name have a set as their root.
 */
public class AnimationLoader {

    public static Animation load(Context context, int animResId) {
        return AnimationUtils.loadAnimation(context, animResId);
    }

    public static Animation loadAnimation(Context context, int animResId) {
        return AnimationUtils.loadAnimation(context, animResId);
    }
}
