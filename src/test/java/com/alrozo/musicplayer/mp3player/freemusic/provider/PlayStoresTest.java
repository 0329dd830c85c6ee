/*
 * Records plays in the play-count store and the play-history store together, then reads back the
 * song ids their cursors return. One test checks that counts order the result, highest first, and
 * that the limit cuts it. The other checks newest-first order, with a song played twice listed
 * only once.
 */
package com.alrozo.musicplayer.mp3player.freemusic.provider;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The play counts and the play history, written as Service_Music does and read as SmartPlaylistCursors does. */
@RunWith(RobolectricTestRunner.class)
public class PlayStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Reads the "songid" column that SmartPlaylistCursors reads, and closes the cursor. */
    private static List<Long> songIds(Cursor cursor) {
        List<Long> ids = new ArrayList<>();
        // Looked up once, since the column index is the same for every row.
        int column = cursor.getColumnIndex("songid");
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(column));
        }
        // Closing here lets callers pass a freshly opened cursor straight in.
        cursor.close();
        return ids;
    }

    /** Each play goes to both stores, as Service_Music records it once the song started. */
    private void play(long songId) {
        PlayHistoryStore.getInstance(context).recordPlay(songId);
        MostPlayedStore.getInstance(context).incrementPlayCount(songId);
    }

    @Test
    public void mostPlayedComesHighestCountFirst() {
        // Song 7 is played once, 3 twice and 9 three times, so the counts are 9:3, 3:2, 7:1.
        play(7);
        play(3);
        play(9);
        play(3);
        play(9);
        play(9);
        // 3's second play counts two, which puts it above 7's one play
        assertEquals(List.of(9L, 3L, 7L), songIds(MostPlayedStore.getInstance(context).getTopSongs(50)));
        // A limit of 2 keeps the two highest counts and drops 7.
        assertEquals(List.of(9L, 3L), songIds(MostPlayedStore.getInstance(context).getTopSongs(2)));
    }

    @Test
    public void recentlyPlayedComesNewestFirstOncePerSong() {
        // The latest plays are 7, then 9, then 3, whose second play is the newest, so newest first
        // reads 3, 9, 7 with 3 only once.
        play(7);
        play(3);
        play(9);
        play(3);
        assertEquals(List.of(3L, 9L, 7L), songIds(PlayHistoryStore.getInstance(context).getRecentSongIds("50")));
        // The limit goes in as a string; "1" keeps only the newest song.
        assertEquals(List.of(3L), songIds(PlayHistoryStore.getInstance(context).getRecentSongIds("1")));
    }
}
