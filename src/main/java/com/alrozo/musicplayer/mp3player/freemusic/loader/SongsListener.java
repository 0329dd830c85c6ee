/*
 * Single-method callback given an ArrayList of SongsMusicStruct once songs have loaded.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

public interface SongsListener {
    void onSongsLoaded(ArrayList<SongsMusicStruct> songs);
}
