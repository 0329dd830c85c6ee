/*
 * Handles a reload started by PlaylistsFragment.loadPlaylists by replacing the fragment's list
 * with the loaded one and updating the adapter and empty view.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistsListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.Playlist;

import java.util.ArrayList;

class ReloadPlaylistsListener implements PlaylistsListener {
    final PlaylistsFragment owner;

    ReloadPlaylistsListener(PlaylistsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onPlaylistsLoaded(ArrayList<Playlist> arrayList) {
        this.owner.playlists = arrayList;
        this.owner.playlistAdapter.setPlaylists(this.owner.playlists);
        try {
            // A failure here is printed, so the redraw and empty-view update below still happen.
            this.owner.playlistAdapter.releaseHeader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.owner.playlistAdapter.notifyDataSetChanged();
        // Four or fewer playlists show the empty view; five or more hide it.
        this.owner.emptyView.setVisibility(this.owner.playlists.size() <= 4 ? View.VISIBLE : View.GONE);
    }
}
