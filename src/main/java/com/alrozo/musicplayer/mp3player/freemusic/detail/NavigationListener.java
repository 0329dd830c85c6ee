package com.alrozo.musicplayer.mp3player.freemusic.detail;

// Notifies the host when a detail fragment has been opened or other content is requested.
public interface NavigationListener {
    void onDetailFragmentOpened(DetailFragment detailFragment);
    void onContentRequested(String nextContent);
}
