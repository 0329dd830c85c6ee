package com.alrozo.musicplayer.mp3player.freemusic.playlists;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.loader.PlaylistSongs;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

public class PlaylistMembers {
    /**
     * Reused buffer of values for bulk inserts into a playlist
     */
    private static ContentValues[] contentValuesBuffer;

    /**
     * Returns the number of {@link SongsMusicStruct}s within a specified playlist.
     *
     * @param context    ,The {@link Context}
     * @param playlistId ,The ID of the playlist being queried
     * @return The number of {@link SongsMusicStruct}s in the playlist.
     */
    public static final int countPlaylistMembers(Context context, long playlistId) {
        // Uses the same is_music and non-empty title filter as the member query in PlaylistSongs,
        // whose own countPlaylistMembers counts without it. Returns 0 when the query returns null
        // or the playlist is empty.
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        String[] columns = new String[]{"_id"};
        int result = 0;
        Cursor cursor = resolver.query(uri, columns, "is_music=1 AND title != ''", null,
                null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    result = cursor.getCount();
                }
            } finally {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Remove a song from a playlist.
     *
     * @param context    ,The {@link Context}
     * @param audioID    ,The ID of the song being removed.
     * @param playlistID ,The playlist ID from which the song will be removed.
     */
    public static void removeFromPlaylist(Context context, long audioID, long playlistID) {
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistID);
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // Deletes every row of this playlist with the given audio id, so a song added twice
            // disappears entirely. Failures are only logged.
            contentResolver.delete(uri, "audio_id = ? ", new String[]{Long.toString(audioID)});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Create a new playlist. A {@link ContentValues} containing the
     * name of the new playlist is inserted into the
     * {@link android.content.ContentResolver} unless a playlist with that name already exists.
     *
     * @param context              The {@link Context} to use
     * @param name                 The name of the new playlist
     * @param playlistCreatedCallback The callback
     */
    public static void createPlaylist(Context context, String name,
                                      PlaylistCreatedCallback playlistCreatedCallback) {
        // Runs asynchronously. The callback receives the new id, or -1 if nothing was inserted.
        new PlaylistCreateTask(name, context, playlistCreatedCallback).execute();
    }

    /**
     * Add {@link SongsMusicStruct}s to a playlist.
     * <p/>
     * For the favorites playlist the given songs are placed in front of the
     * songs already in it.
     *
     * @param context    ,The {@link Context}
     * @param audioID    ,The IDs of the songs being added to the playlist
     * @param playListId ,The target playlist ID
     */
    public static void addToPlaylist(Context context, long[] audioID, long playListId) {
        int size = audioID.length;
        ContentResolver resolver = context.getContentResolver();
        // need to determine the number of items currently in the playlist,
        // so the play_order field can be maintained.
        String[] projection = new String[]{
                "max(play_order)",};
        // New members continue after the largest existing play order; for example, a max of 4
        // gives base 5. Base stays 0 when the query returns no row.
        int base = 0;
        Uri uri = null;
        try {
            uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playListId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    base = cursor.getInt(0) + 1;
                }
                cursor.close();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        int numInserted = 0;
        if (playListId == AppPreferences.getFavoritePlaylistId(context)) {
            ArrayList<SongsMusicStruct> lstSongs = PlaylistSongs.getPlaylistSongs(context, playListId);
            if (lstSongs.size() > 0) {
                // Put the new songs first and move the existing members behind them
                long[] arrIds = new long[lstSongs.size() + size];
                System.arraycopy(audioID, 0, arrIds, 0, size);
                for (int i = 0; i < lstSongs.size(); i++) {
                    arrIds[i + size] = lstSongs.get(i).getIdSong();
                    // Each existing member is deleted and later re-inserted behind the new song,
                    // at play order base + its index + the number of new songs.
                    removeFromPlaylist(context, lstSongs.get(i).getIdSong(), playListId);
                }
                for (int i = 0; i < arrIds.length; i += 1000) {
                    buildBatchValues(arrIds, i, 1000, base);
                    resolver.bulkInsert(uri, contentValuesBuffer);
                }
            } else {
                for (int i = 0; i < size; i += 1000) {
                    buildBatchValues(audioID, i, 1000, base);
                    resolver.bulkInsert(uri, contentValuesBuffer);
                }
            }
            Toast.makeText(context, context.getResources().getString(R.string.added_favorite), Toast.LENGTH_SHORT).show();
        } else {
            // Inserts in chunks of 1000. For example, 2500 ids become batches starting at 0, 1000
            // and 2000, and the last one holds 500.
            for (int i = 0; i < size; i += 1000) {
                buildBatchValues(audioID, i, 1000, base);
                // The toast count is the number of rows the provider reports as inserted.
                numInserted += resolver.bulkInsert(uri, contentValuesBuffer);
            }
            Toast.makeText(context, context.getResources().getQuantityString(R.plurals.NNNtrackstoplaylist, numInserted, numInserted), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Helper function to build up a ContentValues buffer
     *
     * @param audioIds  The audio ids to use
     * @param start     The position in the audio id list at which to start
     * @param count     The size of the buffer to reserve
     * @param base      The play order offset to use as the base
     */
    public static void buildBatchValues(long[] audioIds, int start, int count, int base) {
        // The last batch is shortened to what remains. start must not exceed audioIds.length, or
        // count goes negative.
        if (start + count > audioIds.length)
            count = audioIds.length - start;

        // The buffer is static and shared, so batches must be built and inserted one at a time,
        // never concurrently. It is reallocated only when the batch size changes; otherwise
        // existing entries are overwritten.
        if (contentValuesBuffer == null || contentValuesBuffer.length != count) {
            contentValuesBuffer = new ContentValues[count];
        }
        for (int i=0;i < count; i++) {
            if (contentValuesBuffer[i] == null) {
                contentValuesBuffer[i] = new ContentValues();
            }
            // Play order is base plus the absolute index; for example, base 5, start 1000 and i 2
            // give 1007.
            contentValuesBuffer[i].put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, base + start + i);
            contentValuesBuffer[i].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, audioIds[start + i]);
        }
    }
}
