/*
 * Receives the loaded albums and pushes them into an AlbumFragment: the list goes to the adapter
 * and is copied into albumList, then it is sorted and recent albums are bound before the adapter
 * is attached to the grid.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.AlbumListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.AlbumMusicMusicStruct;

import java.util.ArrayList;

class AlbumListCallback implements AlbumListener {
    final AlbumFragment albumFragment;

    AlbumListCallback(AlbumFragment albumFragment) {
        this.albumFragment = albumFragment;
    }

    @Override
    public void onAlbumsLoaded(ArrayList<AlbumMusicMusicStruct> albums) {
        albumFragment.albums = albums;
        albumFragment.albumAdapter.setAlbums(albumFragment.albums);

        // albumList is cleared before the copy, so a repeated load replaces the entries instead of
        // appending duplicates.
        albumFragment.albumList.clear();
        albumFragment.albumList.addAll(albumFragment.albums);

        albumFragment.sortAlbums();
        albumFragment.albumAdapter.setCallback(albumFragment);

        albumFragment.bindRecentAlbums();

        albumFragment.albumGrid.setAdapter(albumFragment.albumAdapter);

        albumFragment.songs = new ArrayList<>();
    }
}
