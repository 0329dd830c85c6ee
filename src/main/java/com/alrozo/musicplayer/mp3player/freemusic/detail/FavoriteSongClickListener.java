package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.adapters.OnSongPlayListener;

/**
 * Plays the fragment's current song list, starting at the tapped row.
 */
class FavoriteSongClickListener implements OnSongPlayListener {
    final FavoriteFragment fragment;

    FavoriteSongClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.playSongs(fragment.songs, position);
    }
}
