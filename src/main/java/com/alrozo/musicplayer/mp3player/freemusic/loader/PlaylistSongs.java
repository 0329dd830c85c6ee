/*
 * Reads a playlist's songs from the media store and repairs its play order when needed.
 * getPlaylistSongs compares the filtered member count with the rows of the member query, then
 * scans those rows, sorted by play_order, for repeated values. Either mismatch triggers
 * syncPlaylistOrder, which rewrites the whole playlist in one batch. The members are then queried
 * again and turned into SongsMusicStruct objects.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.playlists.PlaylistMembers;

import java.util.ArrayList;

/**
 * This class is used to read and repair the {@link SongsMusicStruct}s of a playlist.
 */
public class PlaylistSongs {
    /**
     * Selects only music rows with a non-empty title, sorted by play_order, so rows sharing a play
     * order sit next to each other; getPlaylistSongs relies on both the filter and the sort.
     */
    private static Cursor queryPlaylistMembers(Context context,
                                               Long playlistId) {
        StringBuilder where = new StringBuilder();
        where.append("is_music=1");
        where.append(" AND " + "title" + " != ''");
        final String sortOrder = "play_order";

        return context.getContentResolver()
                .query(
                        MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                        new String[]{BaseColumns._ID, MediaStore.Audio.Playlists.Members.AUDIO_ID,
                                AudioColumns.TITLE, AudioColumns.ARTIST, AudioColumns.ALBUM_ID,
                                AudioColumns.ARTIST_ID, AudioColumns.ALBUM, AudioColumns.DURATION,
                                AudioColumns.TRACK, MediaStore.Audio.Media.DATA,
                                MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DATE_MODIFIED,
                                MediaStore.Audio.Playlists.Members.PLAY_ORDER},
                        where.toString(), null, sortOrder);
    }

    /**
     * Appends the album id to the albumart content URI; any exception is logged and null is
     * returned, and the callers turn that into an empty albumArt string by catching the
     * NullPointerException from toString.
     */
    private static Uri getAlbumArtUri(Long albumId) {
        Uri uri = null;
        try {
            uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    public static ArrayList<SongsMusicStruct> getPlaylistSongs(Context context, long playlistId) {
        ArrayList<SongsMusicStruct> arrayList = new ArrayList<>();
        // Counted with the member query's is_music and title filter, so that only duplicate play
        // orders mark the playlist corrupted.
        int playlistSize = PlaylistMembers.countPlaylistMembers(context, playlistId);
        Cursor cursor = queryPlaylistMembers(context, Long.valueOf(playlistId));
        // Check for corrupted playlist.
        if (cursor != null) {
            // A row count that differs from the filtered member count marks the playlist corrupted
            // without scanning the rows.
            boolean corrupted = cursor.getCount() != playlistSize;

            // Check every position.
            if (!corrupted && cursor.moveToFirst()) {
                int playOrderIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.PLAY_ORDER);
                // Holds the previous row's play order; starting at -1 lets a first row with a
                // non-negative play order pass. Example: orders 0, 1, 1, 2 leave expected at 1 on
                // the third row, which matches and marks corruption.
                int expected = -1;

                while (true) {
                    int playOrder = cursor.getInt(playOrderIndex);
                    if (playOrder == expected) {
                        // Duplicate play order found.
                        corrupted = true;
                        break;
                    }
                    if (!cursor.moveToNext()) {
                        // Iterated through all elements.
                        break;
                    }

                    expected = playOrder;
                }
            }

            // Fix if corrupted.
            if (corrupted) {
                // Fix cursor.
                syncPlaylistOrder(context, playlistId, cursor);
                // The repair changes the stored rows, so the member query runs again to read them
                // in their new order.
                cursor.close();
                cursor = queryPlaylistMembers(context, Long.valueOf(playlistId));
            }
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    long idAudio = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.TITLE));
                    String artist = cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.ARTIST));
                    long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(AudioColumns.ALBUM_ID));
                    String album = cursor.getString(cursor.getColumnIndexOrThrow(AudioColumns.ALBUM));
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    // Stays empty when no album art URI could be built.
                    String albumArt = "";
                    try {
                        albumArt = getAlbumArtUri(Long.valueOf(albumId)).toString();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(AudioColumns.DURATION));
                    long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));

                    // create song object
                    SongsMusicStruct song = new SongsMusicStruct(idAudio, albumId, title, artist, album, duration, data,
                            name, playlistId, albumArt, dateAdded, 0);

                    // add song to queue
                    arrayList.add(song);

                } while (cursor.moveToNext());
            }

            cursor.close();
        }
        return arrayList;
    }

    /**
     * Repairs a corrupted playlist.
     * <p/>
     * All members are removed from the playlist and then re-added in the
     * cursor's order with consecutive play orders.
     *
     * @param context    The {@link Context}
     * @param playlistId The id of the playlist that is corrupted
     * @param cursor     The cursor to the playlist contents
     */
    private static void syncPlaylistOrder(Context context, long playlistId, Cursor cursor) {
        // Audio ids come from the cursor passed in, which must still be open; this method closes
        // it.
        int idAudioColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID);

        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);

        // One batch deletes all members first, then adds one insert per cursor row with PLAY_ORDER
        // set to the row position, so the orders become 0, 1, 2 and so on in the current sort.
        final ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        // Delete all items from the list
        ops.add(ContentProviderOperation.newDelete(uri).build());

        // Re-add all items in the correct order
        if (cursor.moveToFirst() && cursor.getCount() > 0) {
            do {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(uri)
                        .withValue(MediaStore.Audio.Playlists.Members.PLAY_ORDER,
                                cursor.getPosition())
                        .withValue(MediaStore.Audio.Playlists.Members.AUDIO_ID,
                                cursor.getLong(idAudioColumn));
                // Every hundredth insert, at positions 99, 199 and so on, lets the provider yield
                // during the batch; a 250-song playlist gets one delete, 250 inserts and two yield
                // points.
                if ((cursor.getPosition() + 1) % 100 == 0) {
                    builder = builder.withYieldAllowed(true);
                }
                ops.add(builder.build());
            } while (cursor.moveToNext());
        }

        cursor.close();

        try {
            // The batch goes to the media authority; a RemoteException or
            // OperationApplicationException is only logged, so the caller then re-queries whatever
            // state the store was left in.
            context.getContentResolver().applyBatch("media", ops);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the number of {@link SongsMusicStruct}s within a specified playlist.
     *
     * @param context    The {@link Context} to user
     * @param playlistId The ID of the playlist being queried
     * @return The number of {@link SongsMusicStruct}s in the playlist.
     */
    public static int countPlaylistMembers(Context context, long playlistId) {
        // Unlike PlaylistMembers.countPlaylistMembers, this counts every member row with no
        // is_music or title filter; a null cursor counts as 0, and the cursor is closed in
        // finally.
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                            new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null,
                            MediaStore.Audio.Playlists.Members.PLAY_ORDER);

            if (cursor == null) {
                return 0;
            } else {
                return cursor.getCount();
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
