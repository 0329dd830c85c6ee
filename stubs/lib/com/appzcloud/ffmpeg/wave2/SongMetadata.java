// Stand-in for the audio editor library's song metadata (com.appzcloud.ffmpeg), which can't be
// had: the title that the media store holds for a file, else the file's name without its
// extension.
package com.appzcloud.ffmpeg.wave2;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

public class SongMetadata {
    public String title;

    public SongMetadata(Context context, String path) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE}, MediaStore.Audio.Media.DATA + "=?",
                new String[]{path}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                title = cursor.getString(0);
            }
            cursor.close();
        }
        if (title == null || title.length() == 0) {
            title = new File(path).getName();
            if (title.lastIndexOf('.') > 0) {
                title = title.substring(0, title.lastIndexOf('.'));
            }
        }
    }
}
