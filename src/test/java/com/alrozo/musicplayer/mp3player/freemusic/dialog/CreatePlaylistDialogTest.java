/*
 * Checks CreatePlaylistDialog on a plain activity: OK passes the typed text to the listener, and
 * with no listener set, Cancel closes the dialog.
 */
package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alrozo.musicplayer.mp3player.freemusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreatePlaylistDialogTest {

    private static CreatePlaylistDialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CreatePlaylistDialog dialog = new CreatePlaylistDialog(activity);
        dialog.show();
        // Lets show() finish its layout before views are looked up.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void okHandsTheTypedNameToTheListenerAndLeavesClosingToIt() {
        CreatePlaylistDialog dialog = open();
        final List<String> names = new ArrayList<>();
        dialog.setListener(new PlaylistDialogListener() {
            public void onCancel() { names.add("cancel"); }
            public void onConfirm(String name) { names.add(name); }
        });
        // The spaces are kept: the listener receives the text exactly as typed, untrimmed.
        dialog.getNameInput().setText(" Road trip ");
        dialog.findViewById(R.id.tv_ok_dialog_create_name_album).performClick();
        assertEquals("[ Road trip ]", names.toString());
        // OK alone does not dismiss; closing is left to the listener.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void withoutAListenerCancelClosesTheDialog() {
        CreatePlaylistDialog dialog = open();
        // No setListener call has been made, so the dialog's own fallback handles Cancel.
        dialog.findViewById(R.id.tv_cancel_dialog_create_name_album).performClick();
        assertFalse(dialog.isShowing());
    }
}
