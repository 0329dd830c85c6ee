/*
 * Matches songs to a folder off the main thread, writing the matches into the SongsForwarder's own
 * list rather than a new one. The callback fires only when there is at least one match and
 * MainActivity's instance exists and is not finishing. A folder with no matching songs therefore
 * produces no call at all.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

/**
 * Background filter: copies every song whose folder name equals request.folderName into request.songs,
 * then hands that list to request.callback on the main thread.
 */
class FolderSongsTask extends AsyncTask<Object, Object, Object> {

    /**
     * Source list, only read; its elements are cast to SongsMusicStruct.
     */
    final ArrayList songs;
    final SongsForwarder request;

    FolderSongsTask(SongsForwarder request, ArrayList songs) {
        this.request = request;
        this.songs = songs;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            int i = 0;
            while (i < this.songs.size()) {
                // Exact, case-sensitive match on the folder name. Any exception, such as an
                // element that is not a SongsMusicStruct, ends the scan and keeps only the matches
                // found so far.
                if (MediaUtils.getFolderName(((SongsMusicStruct) this.songs.get(i)).getSongpath()).equals(this.request.folderName)) {
                    this.request.songs.add(this.songs.get(i));
                }
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        try {
            if (this.request.callback != null && MainActivity.getInstance() != null && !MainActivity.getInstance().isFinishing() && this.request.songs != null && this.request.songs.size() > 0) {
                this.request.callback.onSongsFetched(this.request.songs);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
