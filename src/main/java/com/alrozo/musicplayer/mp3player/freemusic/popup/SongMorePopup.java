/*
 * Full-width popup with actions for one song: ringtone, tag editing, share, delete and cancel. One
 * click handler compares the clicked view with each held TextView. For any of the five it runs the
 * action and then closes the popup. Delete hands the song id to DeleteSongTask on the thread pool.
 */
package com.alrozo.musicplayer.mp3player.freemusic.popup;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.util.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.util.ToastUtils;

public class SongMorePopup extends PopupWindow implements View.OnClickListener {
    /**
     * Package-private so DeleteSongTask can read the context and song from its worker thread, even
     * after this popup is dismissed.
     */
    Context context;
    SongsMusicStruct song;
    private View contentView;
    private TextView cancelText, shareText, deleteText, ringtoneText, editTagText;
    public SongMorePopup(Context context, SongsMusicStruct song) {
        this.context = context;
        this.song = song;
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_song_more, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimationBottom);


        ringtoneText = contentView.findViewById(R.id.txv_popup_song_more__setRingtone);
        shareText = contentView.findViewById(R.id.txv_popup_song_more__share);
        deleteText = contentView.findViewById(R.id.txv_popup_song_more__delete);
        cancelText = contentView.findViewById(R.id.txv_popup_song_more__cancel);
        editTagText = contentView.findViewById(R.id.txv_popup_song_more__editTag);

        shareText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        ringtoneText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        editTagText.setOnClickListener(this);
    }

    private void deleteSong(long idSong) {
        // THREAD_POOL_EXECUTOR runs this delete in parallel instead of queuing it behind other
        // AsyncTasks on the default serial executor.
        new DeleteSongTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,idSong);
    }
    @Override
    public void onClick(View view) {
        if (view == ringtoneText) {
            MediaUtils.setRingtone(context, song);
            ToastUtils.showToast(context, context.getString(R.string.this_song_was_set_to_default_ringtone));
        } else if (view == editTagText) {

            // The cast needs the context to be an Activity, because the tag editor is mounted in
            // that activity's frl_activity_main__edit_tag frame; any other Context throws
            // ClassCastException.
            EditMusicTagView.create(context, ((Activity) context).findViewById(R.id.frl_activity_main__edit_tag)).show(song);
        } else if (view == shareText) {
            MediaUtils.shareSong(context,song.getSongpath());
        } else if (view == deleteText) {
            deleteSong(song.getIdSong());
        }

        else if (view != cancelText) {
            // Reached only for a view that is none of the five; every other branch, cancel
            // included, falls through to dismiss.
            return;
        }
        // Dismissing right after deleteSong does not stop the task, which keeps its own reference
        // to this popup.
        dismiss();

    }
}
