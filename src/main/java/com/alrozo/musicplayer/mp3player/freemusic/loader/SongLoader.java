/*
 * Loads the device's audio tracks in the background for the full song list and delivers them to a
 * SongsListener on the main thread. One query, ordered by title, skips alarm, notification,
 * ringtone and podcast audio and anything under 30 seconds. Each row becomes a SongsMusicStruct
 * carrying ids, path, album, dates and an album art URI, and is appended to the shared songs list.
 * onPostExecute passes the list on when the main activity is alive and the list is not empty;
 * MediaUtils.loadFolderSongs also uses this loader through SongsForwarder.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

final class SongLoader extends AsyncTask<Object, Object, Object> {


    final Context context;
    final ArrayList songs;
    final SongsListener callback;

    SongLoader(Context context, ArrayList songs, SongsListener callback) {
         this.context = context;
         this.songs = songs;
         this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... args0) {

        try {
        String[] cols = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.DATE_MODIFIED
        };

        // Keeps only tracks of at least 30000 ms (30 seconds) that are not flagged as alarm,
        // notification, ringtone or podcast; there is no IS_MUSIC test, so other audio without
        // these flags is included.
        String where = MediaStore.Audio.Media.IS_ALARM+ " == 0 AND " + MediaStore.Audio.Media.IS_NOTIFICATION+ " == 0 AND "
                + MediaStore.Audio.Media.IS_RINGTONE+ " == 0 AND " + MediaStore.Audio.Media.IS_PODCAST + " == 0 AND "+ MediaStore.Audio.Media.DURATION + ">= 30000";

        String sortOrder = MediaStore.Audio.Media.TITLE + " ASC";
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cols,
                where, null, sortOrder);

            if (cursor != null) {


                if (cursor.moveToFirst()) {
                    do {


                        SongsMusicStruct music = new SongsMusicStruct();

                        long id = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media._ID));

                        String nameArtist = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));

                        long duration = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));


                        String path = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                        String nameSong = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));

                        String album = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));

                        // Boxed because getAlbumArtUri takes a Long.
                        Long album_id = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));

                        long dateAdded = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));

                        long dateModified = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));

                        // Stays empty when getAlbumArtUri returns null and toString throws the
                        // NullPointerException caught below.
                        String uri= "";
                        try {

                            uri = MediaUtils.getAlbumArtUri(album_id).toString();
                        } catch (NullPointerException e) {

                        }

                        music.setDurationSong(duration);
                        music.setDisplay("");
                        music.setNameArtist(nameArtist);
                        music.setSongpath(path);
                        music.setNameSong(nameSong);
                        music.setIdSong(id);
                        music.setAlbum(album);
                        music.setIdAbum(album_id);
                        // Both dates are copied as the media store stores them, in seconds since
                        // the epoch.
                        music.setDate_added(dateAdded);
                        music.setDate_modified(dateModified);
                        music.setUriAvataAlbum(uri);

                        if(music.getDurationSong()>=1000)
                        {
                            songs.add(music);
                        }

                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (IllegalArgumentException e) {

            e.printStackTrace();
        } catch (SQLiteException e) {

            e.printStackTrace();
        } catch (SQLException e) {

            e.printStackTrace();
        }
            catch (Exception e) {

            // Any failure is logged and ends the loop; songs added before it stay in the list and
            // are still delivered.
            e.printStackTrace();
            }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // The callback runs only while MainActivity is alive and not finishing, and only if at
        // least one song was loaded.
        if(callback !=null && MainActivity.getInstance()!=null && !MainActivity.getInstance().isFinishing()) {

            if (songs !=null && songs.size()>0) {

                if (songs != null && songs.size() > 0) {
                    callback.onSongsLoaded(songs);

                }


            }
        }
    }
}
