/*
 * Handles the confirm button of the delete-playlist dialog by removing the playlist at a fixed
 * position from storage, from the fragment's list and from its adapter.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.DialogInterface;
import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistsLoader;
import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

class DeletePlaylistClickListener implements DialogInterface.OnClickListener {
    final PlaylistsFragment owner;
    final int position;

    DeletePlaylistClickListener(PlaylistsFragment fragment, int position) {
        this.owner = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Every step below is skipped when the throttle refuses the click.
        if (ClickThrottle.isClickAllowed()) {
            // The stored playlist is deleted by id before its list entry is removed, because
            // removing it first would drop the object the id is read from.
            PlaylistsLoader.deletePlaylist(this.owner.activity, this.owner.playlists.get(this.position).getId());
            this.owner.playlists.remove(this.position);
            this.owner.playlistAdapter.setPlaylists(this.owner.playlists);
            this.owner.playlistAdapter.notifyDataSetChanged();
            // The empty view shows at four or fewer entries, so deleting the fifth of five
            // playlists brings it back.
            this.owner.emptyView.setVisibility(this.owner.playlists.size() <= 4 ? View.VISIBLE : View.GONE);
        }
    }
}
