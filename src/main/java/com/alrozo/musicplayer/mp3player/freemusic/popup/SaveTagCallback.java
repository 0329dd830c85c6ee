/*
 * The constructor copies the three texts. saveTags then writes them to the file through
 * jaudiotagger and returns whether that worked. onTagsSaved takes that result and either rescans
 * the file and closes the editor, or shows a toast. The constructor must run on the main thread
 * because it reads the EditText views.
 */
package com.alrozo.musicplayer.mp3player.freemusic.popup;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.util.ToastUtils;

import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

/**
 * Saves the editor's title, album and artist into the song's file, then has the file scanned
 * again so the media store and the lists show the new names. The texts are taken when the save
 * is asked for, on the main thread.
 */
class SaveTagCallback {
    final EditMusicTagView view;
    final String title;
    final String album;
    final String artist;

    SaveTagCallback(EditMusicTagView view) {
        this.view = view;
        // Copied to strings, so edits made after this point do not change what is saved.
        title = view.titleEdit.getText().toString();
        album = view.albumEdit.getText().toString();
        artist = view.artistEdit.getText().toString();
    }

    /**
     * Sets the three fields on the file's tag, making a tag where the file has none, and writes
     * the file. Returns false when the file could not be written.
     */
    boolean saveTags() {
        try {
            // A file without a tag gets a default one here, so the setField calls have a tag to
            // work on.
            Tag tag = view.audioFile.getTagOrCreateAndSetDefault();
            tag.setField(FieldKey.TITLE, title);
            tag.setField(FieldKey.ALBUM, album);
            tag.setField(FieldKey.ARTIST, artist);
            // commit writes the tag into the file on disk; until then the change exists only in
            // memory.
            view.audioFile.commit();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A saved file is scanned again and the editor closes; otherwise the editor stays open and
     * says the file could not be saved.
     */
    void onTagsSaved(boolean saved) {
        if (saved) {
            // Rescanning by absolute path makes the media store read the new tag values.
            view.scanFile(view.context, view.songFile.getAbsolutePath());
            view.hide();
        } else {
            // The editor stays open, so the user can try again.
            ToastUtils.showToast(view.context, view.context.getString(R.string.tag_not_saved));
        }
    }
}
