// Stands in for the device's media provider (authority "media", content://media/external/audio/...):
// audio media, albums, artists, playlists and their members, as the app reads and writes them
// through MediaStore.Audio, and the album art at content://media/external/audio/albumart/<album id>.
// The rows live in SQLite; MediaScanner fills the audio rows from real audio files.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaProvider extends ContentProvider {
    private static final int MEDIA = 1;
    private static final int MEDIA_ID = 2;
    private static final int ALBUMS = 3;
    private static final int ARTISTS = 4;
    private static final int PLAYLISTS = 5;
    private static final int PLAYLIST_ID = 6;
    private static final int MEMBERS = 7;
    private static final int ALBUM_ART = 8;
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URIS.addURI("media", "external/audio/media", MEDIA);
        URIS.addURI("media", "external/audio/media/#", MEDIA_ID);
        URIS.addURI("media", "external/audio/albums", ALBUMS);
        URIS.addURI("media", "external/audio/artists", ARTISTS);
        URIS.addURI("media", "external/audio/playlists", PLAYLISTS);
        URIS.addURI("media", "external/audio/playlists/#", PLAYLIST_ID);
        URIS.addURI("media", "external/audio/playlists/#/members", MEMBERS);
        URIS.addURI("media", "external/audio/albumart/#", ALBUM_ART);
    }

    private static final String[] SCHEMA = {
            "CREATE TABLE artists (_id INTEGER PRIMARY KEY AUTOINCREMENT, artist TEXT NOT NULL UNIQUE)",
            "CREATE TABLE albums (_id INTEGER PRIMARY KEY AUTOINCREMENT, album TEXT NOT NULL UNIQUE, album_art TEXT)",
            "CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT NOT NULL UNIQUE,"
                    + " _display_name TEXT, title TEXT, title_key TEXT, artist_id INTEGER, album_id INTEGER,"
                    + " duration INTEGER, track INTEGER, date_added INTEGER, date_modified INTEGER,"
                    + " is_music INTEGER, is_ringtone INTEGER, is_alarm INTEGER, is_notification INTEGER,"
                    + " is_podcast INTEGER)",
            "CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
                    + " date_added INTEGER, date_modified INTEGER)",
            "CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " playlist_id INTEGER NOT NULL, audio_id INTEGER NOT NULL, play_order INTEGER NOT NULL)",
            "CREATE VIEW audio_meta AS SELECT audio.*, artist, album FROM audio"
                    + " JOIN artists ON artists._id = audio.artist_id JOIN albums ON albums._id = audio.album_id",
            "CREATE VIEW album_info AS SELECT albums._id AS _id, albums.album AS album, audio_meta.artist AS artist,"
                    + " album_art, COUNT(*) AS numsongs FROM albums JOIN audio_meta ON audio_meta.album_id = albums._id"
                    + " WHERE is_music = 1 GROUP BY albums._id",
            "CREATE VIEW artist_info AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums,"
                    + " COUNT(*) AS number_of_tracks FROM audio_meta WHERE is_music = 1 GROUP BY artist_id",
            "CREATE VIEW members_meta AS SELECT m._id AS _id, m.playlist_id AS playlist_id, m.audio_id AS audio_id,"
                    + " m.play_order AS play_order, a._data AS _data, a._display_name AS _display_name, a.title AS title,"
                    + " a.title_key AS title_key, a.artist_id AS artist_id, a.artist AS artist, a.album_id AS album_id,"
                    + " a.album AS album, a.duration AS duration, a.track AS track, a.date_added AS date_added,"
                    + " a.date_modified AS date_modified, a.is_music AS is_music"
                    + " FROM playlist_members m JOIN audio_meta a ON a._id = m.audio_id",
            "CREATE TRIGGER audio_cleanup DELETE ON audio BEGIN"
                    + " DELETE FROM playlist_members WHERE audio_id = old._id; END",
            "CREATE TRIGGER playlists_cleanup DELETE ON playlists BEGIN"
                    + " DELETE FROM playlist_members WHERE playlist_id = old._id; END",
    };

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // An in-memory database: the rows last as long as the provider.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : SCHEMA) db.execSQL(sql);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = URIS.match(uri);
        String where = selection;
        String[] args = selectionArgs;
        if (match == MEDIA_ID || match == PLAYLIST_ID || match == MEMBERS) {
            where = DatabaseUtils.concatenateWhere(match == MEMBERS ? "playlist_id = ?" : "_id = ?", selection);
            args = withId(uri, selectionArgs);
        }
        return helper.getReadableDatabase().query(view(uri), projection, where, args, null, null, sortOrder);
    }

    /**
     * Adds a song that the app wrote (values: _data, title, duration, is_* flags; other columns
     * such as the mime type and size this table doesn't keep), a playlist (values: name) or a
     * playlist member (values: audio_id, play_order).
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String table;
        switch (URIS.match(uri)) {
            case MEDIA:
                File file = new File(values.getAsString("_data"));
                ContentValues audio = new ContentValues();
                for (String column : new String[]{"_data", "title", "duration", "is_music", "is_ringtone", "is_alarm", "is_notification"}) {
                    if (values.containsKey(column)) audio.putObject(column, values.get(column));
                }
                audio.put("_display_name", file.getName());
                audio.put("title_key", MediaStore.Audio.keyFor(values.getAsString("title")));
                audio.put("date_added", System.currentTimeMillis() / 1000);
                audio.put("date_modified", System.currentTimeMillis() / 1000);
                audio.put("is_podcast", 0);
                try {
                    return ContentUris.withAppendedId(uri, putAudio(audio, MediaStore.UNKNOWN_STRING, file.getAbsoluteFile().getParentFile().getName(), null));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            case PLAYLISTS:
                long now = System.currentTimeMillis() / 1000;
                row.put("date_added", now);
                row.put("date_modified", now);
                table = "playlists";
                break;
            case MEMBERS:
                row.put("playlist_id", Long.parseLong(idOf(uri)));
                table = "playlist_members";
                break;
            default:
                throw new UnsupportedOperationException("Insert not supported: " + uri);
        }
        long id = helper.getWritableDatabase().insertOrThrow(table, null, row);
        return ContentUris.withAppendedId(uri, id);
    }

    /** Deletes songs (their playlist entries go with them), playlists (with their members) or members. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        switch (URIS.match(uri)) {
            case MEDIA:
                // The selection may name the artist and album columns of the view.
                return db.delete("audio", selection == null ? null
                        : "_id IN (SELECT _id FROM audio_meta WHERE " + selection + ")", selectionArgs);
            case MEDIA_ID:
                return db.delete("audio", DatabaseUtils.concatenateWhere("_id = ?", selection),
                        withId(uri, selectionArgs));
            case PLAYLISTS:
                return db.delete("playlists", selection, selectionArgs);
            case PLAYLIST_ID:
                return db.delete("playlists", DatabaseUtils.concatenateWhere("_id = ?", selection),
                        withId(uri, selectionArgs));
            case MEMBERS:
                return db.delete("playlist_members", DatabaseUtils.concatenateWhere("playlist_id = ?", selection),
                        withId(uri, selectionArgs));
            default:
                throw new UnsupportedOperationException("Delete not supported: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update throws here, whereas the device's provider updates rows, so renaming a
        // playlist or moving a member fails with this provider.
        throw new UnsupportedOperationException("Update not supported: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any URI, whereas the device's provider names a directory or
        // item type.
        return null;
    }

    /** Opens an album's art, which the scan took from a song's tags; an album without art has none. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only album art opens; a song's own URI gives FileNotFoundException here, whereas the
        // device's provider opens the audio file.
        if (URIS.match(uri) != ALBUM_ART) throw new FileNotFoundException("No file at " + uri);
        String art = DatabaseUtils.stringForQuery(helper.getReadableDatabase(),
                "SELECT IFNULL(MAX(album_art), '') FROM albums WHERE _id = ?", new String[]{idOf(uri)});
        if (art.isEmpty()) throw new FileNotFoundException("No album art at " + uri);
        return ParcelFileDescriptor.open(new File(art), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Adds the song of a scanned file, or updates it when the file was scanned before (it keeps its
     * id and date_added). Its artist and album rows are made when new; art, when given, becomes the
     * album's art if the album has none yet.
     */
    long putAudio(ContentValues audio, String artist, String album, byte[] art) throws IOException {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = new ContentValues(audio);
        row.put("artist_id", idFor(db, "artists", "artist", artist));
        long albumId = idFor(db, "albums", "album", album);
        row.put("album_id", albumId);
        if (art != null && DatabaseUtils.queryNumEntries(db, "albums", "_id = ? AND album_art IS NULL",
                new String[]{Long.toString(albumId)}) > 0) {
            File file = new File(getContext().getCacheDir(), "albumart/" + albumId);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(art);
            }
            ContentValues values = new ContentValues();
            values.put("album_art", file.getPath());
            db.update("albums", values, "_id = ?", new String[]{Long.toString(albumId)});
        }
        String[] path = {row.getAsString("_data")};
        if (db.update("audio", withoutDateAdded(row), "_data = ?", path) == 0) return db.insertOrThrow("audio", null, row);
        return DatabaseUtils.longForQuery(db, "SELECT _id FROM audio WHERE _data = ?", path);
    }

    private static ContentValues withoutDateAdded(ContentValues row) {
        ContentValues values = new ContentValues(row);
        values.remove("date_added");
        return values;
    }

    private static long idFor(SQLiteDatabase db, String table, String column, String name) {
        ContentValues values = new ContentValues();
        values.put(column, name);
        db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return DatabaseUtils.longForQuery(db, "SELECT _id FROM " + table + " WHERE " + column + " = ?", new String[]{name});
    }

    private static String view(Uri uri) {
        switch (URIS.match(uri)) {
            case MEDIA:
            case MEDIA_ID:
                return "audio_meta";
            case ALBUMS:
                return "album_info";
            case ARTISTS:
                return "artist_info";
            case PLAYLISTS:
            case PLAYLIST_ID:
                return "playlists";
            case MEMBERS:
                return "members_meta";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /** The URI's id followed by the selection's arguments. */
    private static String[] withId(Uri uri, String[] selectionArgs) {
        String[] id = {idOf(uri)};
        return selectionArgs == null ? id : DatabaseUtils.appendSelectionArgs(id, selectionArgs);
    }

    /** The id in a URI: the last segment, or the playlist id before "members". */
    private static String idOf(Uri uri) {
        return uri.getPathSegments().get(3);
    }
}
