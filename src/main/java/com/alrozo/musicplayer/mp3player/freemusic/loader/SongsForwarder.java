/*
 * Bridges the all-songs load to a folder request: when SongLoader delivers the full list, it
 * starts a FolderSongsTask with this forwarder, which carries the folder name, a list and the
 * SongsCallback, together with the loaded songs.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

final class SongsForwarder implements SongsListener {
    final String folderName;
    final ArrayList songs;
    final SongsCallback callback;

    SongsForwarder(String folderName, ArrayList songs, SongsCallback callback) {
         this.folderName = folderName;
         this.songs = songs;
         this.callback = callback;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStruct> songs) {
        // The loaded list is passed as an argument; the songs field is not what is handed over
        // here.
        new FolderSongsTask(SongsForwarder.this, songs).execute();
    }
}
