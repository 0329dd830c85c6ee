/*
 * Called by RecycleViewSwipeToLeftClose when a mostly horizontal leftward drag crosses its
 * threshold.
 */
package com.alrozo.musicplayer.mp3player.freemusic.view_and_support;

public interface SwipeCloseCallback {
    public void onSwipeClose();
}
