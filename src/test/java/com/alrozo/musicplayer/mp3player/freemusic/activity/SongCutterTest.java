/*
 * Drives the song-cutting flow end to end under Robolectric. Each test fills the media store
 * through MainScreen.songs(). Then open() starts the song list, taps a title and builds the editor
 * from the intent the list sent. The editor's controller is kept in the static editorScreen so a
 * test can take it through its lifecycle afterwards. Playback, the marker drag, saving and the
 * low-space path all advance only as the main looper is idled, so each assertion holds only after
 * the matching idle or poll has run.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.MainScreen;
import com.alrozo.musicplayer.mp3player.freemusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.MediaScanner;

/** The song cutter: the list of songs, started directly, opens a song in the editor. */
@RunWith(RobolectricTestRunner.class)
public class SongCutterTest {
    @Test
    public void theListOpensAWavAndAnMp3InTheEditorAndPlayStopsAtTheEndMarker() throws Exception {
        // The returned scanner adds the hand-made MP3 below to the same store the list reads, so
        // it appears beside the library songs.
        MediaScanner media = MainScreen.songs();
        // 35 s of silent MPEG-1 Layer III frames: 32 kbps, 32 kHz, mono, 144 bytes each.
        File mp3 = new File(Environment.getExternalStorageDirectory(), "Music/beat.mp3");
        byte[] frame = new byte[144];
        frame[0] = (byte) 0xff; frame[1] = (byte) 0xfb; frame[2] = 0x18; frame[3] = (byte) 0xc4;
        try (FileOutputStream out = new FileOutputStream(mp3)) {
            // Each frame carries 1152 samples, which at 32 kHz is 36 ms. 973 × 36 ms = 35.028 s,
            // which the editor reports as 35.03 seconds.
            for (int i = 0; i < 973; i++) out.write(frame);
        }
        media.scan(mp3);

        RingdroidEditActivity wav = open("Morning Light");
        assertEquals("WAV, 8000 Hz, 128 kbps, 34.05 seconds", text(wav, R.id.info));
        assertEquals("Morning Light", text(wav, R.id.trim_selected_title));
        // Opening a second song runs the whole list-to-editor path again. open() replaces
        // editorScreen, so only this last editor is tracked.
        RingdroidEditActivity editor = open("beat");
        assertEquals("MP3, 32000 Hz, 32 kbps, 35.03 seconds", text(editor, R.id.info));

        // The selection is 0 to 15 s; the window's frames drive the playback cursor.
        editor.findViewById(R.id.play).performClick();
        // A bitmap to draw into; drawing the decor view each step is what makes the window produce
        // frames for the playback cursor.
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // At most 400 steps of 50 ms, 20 s of looper time, ending early once the player stops at
        // the end marker.
        for (int i = 0; i < 400 && editor.mediaPlayer.isPlaying(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            editor.getWindow().getDecorView().draw(new Canvas(screen));
        }
        int stoppedAt = editor.mediaPlayer.getCurrentPosition();
        // The end marker is at 15000 ms. With 50 ms steps the stop lands a little past it, so the
        // window allows 15010 to 15099.
        assertTrue(stoppedAt + " ms", stoppedAt >= 15010 && stoppedAt < 15100);
    }

    /**
     * Moves the start marker, saves through the dialog, and checks both the file's length and the
     * ringtone entry in the media store.
     */
    @Test
    public void aSavedRingtoneHoldsJustTheSelectionAndBecomesTheDefaultRingtone() throws Exception {
        MainScreen.songs();
        RingdroidEditActivity editor = open("Night Drive");
        // Dragging the start marker 40 px (40 frames of 128 ms) shifts the selection by 5.12 s.
        View start = editor.findViewById(R.id.startmarker);
        long t = SystemClock.uptimeMillis();
        start.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 10, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 10, 0));
        // Idling lets the marker's posted updates run before its content description is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("start_marker 5.12", start.getContentDescription());
        // The end marker's description holds its time in seconds; subtracting the new start gives
        // the expected saved length.
        double seconds = Double.parseDouble(editor.findViewById(R.id.endmarker).getContentDescription().toString()
                .replace("end_marker ", "")) - 5.12;

