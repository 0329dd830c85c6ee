/*
 * Plain static fields with no synchronization, shared by every component in the process. They hold
 * their values for the life of the process and start from the defaults shown whenever a new
 * process starts.
 */
package com.alrozo.musicplayer.mp3player.freemusic.listeners;

/**
 * State shared by MainActivity, its fragments and the music service, all in one process.
 */
public class AppState {
    /** Tag of the fragment in front of main_content: FRG_CONTENT, FRG_DETAIL_ITEM, FRG_AllSONG or FRG_EQUALIZER. */
    public static String currentTag = "FRG_CONTENT";
    /** True between MainActivity's onCreate and onDestroy. */
    public static boolean activityAlive;
    /** Set once the service has started playing a song. */
    public static boolean playbackActive;
    /** Set when the player has prepared its data source. */
    public static boolean prepared;
    /**
     * No comment in the code says what reads this flag.
     */
    public static boolean shuffleEnabled;
    /** Repeat the current song: on completion the service plays it again. */
    public static boolean repeatOne;
    /** Repeat the queue: after the last song the service starts again from the first. */
    public static boolean repeatAll;
}
