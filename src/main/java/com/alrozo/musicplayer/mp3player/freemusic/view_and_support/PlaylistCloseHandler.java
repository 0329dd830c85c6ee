/*
 * Forwards the list's swipe-left close to the owning view's ChangeTouchListener, read at swipe
 * time, doing nothing when none is set.
 */
package com.alrozo.musicplayer.mp3player.freemusic.view_and_support;

class PlaylistCloseHandler implements SwipeCloseCallback {
    final PlaylistPlayingView parent;

    PlaylistCloseHandler(PlaylistPlayingView playlistPlayingView) {
        parent=playlistPlayingView;
    }

    @Override
    public void onSwipeClose() {
        if (parent.changeTouchListener != null) {
            parent.changeTouchListener.onSwipeClosed();
        }
    }
}
