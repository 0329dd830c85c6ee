/*
 * Writes four generated WAV files, scans them with host.MediaScanner, and checks which of them
 * MediaUtils.getAllSongs returns, and in what order, with and without the app's permissions.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.util.ArrayList;

import host.MediaScanner;
import host.WavFiles;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {
    /**
     * Files are written under this folder, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Songs of 31 and 32 s, the later one added last, a song of 10 s and a ringtone of 31 s. */
    @Before
    public void scanSongs() throws Exception {
        MediaScanner media = MediaScanner.install();
        add(new File(device.getRoot(), "Music/older.wav"), 31, "Older", 1_000_000);
        add(new File(device.getRoot(), "Music/newer.wav"), 32, "Newer", 2_000_000);
        add(new File(device.getRoot(), "Music/short.wav"), 10, "Short", 3_000_000);
        add(new File(device.getRoot(), "Ringtones/ring.wav"), 31, "Ring", 4_000_000);
        media.scan(device.getRoot());
    }

    private static void add(File file, int seconds, String title, long addedAt) throws Exception {
        // addedAt is in seconds and setLastModified takes milliseconds, so 2_000_000 becomes
        // 2_000_000_000; Newer gets the later time and is expected first.
        WavFiles.write(file, seconds, 440, title, "Artist", "Album").setLastModified(addedAt * 1000);
    }

    @Test
    public void getAllSongsListsMusicOfAtLeast30sNewestFirst() {
        // Both the listed permissions and overlay drawing are granted; the other test grants
        // neither and expects an empty list.
        shadowOf(app).grantPermissions(PermissionUtils.permissions);
        ShadowSettings.setCanDrawOverlays(true);

        ArrayList<SongsMusicStruct> songs = MediaUtils.getAllSongs(app);

        // Two of four: the 10 s song falls under the 30 s floor, and the 31 s file under Ringtones
        // is left out.
        assertEquals(2, songs.size());
        assertEquals("Newer", songs.get(0).getNameSong());
        // 32 s of audio reads back as 32000, in milliseconds.
        assertEquals(32000L, (long) songs.get(0).getDurationSong());
        assertEquals(new File(device.getRoot(), "Music/newer.wav").getPath(), songs.get(0).getSongpath());
        assertEquals("Older", songs.get(1).getNameSong());
    }

    @Test
    public void getAllSongsWithoutPermissionsFindsNothing() {
        assertTrue(MediaUtils.getAllSongs(app).isEmpty());
    }
}
