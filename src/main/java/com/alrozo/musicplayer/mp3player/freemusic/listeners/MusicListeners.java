package com.alrozo.musicplayer.mp3player.freemusic.listeners;

import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

import java.util.ArrayList;

/**
 * Global registry of {@link SongListener}s that are notified about {@link SongsMusicStruct} events.
 */
public class MusicListeners {
    /**
     * One static list shared by the whole process. It is assigned only here and afterwards only
     * cleared or edited.
     */
    private static ArrayList<SongListener> listeners;

    static {
        listeners = new ArrayList<>();
    }

    public static void notifySongPlayed(SongsMusicStruct song) {
        // This loops over the live list, so a listener must not add or remove listeners from
        // inside a callback.
        for (SongListener listener : listeners) {
            listener.onSongSelected(song);
        }
    }

    public static void notifySongCompleted(SongsMusicStruct song) {
        for (SongListener listener : listeners) {
            listener.onSongCompleted(song);
        }
    }

    /**
     * Notify the listeners through {@link SongListener#onSongUpdated}
     *
     * @param song is the song passed to the listeners
     */
    public static void notifySongUpdated(SongsMusicStruct song) {
        for (SongListener listener : listeners) {
            listener.onSongUpdated(song);
        }
    }

    public static void clearListeners() {
        listeners.clear();
    }

    /**
     * Adds listener
     *
     * @param listener is a listener to be added
     */
    public static void addListener(SongListener listener) {
        // Membership uses equals, so registering the same listener twice has no effect.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removes listener
     *
     * @param listener is a listener to be removed
     */
    public static void removeListener(SongListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * @return the listeners
     */
    public static ArrayList<SongListener> getListeners() {
        // This returns the live list, not a copy, so changes made through it affect every later
        // notification.
        return listeners;
    }
}
