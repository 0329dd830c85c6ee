/*
 * Load callback that swaps the fragment's list for the loaded one, hands it to the adapter, and
 * redraws.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

/**
 * Puts the loaded songs in the Tracks page and flags the song the service is on.
 */
class TracksLoadCallback implements SongsListener {
    final TracksFragment fragment;

    TracksLoadCallback(TracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStruct> songs) {
        // The previous list is dropped; from now on every index the fragment computes refers to
        // this list.
        fragment.songs = songs;
        // setSongs sorts this same list by name, so list indexes and rows stay in step.
        fragment.songsAdapter.setSongs(fragment.songs);
        // With no running service, no song is flagged by this step.
        if (Service_Music.getInstance() != null) {
            fragment.markPlaying(Service_Music.getInstance().getCurrentSong());
        }
        // The redraw comes after the flags are set, so the highlight shows at once.
        fragment.songsAdapter.notifyDataSetChanged();
    }
}
