/*
 * Callbacks for playing one song, playing all, shuffle play, or selecting a song by index.
 */
package com.alrozo.musicplayer.mp3player.freemusic.adapters;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

public interface SongActionListener {
    void onSongPlay(SongsMusicStruct song);

    void onPlayAll();

    void onShufflePlay();

    void onItemSelected(int songIndex);
}
