/*
 * Single-method callback handed an ArrayList of AlbumMusicMusicStruct records once albums have
 * loaded.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import com.alrozo.musicplayer.mp3player.freemusic.models.AlbumMusicMusicStruct;

import java.util.ArrayList;

public interface AlbumListener {
    void onAlbumsLoaded(ArrayList<AlbumMusicMusicStruct> albums);
}
