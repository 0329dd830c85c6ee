/*
 * Receives swipe-close events and the panel's finger-down state on each touch event.
 */
package com.alrozo.musicplayer.mp3player.freemusic.view_and_support;

public interface ChangeTouchListener {
    void onSwipeClosed();
    void setTouching(boolean touching);
}
