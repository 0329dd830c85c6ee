/*
 * Keeps one row per song id in its own database, with an autoincrement _id that marks when the
 * song was last played. getInstance shares one helper per application context, recordPlay moves a
 * song to the newest position, and getRecentSongIds reads the ids newest first.
 */
package com.alrozo.musicplayer.mp3player.freemusic.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store of the order in which songs were played, one row per song. Service_Music records
 * each play, and SmartPlaylistCursors reads the recently played songs from the "songid" column.
 */
public class PlayHistoryStore extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "playhistory.db";
    private static final String TABLE = "playhistory";
    private static PlayHistoryStore instance;
    private final Context context;

    private PlayHistoryStore(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * One store per application; the context is only used for its application context.
     */
    public static synchronized PlayHistoryStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Reused unless missing or built for another application context.
        if (instance == null || instance.context != appContext) {
            instance = new PlayHistoryStore(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps every new _id above all earlier ones, so _id gives the play order.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, songid INTEGER NOT NULL UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Makes the song the most recently played one; its earlier row, if any, is replaced.
     */
    public void recordPlay(long songId) {
        // The UNIQUE songid makes REPLACE delete the old row and insert a new one with a fresh,
        // higher _id: playing songs 5, 7, 5 leaves 7 at _id 2 and 5 at _id 3.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO " + TABLE + " (songid) VALUES (?)",
                new Object[]{songId});
    }

    /**
     * The ids of at most limit songs, the most recently played first. The caller closes the cursor.
     */
    public Cursor getRecentSongIds(String limit) {
        // limit goes in unchanged as the LIMIT clause text; null gives no limit.
        return getReadableDatabase().query(TABLE, new String[]{"songid"}, null, null, null, null,
                "_id DESC", limit);
    }
}
