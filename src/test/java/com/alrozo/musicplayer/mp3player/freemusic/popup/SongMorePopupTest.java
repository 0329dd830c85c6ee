/*
 * Checks that the song popup's delete action removes a song from everywhere the app keeps it: the
 * file on disk, the media store row, and both saved song lists in preferences. A content provider
 * registered under the media store authority serves deletes from an in-memory SQLite table, so the
 * test can count rows afterwards. AsyncTasks are run inline and the main looper is drained, so the
 * delete and its toast have finished before any assertion runs.
 */
package com.alrozo.musicplayer.mp3player.freemusic.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SongMorePopupTest {

    /** The audio rows of the device's media store, as far as a delete by selection needs them. */
    public static class AudioProvider extends ContentProvider {
        /**
         * Static so the test can seed and inspect the table through the class once Robolectric has
         * created the provider; each onCreate replaces it.
         */
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path opens an in-memory database, so every provider set up starts with an
            // empty audio table.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY)");
            return true;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // The selection and its arguments pass through unchanged, so the where clause the
            // popup builds is run as is, and the number of removed rows is returned.
            return db.delete("audio", selection, selectionArgs);
        }

        /**
         * Insert, query, update and getType only return null or zero; the assertions read the
         * table directly.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /**
     * Only the id and the path are set; every other field keeps its default.
     */
    private static SongsMusicStruct song(long id, String path) {
        SongsMusicStruct song = new SongsMusicStruct();
        song.setIdSong(id);
        song.setSongpath(path);
        return song;
    }

    @Test
    public void deleteRemovesTheFileTheMediaRowAndTheSongFromThePlayedLists() throws Exception {
        // Registering under MediaStore.AUTHORITY routes the popup's media store calls to
        // AudioProvider and runs its onCreate, so db exists before the insert below.
        Robolectric.setupContentProvider(AudioProvider.class, MediaStore.AUTHORITY);
        // Two rows, so the test can show that only id 7 goes and id 8 stays.
        AudioProvider.db.execSQL("INSERT INTO audio (_id) VALUES (7), (8)");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getFilesDir(), "song.mp3");
        // An empty but real file gives the delete something on disk to remove.
        new FileOutputStream(file).close();
        SongsMusicStruct doomed = song(7, file.getPath());
        SongsMusicStruct kept = song(8, "/music/kept.mp3");
        // The two lists hold the songs in opposite orders, so removing by position instead of by
        // song would leave the wrong entry in one of them.
        AppPreferences.saveLastPlayedSongs(activity, new ArrayList<>(Arrays.asList(doomed, kept)));
        AppPreferences.savePlayCountSongs(activity, new ArrayList<>(Arrays.asList(kept, doomed)));

        // Runs AsyncTasks on the calling thread, so the work the click starts is done before the
        // looper is drained.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new SongMorePopup(activity, doomed).getContentView().findViewById(R.id.txv_popup_song_more__delete).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(file.exists());
        assertEquals(0, DatabaseUtils.queryNumEntries(AudioProvider.db, "audio", "_id=7"));
        assertEquals(1, DatabaseUtils.queryNumEntries(AudioProvider.db, "audio"));
        assertEquals(1, AppPreferences.getLastPlayedSongs(activity).size());
        // Checks which entry is left, not just that one is: it must be song 8.
        assertEquals(8L, (long) AppPreferences.getMostPlayedSongs(activity).get(0).getIdSong());
        assertEquals(1, AppPreferences.getMostPlayedSongs(activity).size());
        assertEquals(activity.getString(R.string.this_song_was_deleted), ShadowToast.getTextOfLatestToast());
    }
}
