package com.alrozo.musicplayer.mp3player.freemusic.loader;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.playlists.PlaylistCreatedCallback;
import com.alrozo.musicplayer.mp3player.freemusic.playlists.PlaylistMembers;
import com.alrozo.musicplayer.mp3player.freemusic.models.Playlist;
import com.alrozo.musicplayer.mp3player.freemusic.util.SpecialPlaylist;

import java.util.ArrayList;

public class PlaylistsLoader {
    /**
     * Delete a playlist from the media store.
     *
     * @param context    The {@link Context} to use
     * @param playlistId The id of the playlist to delete
     */
    public static void deletePlaylist(Context context,
                                      long playlistId) {
        Uri uri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
        // playlistId is a long, so the IN clause only ever holds one number.
        context.getContentResolver().delete(uri, "_id IN (" + playlistId + ")", null);
    }

    /**
     * Adds the built-in smart playlists to the given list.
     *
     * @param context   The {@link Context} to use
     * @param arrayList The list to add to
     */
    private static void addDefaultPlaylists(Context context,
                                            ArrayList<Playlist> arrayList) {
        // These three entries must stay first, because PlaylistLoadTask inserts the favorites
        // playlist at index 3, right behind them. Their size is given as -1.
        Resources resources = context.getResources();
        arrayList.add(new Playlist(SpecialPlaylist.RecentlyAdded.playlistId, resources.getString(SpecialPlaylist.RecentlyAdded.titleResId),
                -1, System.currentTimeMillis()));
        arrayList.add(new Playlist(SpecialPlaylist.RecentlyPlayed.playlistId, resources.getString(SpecialPlaylist.RecentlyPlayed.titleResId),
                -1, System.currentTimeMillis()));
        arrayList.add(new Playlist(SpecialPlaylist.MostPlayed.playlistId, resources.getString(SpecialPlaylist.MostPlayed.titleResId), -1, System.currentTimeMillis()));
    }

    /**
     * Makes sure the favorites playlist exists, then loads all playlists
     * and passes them to the listener.
     *
     * @param context              The {@link Context} to use
     * @param isAddDefaultPlaylist Whether the built-in smart playlists are added first
     * @param listener             Receives the loaded playlists
     */
    public static void loadPlaylists(Context context, boolean isAddDefaultPlaylist,
                                     PlaylistsListener listener) {
        // Filled now with the defaults, and later, on a background thread, with the stored
        // playlists.
        ArrayList<Playlist> arrayList = new ArrayList<>();

        // add list items
        if (isAddDefaultPlaylist) {
            addDefaultPlaylists(context, arrayList);
        }

        // Creating the favorites playlist first ensures it exists. If it already does, the
        // callback gets -1 and loading still proceeds.
        PlaylistCreatedCallback callback = new PlaylistCreatedHandler(context, arrayList, listener);
        PlaylistMembers.createPlaylist(context, context.getResources().getString(R.string.favorites), callback);
    }

    static Cursor queryPlaylistsCursor(Context context) {
        // PlaylistLoadTask reads columns by index, so the order _id, name, date_added must not
        // change. Rows are sorted by name.
        return context.getContentResolver().query(
                MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "name", "date_added"},
                null,
                null,
                "name");
    }
}
