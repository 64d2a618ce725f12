/*
 * IntentService that posts one "signature is near" reminder for each intent it receives.
 * onHandleIntent runs on the service's worker thread, and intents are handled one after another.
 * Tapping the reminder opens MainActivity. On Android 8 and later the notification is routed
 * through a "hatirlatma" channel.
 */
package com.welvivio.denetim2.backgroundservices;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.welvivio.denetim2.R;
import com.welvivio.denetim2.views.MainActivity;

//notification için servis
public class NotificationService extends IntentService {

    /**
     * Constant id, so each new reminder replaces the one already showing.
     */
    private static final int NOTIFICATION_ID=3;  //notid

    public NotificationService() {
        // This name is given to the worker thread that runs onHandleIntent.
        super("NotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Notification.Builder builder =new Notification.Builder(this);
        builder.setContentTitle("İmza Hatırlatma");
        builder.setContentText("İmzaya az kaldı...");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Request code 2 keeps this PendingIntent apart from the ones other reminders create with
        // code 0.
        builder.setContentIntent(PendingIntent.getActivity(this,2,new Intent(this, MainActivity.class),PendingIntent.FLAG_UPDATE_CURRENT));
        // Android 8 and later drop a notification without an existing channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Repeating this for each intent does not add channels; an existing id is reused.
            nm.createNotificationChannel(new NotificationChannel("hatirlatma", "İmza Hatırlatma", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("hatirlatma");
        }
        Notification notification=builder.build();
        NotificationManagerCompat mNotificationManager=NotificationManagerCompat.from(this);
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

}
