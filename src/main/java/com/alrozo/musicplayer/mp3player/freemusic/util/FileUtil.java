/*
 * Deletes the file at a path, returning false when nothing was deleted.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import java.io.File;

public class FileUtil {
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.delete();

    }
}
