/*
 * Used when no music service is running. Once a folder's songs are loaded, it starts the service
 * with the prepared intent, adding the folder name, and then hands over the songs to play from the
 * first track.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.content.Intent;
import android.os.Handler;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsCallback;
import com.alrozo.musicplayer.mp3player.freemusic.models.FolderMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class FolderSongsLoadCallback implements SongsCallback {
    final FolderFragment fragment;
    final Intent intent;
    final FolderMusicStruct folder;

    FolderSongsLoadCallback(FolderFragment fragment, Intent intent, FolderMusicStruct folder) {
        this.fragment = fragment;
        this.intent = intent;
        this.folder = folder;
    }

    @Override
    public void onSongsFetched(ArrayList<SongsMusicStruct> result) {
        // A null result becomes an empty list, so the service still starts and receives a non-null
        // playlist.
        if (result == null)
            result = new ArrayList<>();
        // The intent already carries TAB and SONG_POSITION from onFolderPlayClick; NAME_FOLDER is
        // added just before the start.
        intent.putExtra("NAME_FOLDER", folder.getNameFolder());
        fragment.getContext().startService(intent);
        // startService does not create the service at once, so the instance is often still null
        // here. In that case TracksPlayTask hands the songs over 200 ms later.
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setPlaylist(result, 0);
        } else {
            new Handler().postDelayed(new TracksPlayTask(result, 0), 200);
        }
    }
}
