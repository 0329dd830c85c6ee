package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

/**
 * Set on AllSongsFragment through setCallback. Both methods are called from clicks or from tasks
 * posted on the same handler thread.
 */
public interface SongsPickerListener {
    /**
     * Handling picked songs from {@link AllSongsFragment}
     * @param songs    - list of songs
     * @param playlistId - id the picker fragment was created with
     */
    void onSongsPicked(ArrayList<SongsMusicStruct> songs, long playlistId);

    /**
     * Handles state of picker mode in {@link AllSongsFragment}
     * @param isPickerMode - picker mode state
     */
    void onSelectModeChanged(boolean isPickerMode);
}
