/*
 * Posts a fixed reminder notification whenever its broadcast arrives; tapping it opens gun1secim.
 * The builder asks for the default notification tone and a vibration pattern. On Android 8 and
 * later these come instead from the "gunluk" channel created here. The fixed id 5 means a new
 * delivery replaces the one still showing.
 */
package com.welvivio.denetim2.backgroundservices;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.welvivio.denetim2.R;
import com.welvivio.denetim2.gun1secim;

public class DailyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long şimdi = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent inte = new Intent(context, gun1secim.class);
        inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP closes any activities above an existing gun1secim in its task instead of
        // stacking a new copy on top.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, inte, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The vibration pattern starts with a wait: pause 1 s, vibrate 1 s, pause 1 s, vibrate 1
        // s, pause 1 s.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("My Quotes")
                .setContentText("asdasd")
                .setSound(soundUri)
                .setAutoCancel(true)
                .setWhen(şimdi)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText("asdasd"))
                .setContentIntent(pendingIntent)
                .setVibrate(new long[]{1000,1000,1000,1000,1000})
                ;

        // Android 8 and later drop a notification without an existing channel, and take its sound
        // and vibration from the channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps its first sound and vibration
            // settings, so changes here only reach fresh installs.
            NotificationChannel channel = new NotificationChannel("gunluk", context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("gunluk");
        }
        // Fixed id 5, shared by every delivery.
        notificationManager.notify(5, builder.build());
    }
}
