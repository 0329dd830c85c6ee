/*
 * Used when the music service is already running: plays a folder's loaded songs from index 0,
 * putting an empty list in place of a null result.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsCallback;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class FolderSongsPlayCallback implements SongsCallback {
    final FolderFragment fragment;

    FolderSongsPlayCallback(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongsFetched(ArrayList<SongsMusicStruct> result) {
        if (result == null)
            result = new ArrayList<>();
        Service_Music.getInstance().setPlaylist(result, 0);
    }
}
