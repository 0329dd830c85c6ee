/*
 * Receives the first playlist load for PlaylistsFragment, swaps the fragment's list for the loaded
 * one and redraws the adapter and empty view.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistsListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.Playlist;

import java.util.ArrayList;

class PlaylistsLoadListener implements PlaylistsListener {
    final PlaylistsFragment owner;

    PlaylistsLoadListener(PlaylistsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onPlaylistsLoaded(ArrayList<Playlist> arrayList) {
        this.owner.playlists = arrayList;
        this.owner.playlistAdapter.setPlaylists(this.owner.playlists);
        // This call has no try block, so an exception here escapes the callback and the two lines
        // after it don't run.
        this.owner.playlistAdapter.releaseHeader();
        this.owner.playlistAdapter.notifyDataSetChanged();
        this.owner.emptyView.setVisibility(this.owner.playlists.size() <= 4 ? View.VISIBLE : View.GONE);
    }
}
