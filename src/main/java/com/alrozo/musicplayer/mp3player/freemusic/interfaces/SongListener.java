/*
 * Callbacks that each receive the affected song: selection, resume, pause, stop, completion,
 * update, and a move to the previous song. Implementers must handle all seven.
 */
package com.alrozo.musicplayer.mp3player.freemusic.interfaces;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

public interface SongListener {


    void onSongSelected(SongsMusicStruct song);

    void onSongResumed(SongsMusicStruct song);

    void onSongPaused(SongsMusicStruct song);

    void onSongStopped(SongsMusicStruct song);

    void onSongCompleted(SongsMusicStruct song);

    void onSongUpdated(SongsMusicStruct song);

    void onPreviousSong(SongsMusicStruct song);

}
