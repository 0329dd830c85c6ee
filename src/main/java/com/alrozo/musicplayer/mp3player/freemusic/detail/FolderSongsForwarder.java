/*
 * Final step of the delayed folder retry: the reloaded folder songs become the music service's
 * playlist, starting at the position stored in the ServiceStartRetryCallback that
 * DelayedFolderLoad carries.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import com.alrozo.musicplayer.mp3player.freemusic.loader.SongsCallback;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.ArrayList;

class FolderSongsForwarder implements SongsCallback {
    final DelayedFolderLoad parent;

    FolderSongsForwarder(DelayedFolderLoad parent) {
        this.parent = parent;
    }

    @Override
    public void onSongsFetched(ArrayList<SongsMusicStruct> songs) {
        Service_Music.getInstance().setPlaylist(songs, parent.retryTask.position);
    }
}
