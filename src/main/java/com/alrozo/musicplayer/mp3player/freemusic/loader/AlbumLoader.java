/*
 * Builds album entries in the background from the media store album table and hands them to an
 * AlbumListener on the main thread. doInBackground walks the albums sorted by name and fills one
 * AlbumMusicMusicStruct per row. For each album it then runs a second query over all music tracks
 * to take a date and a duration from the first track of that album. Only albums whose chosen
 * duration is over 1000 are appended to the shared albums list, which onPostExecute passes to the
 * callback once the background work has finished.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.models.AlbumMusicMusicStruct;

import java.util.ArrayList;

final class AlbumLoader extends AsyncTask<Object, Object, Object> {
    final Context context;
    /**
     * Receives a new empty list from MediaUtils.loadAlbums; it is filled here and handed to the
     * callback as it is.
     */
    final ArrayList albums;
    final AlbumListener callback;

    AlbumLoader(Context context, ArrayList albums, AlbumListener callback) {
        this.context = context;
        this.albums = albums;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... args0) {
        try {
            Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
            String[] cols = new String[]{MediaStore.Audio.Albums._ID,
                    MediaStore.Audio.Albums.ALBUM,
                    MediaStore.Audio.Albums.ARTIST,
                    MediaStore.Audio.Albums.ALBUM_ART,
                    MediaStore.Audio.Albums.NUMBER_OF_SONGS};
            // Albums come back ordered by name ascending; a null cursor skips all work and leaves
            // the list empty.
            Cursor cursor = context.getContentResolver().query(uri, cols, null,
                    null, MediaStore.Audio.Albums.ALBUM + " ASC");
            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    try {
                        do {
                            AlbumMusicMusicStruct albumMusicMusicStruct = new AlbumMusicMusicStruct();
                            // The projection uses Albums constants while these lookups use Media
                            // ones; _ID, ALBUM and ARTIST have the same column names in both, so
                            // the indexes are found. getColumnIndex returns -1 for a missing
                            // column instead of throwing.
                            long id = cursor.getLong(cursor
                                    .getColumnIndex(MediaStore.Audio.Media._ID));
                            
                            albumMusicMusicStruct.setIdAlbum(id);

                            // Stays empty when getAlbumArtUri returns null, because toString then
                            // throws the NullPointerException caught below.
                            String uriString = "";

                            try {
                                uriString = MediaUtils.getAlbumArtUri(id).toString();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }

                            String nameAlbum = cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Audio.Media.ALBUM));

                            String nameAlbumArtist = cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Audio.Media.ARTIST));

                            String art = cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));

                            String numberSong = cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS));


                            albumMusicMusicStruct.setNameAlbum(nameAlbum);
                            albumMusicMusicStruct.setAlbArtist(nameAlbumArtist);
                            albumMusicMusicStruct.setAlbArt(art);
                            albumMusicMusicStruct.setNumberSonginAlbum(numberSong);
                            albumMusicMusicStruct.setUriAlbum(uriString);

                            // Zero means no usable track has been seen yet; it changes only if the
                            // first track of this album has a positive duration.
                            long duration = 0;
                            new ArrayList<>();

                            String[] projection = new String[]{
                                    MediaStore.Audio.Media.ALBUM_ID,
                                    MediaStore.Audio.Media.DATE_ADDED,
                                    MediaStore.Audio.Media.DURATION};

                            String selection = MediaStore.Audio.Media.IS_MUSIC
                                    + " != 0";

                            // This query runs again for every album row and is ordered by title,
                            // so "first track" below means the first track by title that belongs
                            // to this album.
                            Cursor musics = context.getContentResolver()
                                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                            projection,
                                            selection, null,
                                            MediaStore.Audio.Media.TITLE + " ASC");
                            if (musics != null && musics.moveToFirst()) {
                                do {

                                    long albumId = musics.getLong(musics
                                            .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));

                                    long date = musics.getLong(musics
                                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));

                                    // Only the first matching track counts: its duration, if
                                    // positive, and its date_added are kept, then the scan stops.
                                    // Example: album tracks "A" at 500 ms and "B" at 200000 ms
                                    // give a duration of 500, so the album is dropped at the 1000
                                    // check below.
                                    if (albumId == id) {
                                        long songDuration = musics.getLong(musics
                                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));

                                        if (songDuration > 0) {
                                            duration = songDuration;
                                        }
                                        // date_added is narrowed to int before it is stored.
                                        albumMusicMusicStruct.setDateAdded((int) date);
                                        break;
                                    }
                                } while (musics.moveToNext());

                            } else {
                                // With no music rows at all the date is 0; when rows exist but
                                // none belongs to this album, setDateAdded is not called.
                                albumMusicMusicStruct.setDateAdded(0);
                            }
                            if (musics != null) {
                                musics.close();
                            }


                            // MediaStore durations are in milliseconds; albums whose chosen track
                            // lasts 1000 ms or less, or that matched no track, are left out.
                            if ((duration > 1000)) {
                                albums.add(albumMusicMusicStruct);
                            }

                        } while (cursor.moveToNext());

                    } catch (Exception e) {

                        // An exception in any row ends the loop for the remaining albums, keeps
                        // those already added, and still reaches cursor.close below.
                        e.printStackTrace();
                    }
                }
                cursor.close();
            }
        } catch (IllegalArgumentException e) {

            e.printStackTrace();
        } catch (SQLiteException e) {

            e.printStackTrace();
        } catch (SQLException e) {

            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The return value carries nothing; results travel through the albums list.
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {

        // The callback runs only while MainActivity has an instance that is not finishing and at
        // least one album was added; otherwise nothing is delivered, not even an empty list.
        if(callback !=null && MainActivity.getInstance()!=null && !MainActivity.getInstance().isFinishing())
        {

            if(albums !=null && albums.size()>0) {
                if (albums.size() > 0) {

                    callback.onAlbumsLoaded(albums);

                }
            }
        }
        super.onPostExecute(result);
    }
}
