package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.content.Context;
import android.content.SharedPreferences;

public class GalaxyPrefs {

	public static String songNameKey = "KEY_DATA_NAME_SONG_GALAXY";
	public static String artistNameKey = "KEY_DATA_ARTIST_SONG_GALAXY";
	public static String statusKey = "KEY_DATA_STATUS_GALAXY";
	public static String positionKey = "POSITION_MUSIC_GALAXY";
	public static String isPlayedKey="IS_PLAYED";
	public static String firstOpenDetailKey="FIRST_OPENT_DETAIL";

	public static boolean isFirstOpenDetail(Context context){
		SharedPreferences prefs = context.getSharedPreferences("playsonggalaxy.xml", Context.MODE_PRIVATE);
		return  prefs.getBoolean(firstOpenDetailKey, true);
	}

	public static void setFirstOpenDetailDone(Context context){
		SharedPreferences prefs = context.getSharedPreferences("playsonggalaxy.xml", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(firstOpenDetailKey,false);
		editor.apply();
	}
}
