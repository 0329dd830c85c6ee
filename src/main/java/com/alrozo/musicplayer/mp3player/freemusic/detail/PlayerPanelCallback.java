package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.view.View;

import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.PlaylistCallback;

class PlayerPanelCallback implements PlaylistCallback {
    final PlayingFragment player;

    PlayerPanelCallback(PlayingFragment fragment) {
        player = fragment;
    }

    /**
     * Shows the playlist container and hides its back button once the playlist view is detached.
     */
    @Override
    public void onDetached() {
        player.playlistContainer.setVisibility(View.VISIBLE);
        player.btnBackPlaylist.setVisibility(View.GONE);
    }
}
