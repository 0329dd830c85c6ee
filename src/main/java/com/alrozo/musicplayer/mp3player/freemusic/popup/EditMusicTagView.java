/*
 * Full-screen popup for editing a song's title, album and artist. create inflates the layout and
 * records the host group through setTag. show stores the song, empties the host, adds this view,
 * binds its children and reads the song file with jaudiotagger to decide whether saving is
 * allowed. onClick checks the three fields and starts SaveTagTask only after a successful read.
 * hide animates out, clears the song and unregisters from EventBus, so a new show with a song is
 * needed before the next edit.
 */
package com.alrozo.musicplayer.mp3player.freemusic.popup;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.animation.AnimationHelper;
import com.alrozo.musicplayer.mp3player.freemusic.utils.DebounceUtils;
import com.alrozo.musicplayer.mp3player.freemusic.utils.KeyboardUtils;
import com.alrozo.musicplayer.mp3player.freemusic.utils.ResourceUtils;
import com.alrozo.musicplayer.mp3player.freemusic.util.ToastUtils;
import com.alrozo.musicplayer.mp3player.freemusic.models.EventBusEntity;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.io.File;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.TagException;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditMusicTagView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    EditText titleEdit;
    EditText albumEdit;
    EditText artistEdit;
    ViewGroup parentGroup;
    RelativeLayout dimBackground;
    SongsMusicStruct song;
    /**
     * Non-null only after loadTags has read the song file; onClick uses it to decide whether
     * saving may start.
     */
    AudioFile audioFile;
    File songFile;
    private EditMusicTagView rootView;
    private ImageButton backButton;
    private TextView saveText;
    /**
     * Set by show and hide and returned by isVisible; it does not check whether the view is
     * actually attached.
     */
    private boolean visible = false;
    Context context;

    public EditMusicTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOnTouchListener(new TouchBlocker(this));
    }

    public static EditMusicTagView create(Context context, ViewGroup parentGroup) {
        EditMusicTagView v = (EditMusicTagView) LayoutInflater.from(context).inflate(R.layout.edit_music_tag_layout, null);
        v.setTag(parentGroup);
        return v;
    }

    /**
     * Asks the media scanner to rescan a single path, passing this view to the completion
     * listener; any exception is printed and swallowed.
     */
    void scanFile(Context context, String path) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, new ScanCompletedListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void attachAndShow() {
        // Removes every child of the host first, so this popup replaces whatever was shown there.
        if (parentGroup.getChildCount() > 0)
            parentGroup.removeAllViews();
        try {
            // Checked first because EventBus throws if the same subscriber registers twice.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        parentGroup.addView(this);
        // Children are looked up again and listeners set again on each show, after the view is in
        // the host.
        bindViews();
    }

    private void bindViews() {
        rootView = findViewById(R.id.edit_music_tag__root);
        backButton = findViewById(R.id.rll_edit_music_tag__back);
        titleEdit = findViewById(R.id.edit_edit_music_tag__title);
        albumEdit = findViewById(R.id.edit_edit_music_tag__album);
        artistEdit = findViewById(R.id.edit_edit_music_tag__artist);
        saveText = findViewById(R.id.txv_edit_music_tag__save);
        dimBackground = findViewById(R.id.rll_edit_music_tag__dimBackground);
        saveText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        loadTags();
    }

    private void loadTags() {

        // Outside the try, so a null song or null path throws here; show sets song before this is
        // reached.
        songFile = new File(song.getSongpath());
        try {
            // audioFile is left null after a failed read (a missing file, or one that isn't audio)
            // or a NullPointerException; any other exception propagates once the finally block has run.
            audioFile = new AudioFileIO().readFile(songFile);
        } catch (IOException | CannotReadException | TagException | ReadOnlyFileException | InvalidAudioFrameException e) {
            e.printStackTrace();
            audioFile = null;
        } catch (NullPointerException e) {
                e.printStackTrace();
                audioFile = null;
        } finally {
            // Fill the fields only when the file could be read as audio
            if (audioFile != null) {
                try {
                    titleEdit.setText(song.getNameSong());
                    albumEdit.setText(song.getAlbum());
                    artistEdit.setText(song.getNameArtist());
                    // Focus moves to the title and the keyboard opens only when the read
                    // succeeded.
                    titleEdit.requestFocus();
                    KeyboardUtils.showKeyboard(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while filling the fields also blocks saving, because it clears
                    // audioFile.
                    audioFile = null;
                }
            } else {
                ToastUtils.showToast(context, context.getString(R.string.mp3_not_found));
                // Clearing stops values from an earlier song staying in the fields.
                titleEdit.setText(null);
                albumEdit.setText(null);
                artistEdit.setText(null);
            }
        }
    }


    public void hide() {
        AnimationHelper.animate(this, ResourceUtils.getAnimation(context), 300, new DismissAnimationListener(this));
        // This state is reset at once, while the animation started above is still running.
        visible = false;
        song = null;
        try {
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void show(SongsMusicStruct song) {
        AnimationHelper.animate(this, ResourceUtils.getAnimation(context), 300);
        // Must be set before attachAndShow, because loadTags, reached through bindViews, reads it.
        this.song = song;
        visible = true;
        attachAndShow();
        this.requestLayout();
    }

    public boolean isVisible() {
        return visible;
    }


    @Subscribe
    public void getEventBus(EventBusEntity event) {
        switch (event.getCommand()) {

        }
    }

    public void onClick(View v) {
        if (v == backButton) {
            hide();
        } else if (v == saveText) {
            // Debouncing runs before validation, so it applies to every save tap, including taps
            // that fail the checks.
            DebounceUtils.debounceClick(new Handler(), saveText, 500);
            // Checks run in the order title, album, artist, and only the first empty one is
            // reported; for example, an empty album and an empty artist show only the album
            // message.
            if (titleEdit.getText().length() == 0) {
                ToastUtils.showToast(context, context.getString(R.string.please_enter_the_song_name));
            }else if (albumEdit.getText().length() == 0) {
                ToastUtils.showToast(context, context.getString(R.string.please_enter_album_name));
            }else if (artistEdit.getText().length() == 0) {
                ToastUtils.showToast(context, context.getString(R.string.pleasr_enter_artist_name));
            } else if (audioFile != null) {
                new SaveTagTask(new SaveTagCallback(this)).execute();
            } else {
                ToastUtils.showToast(context, context.getString(R.string.mp3_not_found));
            }
        }
    }

    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    // Consumes all touches so they do not reach the views underneath
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void setTag(Object tag) {
        // The host is recorded before the tag is stored; a tag that is not a ViewGroup leaves the
        // earlier host in place.
        if (tag instanceof ViewGroup) {
            parentGroup = (ViewGroup) tag;
        }
        super.setTag(tag);
    }
}
