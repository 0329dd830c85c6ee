/*
 * Stops playback when the alarm's broadcast arrives, through the Service_Music instance.
 * scheduleAlarm builds an explicit broadcast intent for this class and sets it with AlarmManager
 * at a wall-clock time. The receiver does nothing if the service is not running when the alarm
 * fires.
 */
package com.alrozo.musicplayer.mp3player.freemusic.alarmcontroler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;

import java.util.Calendar;

/**
 * The sleep timer's alarm: scheduleAlarm sets it for the chosen time, and when it goes off the
 * music stops.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no running service the broadcast is ignored, and no playback is started.
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().stopPlayback();
        }
    }

    /**
     * Sets the alarm to send this receiver a broadcast at the given time. A later call with the
     * same request code replaces the earlier alarm.
     */
    public void scheduleAlarm(Context context, Calendar time, int requestCode) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        // The request code is what tells alarms apart: equal codes give the same PendingIntent,
        // and FLAG_UPDATE_CURRENT reuses it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; set is not exact, so
        // delivery may come a little late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
    }
}
