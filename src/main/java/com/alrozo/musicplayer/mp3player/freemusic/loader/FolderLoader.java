/*
 * Groups music tracks by the directory that holds them and delivers one FolderMusicStruct per
 * directory name to a FolderListener. A single query over all music, ordered by title, collects a
 * folder name and a parent path for each track longer than 1000 ms into parallel lists. The names
 * are then deduplicated, and each distinct name takes the parent path of its first track, which
 * gives the folder's date and stored path; its song count is the number of kept tracks with that
 * name. onPostExecute hands the filled list on while the main activity is alive.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.models.FolderMusicStruct;

import java.io.File;
import java.util.ArrayList;

final class FolderLoader extends AsyncTask<Object, Object, Object> {

    final Context context;
    final ArrayList folders;
    final FolderListener callback;
    FolderLoader(Context context, ArrayList folders, FolderListener callback) {

         this.context = context;
         this.folders = folders;
         this.callback = callback;
    }


    @Override
    protected Object doInBackground(Object... args0) {

        try {
            ArrayList<FolderMusicStruct> folder = new ArrayList<>();
            ArrayList<String> parentPaths = new ArrayList<>();

            ArrayList<String> count = new ArrayList<>();
            // trackFolderNames and parentPaths are parallel: index i holds the folder name and the
            // directory of the i-th kept track.
            ArrayList<String> trackFolderNames = new ArrayList<>();
            ArrayList<String> folderNames = new ArrayList<>();

            String[] cols = new String[]{
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,MediaStore.Audio.Media.ALBUM_ID};


            String where = MediaStore.Audio.Media.IS_MUSIC + " != 0";
            // Ordering by title decides which track comes first for each folder name, and so which
            // directory represents that name.
            Cursor track = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    cols, where, null, MediaStore.Audio.Media.TITLE + " ASC");

            if (track != null) {
                if (track.moveToFirst()) {
                    do {

                        long duration = track.getLong(track
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        // Tracks of 1000 ms or less are counted in no folder.
                        if ((duration > 1000)) {

                            String path = track.getString(track
                                    .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                            // folderNames is deduplicated in place further down. trackFolderNames keeps
                            // one entry per track so the counts stay correct.
                            String folderName=MediaUtils.getFolderName(path);
                            folderNames.add(folderName);


                            trackFolderNames.add(folderName);
                            parentPaths.add(MediaUtils.getParentPath(path));
                        }

                    } while (track.moveToNext());



                }

                // Each distinct folder name is paired with the parent path of its first track, so
                // same-named folders in different places take the first one's path.
                ArrayList<String> distinctFolderNames = MediaUtils.removeDuplicates(folderNames);
                ArrayList<String> folderPaths = new ArrayList<>();
                for (String name : distinctFolderNames) folderPaths.add(parentPaths.get(trackFolderNames.indexOf(name)));
                for (int i = 0; i < distinctFolderNames.size(); i++) {
                    FolderMusicStruct folderMusicStruct = new FolderMusicStruct();
                    File folderParent = new File(folderPaths.get(i));
                    // Last modified time of the track's directory in milliseconds;
                    // File.lastModified gives 0 when the directory does not exist.
                    folderMusicStruct.setDate_added(folderParent.lastModified());
                    folderMusicStruct.setNameFolder(distinctFolderNames.get(i));
                    // The stored path is one level above the track's directory: for
                    // /storage/emulated/0/Music/a.mp3 the name is Music, folderPaths holds
                    // /storage/emulated/0/Music, and the path stored is /storage/emulated/0.
                    folderMusicStruct.setPath(MediaUtils.getParentPath(folderPaths.get(i)));
                    // Counts every kept track whose folder name matches, including tracks in other
                    // directories with the same name.
                    folderMusicStruct.setNumberSongOfFolder(MediaUtils.countOccurrences(trackFolderNames, distinctFolderNames.get(i)));

                    folders.add(folderMusicStruct);
                }

                track.close();

            }
        } catch (IllegalArgumentException e) {

            e.printStackTrace();
        } catch (SQLiteException e) {

            e.printStackTrace();
        } catch (SQLException e) {

            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        // Delivers only with a live, non-finishing MainActivity and at least one folder; otherwise
        // nothing is called.
        if(callback !=null && MainActivity.getInstance()!=null && !MainActivity.getInstance().isFinishing()) {
            if (folders !=null && folders.size()>0) {

                if (folders != null && folders.size() > 0) {
                    callback.onFoldersLoaded(folders);
                }
            }
        }
    }
}
