/*
 * Single-method callback given an ArrayList of SongsMusicStruct when songs are received.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

public interface SongsResultListener {
    void onSongsReceived(ArrayList<SongsMusicStruct> songs);
}
