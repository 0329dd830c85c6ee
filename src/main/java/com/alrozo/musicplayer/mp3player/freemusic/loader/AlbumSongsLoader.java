/*
 * Loads the music tracks of one album in the background and delivers them to a SongsResultListener
 * on the main thread. doInBackground queries the media table filtered by the album id, turns every
 * row into a SongsMusicStruct carrying its album art URI, and appends it to the shared songs list.
 * onPostExecute then hands that list to the callback if the main activity is still alive and the
 * list is not empty.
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

final class AlbumSongsLoader extends AsyncTask<Object, Object, Object> {

    /**
     * Media store album id, compared against the album_id column in the query.
     */
    final long albumId;
    final Context context;
    final ArrayList songs;
    final SongsResultListener callback;

    AlbumSongsLoader(long albumId, Context context, ArrayList songs, SongsResultListener callback) {
        this.albumId = albumId;
        this.context = context;
        this.songs = songs;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... args0) {

        try {
            // albumId is a long, so only digits are concatenated into the SQL; IS_MUSIC != 0 keeps
            // out audio not marked as music. No duration limit is applied in this loader.
            String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0 AND album_id == " + albumId;
            String[] projection = new String[]{
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ALBUM_ID};

            // No sort order is passed, so rows come in the provider's default order.
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, selection, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SongsMusicStruct music = new SongsMusicStruct();
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                        String nameArtist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));

                        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));

                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                        String nameSong = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));

                        String album = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));

                        Long album_id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));

                        // Stays empty when getAlbumArtUri returns null, since calling toString on
                        // that null throws the NullPointerException caught below.
                        String uri = "";

                        try {
                            uri = MediaUtils.getAlbumArtUri(album_id).toString();
                        } catch (NullPointerException e) {
                            //Nothing to do
                        }

                        music.setDurationSong(duration);
                        // Display text is set to empty for every song.
                        music.setDisplay("");
                        music.setNameArtist(nameArtist);
                        music.setSongpath(path);
                        music.setNameSong(nameSong);
                        music.setIdSong(id);
                        music.setAlbum(album);
                        music.setIdAbum(album_id);
                        music.setUriAvataAlbum(uri);
                        songs.add(music);

                    } while (cursor.moveToNext());
                }

                // Only IllegalArgumentException, SQLiteException and SQLException are caught
                // below; other exceptions leave this method.
                cursor.close();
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
        // Delivers only when MainActivity has a live instance that is not finishing and at least
        // one song was found.
        if (callback != null && MainActivity.getInstance() != null && !MainActivity.getInstance().isFinishing()) {
            if (songs != null && songs.size() > 0) {
                if (songs != null && songs.size() > 0) {
                    callback.onSongsReceived(songs);
                }
            }
        }
    }
}
