/*
 * Callback that SongCursorTask calls on the main thread with a possibly empty song list.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

public interface SongsLoadListener {
    void onSongsAvailable(ArrayList<SongsMusicStruct> songs);
}
