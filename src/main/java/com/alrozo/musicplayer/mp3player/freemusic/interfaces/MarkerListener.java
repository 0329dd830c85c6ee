/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.alrozo.musicplayer.mp3player.freemusic.interfaces;

public interface MarkerListener {

}
