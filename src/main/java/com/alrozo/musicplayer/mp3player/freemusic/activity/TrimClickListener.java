/*
 * One object handles both clicks: the save button's View click opens a list dialog with this same
 * listener, and the list's DialogInterface click does the cut and save. Seconds become frame
 * indices through the sound file's sample rate and samples per frame. Whether the source is WAV
 * decides the extension and MIME type, and a toast reports success or failure.
 */
package com.alrozo.musicplayer.mp3player.freemusic.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.appzcloud.ffmpeg.SoundFile;

import java.io.File;

/**
 * The save button. With enough free space it asks which of saveTypes to save as (music, ringtone,
 * alarm, notification); the choice writes the frames between the markers to a new file of the
 * song's type under AudioEditorCutter/Trimmed, adds it to the media store flagged with that type
 * and, for all but music, makes it the device's default of that type.
 */
class TrimClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    /** The media store flags and RingtoneManager types in the order of saveTypes. */
    private static final String[] TYPE_COLUMNS = {MediaStore.Audio.Media.IS_MUSIC,
            MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION};
    /**
     * Read only when which is above 0, so entry 0 (music) never sets a device default.
     */
    private static final int[] DEFAULT_TYPES = {0, RingtoneManager.TYPE_RINGTONE,
            RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION};
    final RingdroidEditActivity activity;

    TrimClickListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    /** Does nothing until a song is loaded; too little space shows the low-space dialog. */
    @Override
    public void onClick(View v) {
        if (activity.soundFile == null) {
            return;
        }
        activity.checkFreeSpace();
        if (activity.hasFreeSpace) {
            new AlertDialog.Builder(activity).setTitle(R.string.save_as_text)
                    .setItems(activity.saveTypes.toArray(new String[0]), this).show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SoundFile soundFile = activity.soundFile;
        // Example: 44100 Hz with 1152 samples per frame gives about 38.28 frames per second.
        double framesPerSecond = (double) soundFile.getSampleRate() / soundFile.getSamplesPerFrame();
        // Adding 0.5 before the int cast rounds non-negative times to the nearest frame: 10 s at
        // 38.28 fps is 382.8, stored as 383.
        int startFrame = (int) (activity.selectionStartSec * framesPerSecond + 0.5);
        int endFrame = (int) (activity.selectionEndSec * framesPerSecond + 0.5);
        // Only the type string "WAV" chooses .wav and audio/wav; every other type is saved with
        // .mp3 and audio/mpeg.
        boolean wav = soundFile.getFiletype().equals("WAV");
        File folder = new File(Environment.getExternalStorageDirectory(), "AudioEditorCutter/Trimmed");
        File outFile = new File(folder, activity.outputName + (wav ? ".wav" : ".mp3"));
        // Everything from here to the success toast is in one try: any exception shows the failure
        // toast, and no step after the failing one runs.
        try {
            folder.mkdirs();
            // Writes endFrame - startFrame frames starting at startFrame; markers at 10 s and 40 s
            // at 38.28 fps give frames 383 to 1531, which is 1148 frames.
            soundFile.writeFile(outFile, startFrame, endFrame - startFrame);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, outFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, activity.outputName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, wav ? "audio/wav" : "audio/mpeg");
            // Read after writeFile, so the size is that of the written file.
            values.put(MediaStore.MediaColumns.SIZE, outFile.length());
            // Duration comes from the selected seconds, not from the written frames: 10 s to 40 s
            // gives 30000 ms.
            values.put(MediaStore.Audio.Media.DURATION,
                    (long) ((activity.selectionEndSec - activity.selectionStartSec) * 1000));
            // Exactly one flag is true, the one at the chosen index; choosing ringtone (1) sets
            // IS_RINGTONE true and the other three false.
            for (int i = 0; i < TYPE_COLUMNS.length; i++) {
                values.put(TYPE_COLUMNS[i], i == which);
            }
            Uri uri = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            // Static, so the last saved path outlives this activity instance.
            RingdroidEditActivity.savedPath = outFile.getAbsolutePath();
            // Only non-music choices set a device default, and they use the uri just inserted.
            if (which > 0) {
                RingtoneManager.setActualDefaultRingtoneUri(activity, DEFAULT_TYPES[which], uri);
            }
            Toast.makeText(activity, activity.getString(R.string.trim_saved_text, outFile.getName()),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.trim_failed_text, Toast.LENGTH_SHORT).show();
        }
    }
}
