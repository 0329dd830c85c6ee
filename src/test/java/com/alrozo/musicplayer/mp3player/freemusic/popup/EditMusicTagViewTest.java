/*
 * Exercises the tag editor opened from a song in the Tracks list: it loads title, album and artist
 * from the file, and on save the file and the list row must show the new values. A shadow of
 * MediaScannerConnection scans each requested path into the static MediaScanner and answers at
 * once, so the list refreshes inside the test. Each check reads the tags back from the file with
 * jaudiotagger, then the row's texts. It also reads the editor container, which holds the open
 * editor as its only child. Empty fields and unreadable files are refused without touching the
 * file.
 */
package com.alrozo.musicplayer.mp3player.freemusic.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.MainScreen;
import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import host.MediaScanner;

/**
 * The screen is made 1000 dp tall because find() sees only laid-out rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditMusicTagViewTest.DeviceScanner.class, qualifiers = "h1000dp")
public class EditMusicTagViewTest {
    static MediaScanner media;
    private MainActivity main;
    /**
     * The file behind the song Night Drive, the one every test edits.
     */
    private final File night = new File(Environment.getExternalStorageDirectory(), "Music/night.wav");

    /** The device's scanner behind MediaScannerConnection: scans each path into the media stand-in, then answers. */
    @Implements(MediaScannerConnection.class)
    public static class DeviceScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener listener) throws Exception {
            for (String path : paths) {
                // Each path is scanned before its callback fires, so the store already holds the
                // new tags when the app hears back; the reported uri is null.
                media.scan(new File(path));
                listener.onScanCompleted(path, null);
            }
        }
    }

    @Before
    public void openMainScreen() throws Exception {
        media = MainScreen.songs();
        main = MainScreen.open().get();
        // Set after open(), so it applies only to tasks started from here on.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void eachSaveWritesTheTagsIntoTheFileAndTheListShowsThem() throws Exception {
        EditMusicTagView editor = openEditor("Night Drive");
        // The editor is filled from the file's current tags.
        assertEquals("Night Drive", editor.titleEdit.getText().toString());
        assertEquals("City Lights", editor.albumEdit.getText().toString());
        assertEquals("The Lamps", editor.artistEdit.getText().toString());
        save(editor, "Night Ride", "Town Light", "The Lanterns");
        // A file whose tags were saved once takes new ones again (these tags' chunk has an odd length).
        Thread.sleep(600);
        // The second edit is opened from the row that now shows the new title.
        save(openEditor("Night Ride"), "Night Run", "Old Town", "The Lamps");
    }

    /** Saves the tags in the editor; the file and the Tracks list then hold them, and the editor is closed. */
    private void save(EditMusicTagView editor, String title, String album, String artist) throws Exception {
        editor.titleEdit.setText(title);
        editor.albumEdit.setText(album);
        editor.artistEdit.setText(artist);
        editor.findViewById(R.id.txv_edit_music_tag__save).performClick();
        // One second of looper time lets the save's task, the scan callback and the list refresh
        // run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Tag tag = AudioFileIO.read(night).getTag();
        assertEquals(title, tag.getFirst(FieldKey.TITLE));
        assertEquals(album, tag.getFirst(FieldKey.ALBUM));
        assertEquals(artist, tag.getFirst(FieldKey.ARTIST));
        TextView name = songName(title);
        // The artist is read from the view beside the name in the same row.
        assertEquals(artist, ((View) name.getParent()).<TextView>findViewById(R.id.txv_item_song__artist).getText().toString());
        // An empty container means the editor closed itself after saving.
        assertEquals(0, editorContainer().getChildCount());
    }

    @Test
    public void anEmptyFieldIsRefusedAndNothingIsSaved() throws Exception {
        EditMusicTagView editor = openEditor("Night Drive");
        editor.titleEdit.setText("Night Ride");
        // One empty field refuses the whole save, including the changed title.
        editor.albumEdit.setText("");
        editor.findViewById(R.id.txv_edit_music_tag__save).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(main.getString(R.string.please_enter_album_name), ShadowToast.getTextOfLatestToast());
        assertEquals("Night Drive", AudioFileIO.read(night).getTag().getFirst(FieldKey.TITLE));
        // The editor stays open as the container's first child.
        assertEquals(editor, editorContainer().getChildAt(0));
    }

    @Test
    public void aFileThatCantBeReadIsReportedAndBackClosesTheEditor() throws Exception {
        // Overwrites the song with 10 bytes of text; its path and store row stay, so it is still
        // listed but cannot be read as audio.
        try (FileOutputStream out = new FileOutputStream(night)) {
            out.write("not a song".getBytes("UTF-8"));
        }
        EditMusicTagView editor = openEditor("Night Drive");
        assertEquals(main.getString(R.string.mp3_not_found), ShadowToast.getTextOfLatestToast());
        // The fields stay empty when reading fails.
        assertEquals("", editor.titleEdit.getText().toString());

        editor.titleEdit.setText("Night Ride");
        editor.albumEdit.setText("Town Lights");
        editor.artistEdit.setText("The Lanterns");
        // Reset so the next check sees only what the save shows.
        ShadowToast.reset();
        editor.findViewById(R.id.txv_edit_music_tag__save).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(main.getString(R.string.mp3_not_found), ShadowToast.getTextOfLatestToast());
        // Still 10 bytes long: the save wrote nothing into the file.
        assertEquals(10, night.length());

        editor.findViewById(R.id.rll_edit_music_tag__back).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, editorContainer().getChildCount());
    }

    /** Taps the song's more button in the tracks list, then the popup's edit-tag item. */
    private EditMusicTagView openEditor(String title) {
        ((View) songName(title).getParent().getParent()).findViewById(R.id.img_allsong_item__more).performClick();
        // The menu is the latest popup window shown.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.txv_popup_song_more__editTag).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The editor is expected as the container's first child.
        return (EditMusicTagView) editorContainer().getChildAt(0);
    }

    private ViewGroup editorContainer() {
        return main.findViewById(R.id.frl_activity_main__edit_tag);
    }

    private TextView songName(String title) {
        // The search starts from main_content, so only the main layout's views are searched.
        TextView name = find(main.findViewById(R.id.main_content), title);
        assertTrue(title, name != null);
        return name;
    }

    private static TextView find(View view, String title) {
        // Both the id and the exact text must match; thanks to the short-circuit, only song-name
        // views are ever cast to TextView.
        if (view.getId() == R.id.txv_item_song__name && title.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        // Null when absent; songName turns that into a failure naming the title.
        return null;
    }
}
