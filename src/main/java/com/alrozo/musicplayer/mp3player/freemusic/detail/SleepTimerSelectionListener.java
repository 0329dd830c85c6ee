/*
 * Turns a chosen sleep-timer length in minutes into an alarm. It dismisses the dialog, computes
 * the clock time that many minutes ahead, schedules AlarmReceiver for it and stores that time as
 * text on PlayingFragment. It then posts a notification showing the time, whose tap and cancel
 * action both broadcast to NotificationReceiver. PlayingFragment must be attached, since every
 * step reads getActivity().
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.alarmcontroler.AlarmReceiver;
import com.alrozo.musicplayer.mp3player.freemusic.dialog.SleepTimerDialog;
import com.alrozo.musicplayer.mp3player.freemusic.dialog.TimerCallback;
import com.alrozo.musicplayer.mp3player.freemusic.receiver.NotificationReceiver;

import java.util.Calendar;

class SleepTimerSelectionListener implements TimerCallback {
    final SleepTimerMenuListener parentMenu;
    final SleepTimerDialog sleepDialog;

    SleepTimerSelectionListener(SleepTimerMenuListener menuListener, SleepTimerDialog timerDialog) {
        this.parentMenu = menuListener;
        this.sleepDialog = timerDialog;
    }

    @Override
    public void onTimerSelected(int minutes) {
        this.sleepDialog.dismiss();
        // Splits the length into whole hours and leftover minutes, so 90 gives hours 1 and min 30;
        // these are added to the current hour and minute fields below.
        int hours = minutes / 60;
        int min = minutes % 60;
        Calendar currentDate = Calendar.getInstance();
        int hour = currentDate.get(Calendar.HOUR_OF_DAY);
        int minute = currentDate.get(Calendar.MINUTE);
        int year = currentDate.get(Calendar.YEAR);
        int day = currentDate.get(Calendar.DAY_OF_MONTH);
        int month = (currentDate.get(Calendar.MONTH) + 1) - 1;
        currentDate.set(Calendar.MONTH, month);
        currentDate.set(Calendar.YEAR, year);
        currentDate.set(Calendar.DAY_OF_MONTH, day);
        // The lenient Calendar normalizes out-of-range fields: at 23:45 plus 90 minutes the fields
        // read 24 and 75, which resolve to 01:15 the next day.
        currentDate.set(Calendar.HOUR_OF_DAY, hour + hours);
        currentDate.set(Calendar.MINUTE, minute + min);
        // Zeroing the seconds puts the target on a whole minute, so the real wait can be up to 59
        // seconds shorter than chosen; from 23:45:40 it is 89 minutes 20 seconds.
        currentDate.set(Calendar.SECOND, 0);

        new AlarmReceiver().scheduleAlarm(this.parentMenu.owner.getActivity().getApplicationContext(), currentDate, 100);
        this.parentMenu.owner.updateTime = minutes * 60;
        this.parentMenu.owner.updateTime = 100;
        // The target time, as Date.toString text, becomes the notification body below.
        this.parentMenu.owner.currentTitle = currentDate.getTime().toString();

        // No sound and no auto-cancel, so tapping the notification doesn't remove it; the
        // chronometer counts up from when it is posted.
        this.parentMenu.owner.notificationBuilder = new NotificationCompat.Builder(this.parentMenu.owner.getActivity(), "Music Player").setLargeIcon(BitmapFactory.decodeResource(this.parentMenu.owner.getActivity().getResources(), R.mipmap.icon_192)).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(this.parentMenu.owner.getActivity().getResources().getString(R.string.app_name) + " Sleep timer").setTicker(this.parentMenu.owner.getActivity().getResources().getString(R.string.str_noty_stop_music)).setContentText(this.parentMenu.owner.currentTitle).setUsesChronometer(true).setSound(null).setAutoCancel(false);
        Intent contentIntent = new Intent(this.parentMenu.owner.getActivity(), NotificationReceiver.class);
        contentIntent.setAction("CONTENT_ACTION");
        // The two PendingIntents differ in action and request code, so FLAG_UPDATE_CURRENT on one
        // never overwrites the other; both are immutable.
        PendingIntent contentPendingIntent = PendingIntent.getBroadcast(this.parentMenu.owner.getActivity(), 12345, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        this.parentMenu.owner.notificationBuilder.setContentIntent(contentPendingIntent);
        Intent cancelIntent = new Intent(this.parentMenu.owner.getActivity(), NotificationReceiver.class);
        cancelIntent.setAction("CANCEL_ACTION");
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(this.parentMenu.owner.getActivity(), 146, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        this.parentMenu.owner.notificationBuilder.addAction(R.drawable.ic_cancel_noti, this.parentMenu.owner.getActivity().getResources().getString(R.string.str_cancel), cancelPendingIntent);
        this.parentMenu.owner.notificationManager = (NotificationManager) this.parentMenu.owner.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id means choosing a new timer replaces the earlier notification rather than
        // adding a second one.
        this.parentMenu.owner.notificationManager.notify(123, this.parentMenu.owner.notificationBuilder.build());
    }
}
