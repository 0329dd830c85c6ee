/*
 * Asks the user for a playlist name in an AlertDialog built from the dialog_create_playlist
 * layout, and reports the typed text or a cancel to a PlaylistDialogListener. The constructor
 * inflates the layout, sets it as the dialog's view and wires both buttons to this dialog's
 * onClick. When a listener has been set, it receives every button click and closing the dialog is
 * left to it. With no listener, either button just cancels the dialog.
 */
package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;

public class CreatePlaylistDialog extends AlertDialog implements View.OnClickListener {

    private EditText nameInput;
    private TextView cancelButton, okButton;
    private PlaylistDialogListener listener;
    private View dialogView;

    public CreatePlaylistDialog(Context context) {
        super(context);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_create_playlist, null);
        setView(dialogView);
        bindViews();
    }


    private void bindViews() {

        nameInput = dialogView.findViewById(R.id.et_name_album);
        cancelButton = dialogView.findViewById(R.id.tv_cancel_dialog_create_name_album);
        okButton = dialogView.findViewById(R.id.tv_ok_dialog_create_name_album);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public EditText getNameInput() {
        return nameInput;
    }

    public void setListener(PlaylistDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, the cancel case falls through into the OK case, reaches break and
        // ends at cancel(). Clicks on any other view return without cancelling.
        switch (view.getId()) {
            case R.id.tv_cancel_dialog_create_name_album:
                if (listener != null) {
                    listener.onCancel();
                    return;
                }
            case R.id.tv_ok_dialog_create_name_album:
                if (listener != null) {
                    String name = nameInput.getText().toString();
                    listener.onConfirm(name);
                    return;
                }
                break;
            default:
                return;
        }
        this.cancel();
    }
}
