/*
 * Builds artist entries in the background from the media store artists table and delivers them to
 * an ArtistListener. For each artist, sorted by name, it reads the id, name and album and track
 * counts, then scans all music tracks ordered by title for the first whose artist text equals that
 * name. That track supplies the album art URI and date_added. Every artist row is appended to the
 * shared list whether or not a track matched, and onPostExecute passes the list on when it is not
 * empty, without checking MainActivity's state.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.alrozo.musicplayer.mp3player.freemusic.models.ArtistMusicStruct;

import java.util.ArrayList;

final class ArtistLoader extends AsyncTask<Object, Object, Object> {
    final Context context;
    final ArrayList artists;
    final ArtistListener callback;

    ArtistLoader(Context context, ArrayList artists, ArtistListener callback) {
        this.context = context;
        this.artists = artists;
        this.callback = callback;

    }

    @Override
    protected Object doInBackground(Object... args0) {

        try {

            String[] cols = new String[]{
                    MediaStore.Audio.Artists._ID,
                    MediaStore.Audio.Artists.ARTIST,
                    MediaStore.Audio.Artists.NUMBER_OF_TRACKS,
                    MediaStore.Audio.Artists.NUMBER_OF_ALBUMS

            };

            ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {

                // A null resolver or null cursor leaves the list empty and nothing is delivered.
                Cursor artistCursor = resolver.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, cols, null, null, "artist ASC");
                if (artistCursor != null) {

                    // A MergeCursor over a single cursor yields the same rows as artistCursor
                    // itself.
                    Cursor[] cursors = {artistCursor};
                    MergeCursor cursor = new MergeCursor(cursors);
                    if (cursor.moveToFirst()) {
                        do {


                            ArtistMusicStruct artistMusicStruct = new ArtistMusicStruct();

                            long artistId = cursor.getLong(cursor
                                    .getColumnIndexOrThrow(MediaStore.Audio.Artists._ID));

                            String artistName = cursor.getString(cursor
                                    .getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST));

                            // These literal names are the column names behind NUMBER_OF_ALBUMS and
                            // NUMBER_OF_TRACKS in the projection.
                            long numberAlbum = cursor.getLong(cursor
                                    .getColumnIndexOrThrow("number_of_albums"));

                            long numberSong = cursor.getLong(cursor
                                    .getColumnIndexOrThrow("number_of_tracks"));


                            artistMusicStruct.setIdArtists(artistId);
                            artistMusicStruct.setStrArtist(artistName);
                            artistMusicStruct.setNumberAlbumOfArtist(numberAlbum);
                            artistMusicStruct.setNumberSongOfArtist(numberSong);

                            String[] projection = new String[]{
                                    MediaStore.Audio.Media.ARTIST,
                                    MediaStore.Audio.Media.ALBUM_ID,
                                    MediaStore.Audio.Media.DATE_ADDED};

                            String selection = MediaStore.Audio.Media.IS_MUSIC
                                    + " != 0";

                            // This query runs once per artist; ordering by title decides which
                            // matching track supplies the art and the date.
                            Cursor c = context.getContentResolver().query(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    projection, selection, null,
                                    MediaStore.Audio.Media.TITLE + " ASC");

                            // With no music rows the artist gets an empty URI and date 0; when
                            // rows exist but none match, neither field is set.
                            if (c == null || !c.moveToFirst()) {
                                artistMusicStruct.setUriString("");
                                artistMusicStruct.setDate_added(0);
                                if (c != null) c.close();
                            } else {


                                if (c.moveToFirst()) {
                                    do {

                                        String songArtist = c.getString(c
                                                .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));

                                        long albumId = c
                                                .getLong(c
                                                        .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));

                                        long dateAdded = c
                                                .getLong(c
                                                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));


                                        // The match is exact and case sensitive, and an artist
                                        // with a null name never matches any track.
                                        if (artistName != null) {
                                            if (artistName.equals(songArtist)) {

                                                // albumId is a primitive long, so the boxed id is
                                                // never null here and getAlbumArtUri returns a URI.
                                                artistMusicStruct.setUriString(MediaUtils.getAlbumArtUri(albumId).toString());
                                                artistMusicStruct.setDate_added(dateAdded);

                                                break;
                                            }
                                        }
                                    } while (c.moveToNext());
                                }
                                c.close();
                            }

                            // Added whether or not a matching track was found.
                            artists.add(artistMusicStruct);

                        } while (cursor.moveToNext());

                        cursor.close();
                    }
                    cursor.close();
                    artistCursor.close();
                }
            }

        } catch (
                IllegalArgumentException e) {
            e.printStackTrace();
        } catch (
                SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Any exception is logged and ends the scan; artists added before it stay in the list and
        // are still delivered.
        return null;

    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Delivery needs only a callback and at least one artist.
        if (callback != null && artists.size() > 0) {
            callback.onArtistsLoaded(artists);
        }
    }

}
