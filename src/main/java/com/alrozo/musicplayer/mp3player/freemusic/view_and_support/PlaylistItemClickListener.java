/*
 * Turns a tapped row into playback: the view's current songs list and the tapped index go to
 * playSong, which starts from that position.
 */
package com.alrozo.musicplayer.mp3player.freemusic.view_and_support;

import com.alrozo.musicplayer.mp3player.freemusic.adapters.ItemClickCallback;

class PlaylistItemClickListener implements ItemClickCallback {
    final PlaylistPlayingView parent;

    PlaylistItemClickListener(PlaylistPlayingView playlistPlayingView) {
        parent=playlistPlayingView;
    }

    @Override
    public void onItemClicked(int pos) {
        parent.playSong(parent.songs, pos);
    }
}
