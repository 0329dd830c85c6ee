/*
 * Single-method callback given an ArrayList of SongsMusicStruct through onSongsFetched.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

public interface SongsCallback {
    void onSongsFetched(ArrayList<SongsMusicStruct> songs);
}
