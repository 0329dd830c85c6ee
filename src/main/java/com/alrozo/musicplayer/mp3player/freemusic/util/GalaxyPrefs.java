/*
 * Keeps playback-resume state in the private preferences file "playsonggalaxy.xml": whether
 * anything has been played, the saved position, and a first-open flag for a detail screen.
 * setPosition writes the position and the played flag in one edit, so isPlayed becomes true only
 * after the first position is saved.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.content.Context;
import android.content.SharedPreferences;

public class GalaxyPrefs {

	/**
	 * Changing any of these key strings makes previously saved values unreadable.
	 */
	public static String songNameKey = "KEY_DATA_NAME_SONG_GALAXY";
	public static String artistNameKey = "KEY_DATA_ARTIST_SONG_GALAXY";
	public static String statusKey = "KEY_DATA_STATUS_GALAXY";
	public static String positionKey = "POSITION_MUSIC_GALAXY";
	public static String isPlayedKey="IS_PLAYED";
	public static String firstOpenDetailKey="FIRST_OPENT_DETAIL";

	public static boolean isFirstOpenDetail(Context context){
		SharedPreferences prefs = context.getSharedPreferences("playsonggalaxy.xml", Context.MODE_PRIVATE);
		// Returns true until setFirstOpenDetailDone writes false; nothing in this class sets it
		// back to true.
		return  prefs.getBoolean(firstOpenDetailKey, true);
	}

	public static void setFirstOpenDetailDone(Context context){
		SharedPreferences prefs = context.getSharedPreferences("playsonggalaxy.xml", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(firstOpenDetailKey,false);
		editor.apply();
	}

	public static boolean isPlayed(Context context){
		SharedPreferences prefs = context.getSharedPreferences("playsonggalaxy.xml", Context.MODE_PRIVATE);
		return prefs.getBoolean(isPlayedKey, false);
	}

	public static int getPosition(Context context){
		SharedPreferences prefs = context.getSharedPreferences("playsonggalaxy.xml", Context.MODE_PRIVATE);
		// Returns 0 when nothing has been saved, the same value as the start of a song.
		return prefs.getInt(positionKey, 0);
	}

	/**
	 * Keeps where the last played song stands, in ms, for the next start.
	 */
	public static void setPosition(Context context, int position){
		// The played flag and the position go into the same edit, so one is never written without
		// the other.
		SharedPreferences prefs = context.getSharedPreferences("playsonggalaxy.xml", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(isPlayedKey, true);
		editor.putInt(positionKey, position);
		editor.apply();
	}
}
