/*
 * Loads the anim_alpha_in animation resource through AnimationUtils for the given context.
 */
package com.alrozo.musicplayer.mp3player.freemusic.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alrozo.musicplayer.mp3player.freemusic.R;

public class ResourceUtils {

    /**
     * A new fade-in animation for a popup, each call its own instance.
     */
    public static Animation getAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.anim_alpha_in);
    }
}
