/*
 * Entry points that start the background loaders, plus the path and URI helpers those loaders
 * share. Each load method creates a new empty list, passes it with the caller's listener to a new
 * AsyncTask, and starts it, so results arrive later through the listener on the main thread.
 * Because AsyncTask.execute has to be called from the main thread, so do these methods. The static
 * helpers build album art URIs from album ids and split file paths into folder names and parent
 * paths.
 */
package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.alrozo.musicplayer.mp3player.freemusic.models.AlbumMusicMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.ArtistMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.FolderMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

public class MediaUtils {

    /**
     * Each call gets its own new list, so two loads in flight do not write into the same one.
     */
    public static void loadSongsByAlbum(Context c, long idAlbum, SongsResultListener callback) {
        ArrayList<SongsMusicStruct> songs = new ArrayList<>();
        new AlbumSongsLoader(idAlbum, c, songs, callback).execute();
    }

    public static void loadFolders(Context c, FolderListener callback) {
        ArrayList<FolderMusicStruct> folders = new ArrayList<>();
        new FolderLoader(c, folders, callback).execute();
    }

    public static void loadAlbums(Context c, AlbumListener callback) {
        ArrayList<AlbumMusicMusicStruct> lstAlbum = new ArrayList<>();
        new AlbumLoader(c, lstAlbum, callback).execute();
    }

    public static void loadArtists(Context c, ArtistListener callback) {
        ArrayList<ArtistMusicStruct> lstArtists = new ArrayList<>();
        new ArtistLoader(c, lstArtists, callback).execute();
    }

    public static void loadSongs(Context c, SongsListener callback) {
        ArrayList<SongsMusicStruct> lstSongs = new ArrayList<>();
        new SongLoader(c, lstSongs, callback).execute();
    }

    public static void loadArtistSongs(Context c, String artist, SongsDeliveryListener callback) {
        ArrayList<SongsMusicStruct> lstSongs = new ArrayList<>();
        new ArtistSongsLoader(artist, c, lstSongs, callback).execute();
    }

    /**
     * Loads every song first. The SongsForwarder then receives the full list together with this
     * folder name and list, so no per-folder query is made here.
     */
    public static void loadFolderSongs(Context c, String folderName, SongsCallback callback) {
        ArrayList<SongsMusicStruct> lstSongs = new ArrayList<>();
        loadSongs(c, new SongsForwarder(folderName, lstSongs, callback));
    }

    /**
     * Counts entries equal to item. item must not be null, because equals is called on it. For
     * example ["Music","Download","Music"] and "Music" gives 2.
     */
    static int countOccurrences(ArrayList<String> list, String item) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (item.equals(list.get(i))) {
                count += 1;
            }
        }
        return count;
    }

    public static Uri getAlbumArtUri(Long album_id) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        final String ART_CONTENT_URI = "content://media/external/audio/albumart";
        Uri sArtworkUri = Uri.parse(ART_CONTENT_URI);
        try {
            return ContentUris.withAppendedId(sArtworkUri, album_id);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Removes later copies in place and returns the same list, keeping each value's first
     * occurrence in its original order. Looping over a snapshot allows removal during the loop;
     * each duplicate in the snapshot removes one last occurrence. Example: [A,B,A,A] becomes
     * [A,B,A] and then [A,B].
     */
    static ArrayList<String> removeDuplicates(ArrayList<String> array) {

        for (Object obj : array.toArray()) {

            if (array != null) {

                if (array.indexOf(obj) != array.lastIndexOf(obj)) {
                    array.remove(array.lastIndexOf(obj));
                }

            }
        }
        return array;
    }


    /**
     * Returns the name of the directory holding the file: /storage/emulated/0/Music/a.mp3 gives
     * Music, and a file directly under /storage/emulated/0/ gives "0", shown as External Storage.
     * A path with no slash makes substring throw StringIndexOutOfBoundsException, caught by the
     * last clause to give <unknown>; null gives "".
     */
    static String getFolderName(String item) {
        String nameFolder = "";
        if (item != null) {
            try {

                String path = item.substring(0, item.lastIndexOf("/"));
                nameFolder = path.substring(path.lastIndexOf("/") + 1, path.length());

                if (nameFolder.equals("0")) {
                    nameFolder = "External Storage";
                }
            } catch (IllegalArgumentException e) {

                e.printStackTrace();
            }
            catch (SQLiteException e) {
                e.printStackTrace();
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
            catch (Exception ex) {
                nameFolder = "<unknown>";
            }
        }
        return nameFolder;
    }

    /**
     * Returns everything before the last slash, so /a/b/c.mp3 gives /a/b; null or empty input
     * gives "". A non-empty string without a slash makes substring throw, and that is not caught
     * here.
     */
    static String getParentPath(String item) {

        if (item != null && !item.equals("")) {

            return item.substring(0, item.lastIndexOf("/"));
        } else {
            return "";
        }
    }
}
