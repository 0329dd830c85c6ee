/*
 * Keeps one row per song id with a running play count, in its own database that onCreate builds at
 * version 1. getInstance hands out one shared helper tied to the application context,
 * incrementPlayCount writes through an insert-then-update pair, and getTopSongs returns a cursor
 * of ids only, ordered by count.
 */
package com.alrozo.musicplayer.mp3player.freemusic.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store of how often each song was played. Service_Music counts each play, and
 * SmartPlaylistCursors reads the most played songs from the "songid" column.
 */
public class MostPlayedStore extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "mostplayed.db";
    private static final String TABLE = "songplaycount";
    private static MostPlayedStore instance;
    private final Context context;

    private MostPlayedStore(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * One store per application; the context is only used for its application context.
     */
    public static synchronized MostPlayedStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Rebuilt only when there is no instance yet or it was made for another application
        // context; otherwise the cached helper is reused.
        if (instance == null || instance.context != appContext) {
            instance = new MostPlayedStore(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (songid INTEGER PRIMARY KEY, playcount INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds one play to the song's count; a song's first play gives it a count of 1.
     */
    public void incrementPlayCount(long songId) {
        SQLiteDatabase db = getWritableDatabase();
        Object[] args = new Object[]{songId};
        // Creates the row at 0 only if the song has none, so the update below always finds exactly
        // one row: on a first play 0 becomes 1, on a third play 2 becomes 3.
        db.execSQL("INSERT OR IGNORE INTO " + TABLE + " (songid, playcount) VALUES (?, 0)", args);
        db.execSQL("UPDATE " + TABLE + " SET playcount = playcount + 1 WHERE songid = ?", args);
    }

    /**
     * The ids of at most limit songs, the highest play count first. The caller closes the cursor.
     */
    public Cursor getTopSongs(int limit) {
        // limit becomes the LIMIT clause as text, so 25 gives at most 25 ids; songs with equal
        // counts come in no set order.
        return getReadableDatabase().query(TABLE, new String[]{"songid"}, null, null, null, null,
                "playcount DESC", String.valueOf(limit));
    }
}
