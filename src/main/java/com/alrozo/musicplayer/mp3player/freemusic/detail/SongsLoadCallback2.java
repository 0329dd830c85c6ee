/*
 * Receives the device song list from MediaUtils.loadSongs and installs it in the fragment and its
 * adapter.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

class SongsLoadCallback2 implements SongsListener {
    final AllSongsFragment fragment;

    SongsLoadCallback2(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Replaces the fragment's list outright, so no row of it is selected yet.
     */
    public void onSongsLoaded(ArrayList<SongsMusicStruct> listSong) {
        // fragment.songs is swapped before the adapter update because TrackSelectListener and
        // filterSongs read that field.
        fragment.songs = listSong;
        fragment.selectedPosition = -1;
        fragment.songAdapter.updateSongs(fragment.songs);
    }
}
