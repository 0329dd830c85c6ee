/*
 * Builds the shared base of the player's notification. On Android O and later it first registers a
 * silent "Music Player" channel. It then fills a NotificationCompat builder with the song's name
 * and artist, the given large icon, a tap action that opens MainActivity and a dismiss action that
 * sends a stop media button to the session. The builder is returned unbuilt, so the caller adds
 * its own style and actions before posting it.
 */
package com.alrozo.musicplayer.mp3player.freemusic.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.PlaybackStateCompat;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;

public class NotificationBuilder {
    public static NotificationCompat.Builder buildNotification(Context context, SongsMusicStruct currentSong, Bitmap largeIcon) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Registering an id that already exists keeps the
        // user's settings for that channel, so calling this for every notification does not reset
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("Music Player",
                    "Music Player",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            notificationChannel.enableLights(true);
            // A null sound keeps each song change from playing a notification tone.
            notificationChannel.setSound(null, null);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        Intent displayIntent = new Intent(context, MainActivity.class);
        displayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls,
        // updating its intent; FLAG_IMMUTABLE keeps other apps from changing that intent when they
        // send it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, displayIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Music Player");
        builder.setContentTitle(currentSong.getNameSong())
                .setContentText(currentSong.getNameArtist())
                .setSubText("Music Player")
                .setChannelId("Music Player")
                .setSmallIcon(R.drawable.mini_icon_noti)
                .setContentIntent(pendingIntent)
                .setLargeIcon(largeIcon)
                .setVibrate(null)
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        return builder;
    }
}
