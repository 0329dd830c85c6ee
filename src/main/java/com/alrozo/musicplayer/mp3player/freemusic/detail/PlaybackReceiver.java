/*
 * Broadcast receiver that keeps PlayingFragment's rotating artwork animation in step with
 * playback: a true "boolean" extra starts it, while false or a missing extra pauses it.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

class PlaybackReceiver extends BroadcastReceiver {
    final PlayingFragment player;

    PlaybackReceiver(PlayingFragment fragment) {
        super();
        player = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("boolean", false)) {
            // Animator.pause exists only from API 19 (KITKAT), so on older devices the animation
            // is neither started nor paused here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                player.rotateAnimator.start();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            player.rotateAnimator.pause();
        }
    }
}
