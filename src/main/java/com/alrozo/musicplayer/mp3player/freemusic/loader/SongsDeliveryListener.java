/*
 * Single-method callback given an ArrayList of SongsMusicStruct when a song list is ready.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

public interface SongsDeliveryListener {
    void onSongListReady(ArrayList<SongsMusicStruct> songs);
}
