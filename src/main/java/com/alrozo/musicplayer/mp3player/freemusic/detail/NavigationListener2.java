/*
 * Callback for a host that opens a named screen or a given DetailFragment.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

public interface NavigationListener2 {
    void openScreen(String screen);

    void openDetail(DetailFragment fragment);
}
