/*
 * Single-method callback handed an ArrayList of ArtistMusicStruct records once artists have
 * loaded.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import com.alrozo.musicplayer.mp3player.freemusic.models.ArtistMusicStruct;

import java.util.ArrayList;

public interface ArtistListener {
    void onArtistsLoaded(ArrayList<ArtistMusicStruct> artists);
}
