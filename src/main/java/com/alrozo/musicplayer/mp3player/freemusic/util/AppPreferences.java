/*
 * Reads and writes app settings and counters in the default shared preferences, and keeps two song
 * lists as Gson JSON in a separate private file named "S9MUSIC". Each getter supplies its own
 * default when the key is missing, so a first run acts as if the value were set: the equalizer is
 * on and the rate-dialog threshold is 10. Until they are first saved, the last-played and
 * most-played lists fall back to a fresh MediaStore scan through MediaUtils.getAllSongs. Setters
 * write in the background with apply(), except setStars, which uses commit().
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AppPreferences {

    /**
     * Writes synchronously through commit(), so the returned boolean tells whether the value
     * reached storage.
     */
    public static boolean setStars(Context context, int stars) {
        SharedPreferences.Editor editor = null;
        if (context != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            editor = sharedPreferences.edit();
            editor.putInt("stars", stars);
        }
        return editor.commit();
    }

    public static int getStars(Context context) {
        SharedPreferences sharedPreferences = null;
        if (context != null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // Returns 0 when no star count has been stored.
        return sharedPreferences.getInt("stars", 0);
    }

    public static long getFavoritePlaylistId(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A result of -1 means no favourite playlist id has been stored yet.
        return preferences.getLong("PLAYLIST_FAVORITE_ID", -1L);
    }

    public static void setFavoritePlaylistId(Context context, long id) {
        if (context != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("PLAYLIST_FAVORITE_ID", id);
            editor.apply();
        }
    }

    public static long getLastAddedCutoff(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when nothing has been stored under this key.
        return prefs.getLong("last_added_cutoff", 0);
    }

    public static boolean isEqualizerEnabled(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The equalizer counts as enabled until it is explicitly turned off.
        return prefs.getBoolean("EQUALIZER_ENABLED", true);
    }

    public static void setEqualizerEnabled(Context context, boolean isEqualizerEnabled) {
        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("EQUALIZER_ENABLED", isEqualizerEnabled);
            editor.apply();
        }
    }

    public static String getSongSortOrder(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to MediaStore's TITLE_KEY column, a normalized key for ordering songs by title.
        return prefs.getString("song_sort_order", MediaStore.Audio.AudioColumns.TITLE_KEY);
    }


    public static boolean isRated(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("RATED", false);
    }

    public static void setRated(Context context, boolean rated) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("RATED", rated);
        editor.apply();
    }

    public static long getRateDialogShowCount(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The default threshold is 10, and incrementBackRateCount reads the same key with the same
        // default, so the two must change together.
        return prefs.getLong("NUMBER_SHOW_RATE_DIALOG", 10L);
    }

    public static void setRateDialogShowCount(Context context, long showCount) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("NUMBER_SHOW_RATE_DIALOG", showCount);
        editor.apply();
    }

    public static long getLaterUpdateTime(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when the user has never deferred; the stored value is whatever time value the
        // caller passed in.
        return prefs.getLong("TIME_CLICK_LATER_UPDATE", 0L);
    }

    public static void setLaterUpdateTime(Context context, long timeClick) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("TIME_CLICK_LATER_UPDATE", timeClick);
        editor.apply();
    }

    public static long getBackRateCount(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getLong("NUMBER_BACK_RATE", 0L);
    }

    public static void incrementBackRateCount(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The counter wraps at the threshold. With a threshold of 10, a stored 10 becomes 11,
        // which exceeds 10, so 0 is stored; the values cycle 0 to 10 and back to 0.
        long count = prefs.getLong("NUMBER_BACK_RATE", 0) + 1L;
        if (count > prefs.getLong("NUMBER_SHOW_RATE_DIALOG", 10L)) {
            count = 0L;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("NUMBER_BACK_RATE", count);
        editor.apply();
    }

    public static long getRemoveAdsShowCount(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The default threshold is 5 when nothing has been stored.
        return prefs.getLong("NUMBER_SHOW_REMOVE_ADS", 5L);
    }

    public static void setRemoveAdsShowCount(Context context, long showCount) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("NUMBER_SHOW_REMOVE_ADS", showCount);
        editor.apply();
    }

    /**
     * Writes an int under any key the caller chooses; nothing happens when the context is null.
     */
    public static void setIntPreference(Context targetContext, String key, int value) {
        if (targetContext != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(targetContext);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static ArrayList<SongsMusicStruct> getLastPlayedSongs(Context context) {
        // The lists live in the private "S9MUSIC" file rather than the default preferences, so
        // clearing the default preferences leaves them in place.
        final SharedPreferences prefs = context.getSharedPreferences("S9MUSIC", Context.MODE_PRIVATE);
        final String json = prefs.getString("allsong_by_lastPlay", null);
        ArrayList<SongsMusicStruct> allSongByLastPlay;
        if (json != null) {
            Gson gson = new Gson();
            // The TypeToken subclass keeps the generic ArrayList<SongsMusicStruct> type at
            // runtime, so Gson builds SongsMusicStruct elements rather than generic maps.
            TypeToken<ArrayList<SongsMusicStruct>> lastPlayedTypeToken = new LastPlayedTypeToken();
            Type type = lastPlayedTypeToken.getType();
            allSongByLastPlay = gson.fromJson(json, type);
        } else {
            // Before any save, the list is the current MediaStore scan, newest first; that scan is
            // empty without the required permissions.
            allSongByLastPlay = MediaUtils.getAllSongs(context);
        }
        return allSongByLastPlay;
    }

    public static void saveLastPlayedSongs(Context context, ArrayList<SongsMusicStruct> allSongByLastPlay) {
        Gson gson = new Gson();
        // The whole list is serialized on every save and replaces the previous JSON, keeping the
        // order given by the caller.
        final String json = gson.toJson(allSongByLastPlay);
        final SharedPreferences prefs = context.getSharedPreferences("S9MUSIC", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString("allsong_by_lastPlay", json);
        editor.apply();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static ArrayList<SongsMusicStruct> getMostPlayedSongs(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("S9MUSIC", Context.MODE_PRIVATE);
        // Uses a different key from the last-played list, so the two orderings are stored
        // independently.
        final String json = prefs.getString("allsong_by_playcount", null);
        ArrayList<SongsMusicStruct> allSongByPlayCount;
        if (json != null) {
            Gson gson = new Gson();
            TypeToken<ArrayList<SongsMusicStruct>> playCountTypeToken = new PlayCountTypeToken();
            Type type = playCountTypeToken.getType();
            allSongByPlayCount = gson.fromJson(json, type);
        } else {
            allSongByPlayCount = MediaUtils.getAllSongs(context);
        }
        return allSongByPlayCount;
    }

    public static void savePlayCountSongs(Context context, ArrayList<SongsMusicStruct> allSongByPlayCount) {
        Gson gson = new Gson();
        // Same full-list replacement as saveLastPlayedSongs, but under the play-count key read by
        // getMostPlayedSongs.
        final String json = gson.toJson(allSongByPlayCount);
        final SharedPreferences prefs = context.getSharedPreferences("S9MUSIC", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString("allsong_by_playcount", json);
        editor.apply();
    }

}