        // Registers 50000 available blocks, room enough for the save; the low-space test registers
        // 5000.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        editor.findViewById(R.id.trim_layout).performClick();
        // Picks the second item of the save dialog, whose effect the assertions below show: the
        // saved file becomes the default ringtone.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        // No idling follows the dialog click, so the file must already be written here. At 8000
        // samples of 2 bytes, a second is 16000 bytes; for example, 10 s makes a 160044-byte file.
        File saved = new File(RingdroidEditActivity.savedPath);
        // A 44-byte header, then 16-bit mono samples at 8 kHz.
        assertEquals(seconds, (saved.length() - 44) / 16000.0, 0.01);
        // The default ringtone URI must resolve to a media-store row whose _data is the saved path
        // and whose is_ringtone is 1.
        try (Cursor tone = editor.getContentResolver().query(RingtoneManager.getActualDefaultRingtoneUri(editor,
                RingtoneManager.TYPE_RINGTONE), new String[]{"_data", "is_ringtone"}, null, null, null)) {
            assertTrue(tone.moveToFirst());
            assertEquals(saved.getPath(), tone.getString(0));
            assertEquals(1, tone.getInt(1));
        }
    }

    @Test
    public void tooLittleFreeSpaceShowsTheLowSpaceDialogAndSavesNothing() throws Exception {
        MainScreen.songs();
        RingdroidEditActivity editor = open("River Song");
        // Only 5000 free blocks, against 50000 in the save test, which the editor must judge too
        // little.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 5000, 5000);
        editor.findViewById(R.id.trim_layout).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The low-space dialog is recognised by its create_space view.
        assertTrue(dialog.findViewById(R.id.create_space) != null);
        // listFiles() returns null when the folder doesn't exist, so nothing was created, not even
        // the folder.
        assertNull(new File(Environment.getExternalStorageDirectory(), "AudioEditorCutter/Trimmed").listFiles());
    }

    @Test
    public void leavingTheEditorLetsItsPlayerGoAndACallNoLongerReachesIt() throws Exception {
        MainScreen.songs();
        RingdroidEditActivity editor = open("River Song");
        View play = editor.findViewById(R.id.play);
        play.performClick();
        // Starting playback flips the play button's description to stop.
        assertEquals("stop", play.getContentDescription());
        MediaPlayer player = editor.mediaPlayer;
        // Takes the editor through pause, stop and destroy; its player must be released, reaching
        // END.
        editorScreen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // A ringing call after destroy must leave the button as it was, showing the editor's call
        // handling no longer acts.
        shadowOf((TelephonyManager) editor.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals("stop", play.getContentDescription());
    }

    /**
     * Set by each open() and read by tests that move the editor through its lifecycle. Being
     * static, it holds only the latest editor.
     */
    private static ActivityController<RingdroidEditActivity> editorScreen;

    /**
     * Starts the song list as its intent does, lets it load the songs, taps the one with the
     * title and starts the editor with the intent the list sent, waiting for the song to load.
     */
    private static RingdroidEditActivity open(String title) throws Exception {
        // Grants up front what the screens check for, so neither stops to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainScreen.PERMISSIONS);
        ShadowSettings.setCanDrawOverlays(true);
        ListSongTrimActivity list = Robolectric.buildActivity(ListSongTrimActivity.class).setup().get();
        // Two seconds of looper time let the list load its songs before its rows are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView songs = list.findViewById(R.id.rcv_trim_song);
        List<String> titles = new ArrayList<>();
        // Only rows laid out as children are seen, so the wanted title must be among the visible
        // ones. Every title is still collected for the message below.
        for (int i = 0; i < songs.getChildCount(); i++) {
            View row = songs.getChildAt(i);
            titles.add(((TextView) row.findViewById(android.R.id.text1)).getText().toString());
            if (titles.get(i).equals(title)) row.performClick();
        }
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("Morning Light", "River Song", "Night Drive")));
        // The list starts the editor for a result with request code 111; that intent carries the
        // chosen song.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(111, started.requestCode);
        editorScreen = Robolectric.buildActivity(RingdroidEditActivity.class, started.intent).setup();
        RingdroidEditActivity editor = editorScreen.get();
        // Loading runs off the main looper. Each step sleeps 20 ms of real time, then runs what
        // was posted back. It stops after 200 steps, about 4 s, or once the info text and player
        // exist.
        for (int i = 0; i < 200 && (editor.infoView.length() == 0 || editor.mediaPlayer == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The loading dialog must be gone once loading has finished.
        assertFalse(editor.loadingDialog.isShowing());
        return editor;
    }

    private static String text(RingdroidEditActivity editor, int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }
}
