/*
 * Handles two custom broadcast actions: one shows a short toast and cancels the notification
 * posted with id 123, the other opens MainActivity.
 */
package com.alrozo.musicplayer.mp3player.freemusic.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;

public class NotificationReceiver extends BroadcastReceiver {

    public NotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action.equals("CANCEL_ACTION")) {

            Toast.makeText(context, "Cancel!", Toast.LENGTH_SHORT).show();
            // remove the notification
            NotificationManager nMgr =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancelling an id that is not currently shown does nothing, so this id must match the
            // one the notification was posted with.
            nMgr.cancel(123);

        }else if (action.equals("CONTENT_ACTION")){
            Intent i = new Intent(context, MainActivity.class);
            // A receiver's context is not an Activity, so starting an Activity from here needs
            // FLAG_ACTIVITY_NEW_TASK.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

}
