/*
 * Builds cursors for the two smart playlists from the play statistics stores. The most played and
 * recently played paths each request song id rows from their store, passing 50. buildCursorFromIds
 * then turns those ids into one song query plus an id array in the store's order, wrapped in a
 * SongIdCursor.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.Context;
import android.database.Cursor;

import com.alrozo.musicplayer.mp3player.freemusic.provider.MostPlayedStore;
import com.alrozo.musicplayer.mp3player.freemusic.provider.PlayHistoryStore;

public class SmartPlaylistCursors extends SongQueries2 {
    public static Cursor getSmartPlaylistCursor(Context context, PlaylistType playlistType) {
        if (playlistType == PlaylistType.MostPlayed) {
            return getMostPlayedCursor(context);
        } else if (playlistType == PlaylistType.RecentlyPlayed) {
            return getRecentlyPlayedCursor(context);
        }
        // Any other type, including null, yields a null cursor.
        return null;
    }

    private static final SongIdCursor getMostPlayedCursor(Context context) {
        Cursor cursor = MostPlayedStore.getInstance(context).getTopSongs(50);
        try {
            // The source cursor is closed in finally whether or not a SongIdCursor is returned.
            return buildCursorFromIds(context, cursor, cursor.getColumnIndex("songid"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Queries the songs whose ids are in the given cursor and keeps them in that cursor's order.
     */
    private static final SongIdCursor buildCursorFromIds(Context context, Cursor cursor, int idColumn) {
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                StringBuilder builder = new StringBuilder();
                builder.append("_id");
                builder.append(" IN (");
                // The ids array is indexed by cursor position, so it keeps the source order.
                // Example: rows 42, 7, 19 give the selection _id IN (42,7,19) and ids {42, 7, 19}.
                long[] ids = new long[cursor.getCount()];
                long id = cursor.getLong(idColumn);
                builder.append(id);
                ids[cursor.getPosition()] = id;
                for (; cursor.moveToNext(); ) {
                    builder.append(",");
                    id = cursor.getLong(idColumn);
                    ids[cursor.getPosition()] = id;
                    builder.append(String.valueOf(id));
                }
                builder.append(")");
                Cursor songsCursor = querySongs(context, builder.toString(), null);
                if (songsCursor != null) {
                    return new SongIdCursor(songsCursor, ids, "_id", null);
                }
            }
            // Reached when the source has no rows or the song query returns null; the method then
            // returns null.
            cursor.close();
        }
        return null;
    }

    private static final SongIdCursor getRecentlyPlayedCursor(Context context) {
        Cursor cursor = PlayHistoryStore.getInstance(context).getRecentSongIds("50");
        try {
            return buildCursorFromIds(context, cursor, cursor.getColumnIndex("songid"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
