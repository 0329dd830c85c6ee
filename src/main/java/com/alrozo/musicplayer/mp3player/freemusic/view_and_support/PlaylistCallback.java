/*
 * Called from PlaylistPlayingView.detach each time it runs.
 */
package com.alrozo.musicplayer.mp3player.freemusic.view_and_support;

public interface PlaylistCallback {
    void onDetached();
}
