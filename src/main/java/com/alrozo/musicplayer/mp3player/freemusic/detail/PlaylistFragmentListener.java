/*
 * Host callbacks for opening a playlist's detail screen and requesting tagged content.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

public interface PlaylistFragmentListener {
    void onDetailFragmentOpened(DetailFragment detailFragment);

    void onContentRequested(String tag);
}
