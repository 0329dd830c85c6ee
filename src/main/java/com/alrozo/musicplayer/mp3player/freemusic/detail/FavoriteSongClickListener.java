/*
 * Adapter row-click callback that plays the fragment's whole current song list, starting at the
 * tapped row's position, through FavoriteFragment.playSongs.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongClickCallback;

class FavoriteSongClickListener implements SongClickCallback {
    final FavoriteFragment fragment;

    FavoriteSongClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongClick(int position) {
        fragment.playSongs(fragment.songs, position);
    }
}
