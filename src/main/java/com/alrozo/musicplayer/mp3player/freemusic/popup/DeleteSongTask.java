/*
 * Deletes one song in the background. It removes the file, drops the song from the stored
 * last-played and most-played lists, and deletes its MediaStore audio row. Then, on the UI thread,
 * it shows a toast and notifies listeners. Context and song are read from the SongMorePopup that
 * started it, and its single argument is that song's id.
 */
package com.alrozo.musicplayer.mp3player.freemusic.popup;

import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;
import com.alrozo.musicplayer.mp3player.freemusic.util.FileUtil;
import com.alrozo.musicplayer.mp3player.freemusic.util.ToastUtils;

import java.util.ArrayList;

class DeleteSongTask extends AsyncTask<Long, Void, Void> {
    /**
     * Source of the context and song used by both the background and the UI steps.
     */
    final SongMorePopup songMorePopup;

    DeleteSongTask(SongMorePopup songMorePopup) {
        this.songMorePopup = songMorePopup;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected Void doInBackground(Long... longs) {
        FileUtil.deleteFile(songMorePopup.song.getSongpath());
        ArrayList<SongsMusicStruct> lastPlayedSongs = AppPreferences.getLastPlayedSongs(songMorePopup.context);

        // The break right after remove ends the for-each before its iterator advances again, so no
        // ConcurrentModificationException is thrown; only the first match is removed.
        for (SongsMusicStruct song : lastPlayedSongs) {
            if (song.getIdSong().equals(longs[0])) {
                lastPlayedSongs.remove(song);
                break;
            }
        }
        AppPreferences.saveLastPlayedSongs(songMorePopup.context, lastPlayedSongs);

        ArrayList<SongsMusicStruct> mostPlayedSongs = AppPreferences.getMostPlayedSongs(songMorePopup.context);
        for (SongsMusicStruct song : mostPlayedSongs) {
            if (song.getIdSong().equals(longs[0])) {
                mostPlayedSongs.remove(song);
                break;
            }
        }
        AppPreferences.savePlayCountSongs(songMorePopup.context, mostPlayedSongs);
        // Selects the row whose _ID equals the popup song's id, e.g. "_id=42", with no selection
        // args.
        songMorePopup.context.getContentResolver().delete(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns._ID + "=" + songMorePopup.song.getIdSong(), null);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        ToastUtils.showToast(songMorePopup.context,songMorePopup.context.getString(R.string.this_song_was_deleted));
        MusicListeners.notifySongUpdated(songMorePopup.song);
    }
}
