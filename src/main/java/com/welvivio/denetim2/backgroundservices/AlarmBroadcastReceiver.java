/*
 * Turns a scheduled alarm broadcast into a signature reminder. onReceive reads the alarm kind from
 * the intent's "alarmtur" extra and the tone and vibration choices from the "paylas" preferences,
 * then passes them to pendingListNotification. That method picks the screen to open and builds the
 * notification, with a channel on Android 8 and later. It plays the chosen tone itself through a
 * Ringtone and sets the message text from the alarm kind. For kinds starting with "kurulan", the
 * text is a countdown worked out from the current clock and the end time encoded in the kind, with
 * degistir padding the hour and minute.
 */
package com.welvivio.denetim2.backgroundservices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.welvivio.denetim2.R;
import com.welvivio.denetim2.imzadurum;
import com.welvivio.denetim2.views.Anamenu;

import java.util.Calendar;

public class AlarmBroadcastReceiver  extends BroadcastReceiver {
    //notification
    String alarmtur;
    SharedPreferences prefs;
    //alarm sesi
    int alarmsesi,titresimdurum;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra must be present: the kind is later compared with equals, so a missing extra
        // stops the receiver before anything is shown.
        alarmtur=intent.getStringExtra("alarmtur");
        Log.d("alarmtur",alarmtur);
        //alarm sesi
        prefs=context.getSharedPreferences("paylas", Context.MODE_PRIVATE);
        // When nothing was saved, tone 6 and vibration on (1) are used.
        alarmsesi=prefs.getInt("alarmsesi",6); //alınıyor
        titresimdurum=prefs.getInt("titresimdurum",1);
        Log.d("denezamanalarmsesifelan", String.valueOf(alarmsesi)+"   "+String.valueOf(titresimdurum));
        //notification
        pendingListNotification(context, "1",alarmtur,alarmsesi,titresimdurum);
    }

    /**
     * Every step writes into the same builder, so a later setContentText replaces an earlier one;
     * the "kurulan" countdown is set last and wins.
     */
    public void pendingListNotification(Context context, String totalCount,String alarmtürü,int alarmsesi,int titresimdurum) {
        String title = context.getResources().getString(R.string.app_name);
        Intent resultIntent;
        // Only the day-before kind opens Anamenu; every other kind, countdowns included, opens
        // imzadurum.
        if(alarmtürü.equals("1günönce"))
        {
            resultIntent = new Intent(context, Anamenu.class);
        }
        else
        {
            resultIntent = new Intent(context, imzadurum.class);
        }
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later reminder for the same activity
        // reuses this PendingIntent and refreshes it instead of creating a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On Android 8 and above the channel's own settings control sound, vibration and
            // importance, and the builder's defaults are dropped; its sound is switched off here
            // because the chosen tone is played separately below. A channel keeps the vibration it
            // was created with, so vibration off has a channel of its own.
            String NOTIFICATION_CHANNEL_ID = "your_name2";
            // Any value other than 1 counts as vibration off and routes to the second channel.
            if (titresimdurum != 1) {
                NOTIFICATION_CHANNEL_ID = "your_name2_titresimsiz";
            }
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(titresimdurum == 1);
            nm.createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_launcher) // notification icon
                    .setPriority(Notification.PRIORITY_LOW)
                    .setLights(Color.RED, 300, 300)
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setContentTitle("İmza Bilgilendirme");// title for notification
        } else {
            mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_launcher) // notification icon
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setLights(Color.RED, 300, 300)
                    .setContentTitle("İmza Bilgilendirme");// title for notification
        }
        mBuilder.setContentIntent(contentIntent);
        //kendi ringtone a ayarlandı///////////////////////////////////////////////////////
        // zil sesi

        // No default sound: the chosen tone is played separately below.
        if(titresimdurum==1){ //titreşim açık
            // Before Android 8 these builder defaults decide vibration: it is on only when
            // titresimdurum is exactly 1, and lights stay on in both cases.
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE|Notification.DEFAULT_LIGHTS); //titreşimli
        }
        else //titreşim kapalı
        {
            mBuilder.setDefaults(Notification.DEFAULT_LIGHTS); //titreşimsiz
        }
        // zil sesi sonu
        Uri soundUri;
        Ringtone r;
        // Fallback used when alarmsesi is outside 1 to 6; each branch below overrides it.
        soundUri = Uri.parse("android.resource://com.welvivio.denetim/raw/alarm1");
        // The tone plays as soon as the broadcast arrives, separately from the notification. Any
        // failure, including getRingtone returning null, is caught and printed, so the
        // notification is still posted.
        try {
            if(alarmsesi==1){
                // Tones are raw resources of the running package, named alarm1 to alarm6 after the
                // saved number.
                soundUri = Uri.parse( "android.resource://" + context.getPackageName() + "/raw/alarm1");
            }
            else if(alarmsesi==2){
                soundUri = Uri.parse( "android.resource://" + context.getPackageName() + "/raw/alarm2");
            }
            else if(alarmsesi==3){
                soundUri = Uri.parse( "android.resource://" + context.getPackageName() + "/raw/alarm3");
            }
            else if(alarmsesi==4){
                soundUri = Uri.parse( "android.resource://" + context.getPackageName() + "/raw/alarm4");
            }
            else if(alarmsesi==5){
                soundUri = Uri.parse( "android.resource://" + context.getPackageName() + "/raw/alarm5");
            }
            else if(alarmsesi==6){
                soundUri = Uri.parse( "android.resource://" + context.getPackageName() + "/raw/alarm6");
            }
            r = RingtoneManager.getRingtone(context, soundUri);
            Log.d("denezamancontext",String.valueOf(soundUri));
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ////////////////////////////////////////////////////////////////////////////////////////

        if(alarmtürü.equals("1günönce")){
            mBuilder.setContentText("Yarın imza atmanız gerekiyor!");
        }else if(alarmtürü.equals("başlangıç")){
            mBuilder.setContentText("İmza saatiniz başladı...");
        }
        if(alarmtürü.equals("bitiş")){
            mBuilder.setContentText("İmza saatiniz bitti!!!");
        }
        if(alarmtürü.equals("3saatönce")){
            mBuilder.setContentText("İmza saatinizin bitmesine 3 saat kaldı!");
        }
        if(alarmtürü.equals("1saatönce")){
            mBuilder.setContentText("İmza saatinizin bitmesine 1 saat kaldı!");
        }
        if(alarmtürü.equals("30dakikaönce")){
            mBuilder.setContentText("İmza saatinizin bitmesine 30 dakika kaldı!");
        }
        if(alarmtürü.equals("15dakikaönce")){
            mBuilder.setContentText("İmza saatinizin bitmesine 15 dakika kaldı!");
        }
        //////////////////////////////////////////////////////////////////////////////////////
        //anlık geri sayım alarmları
        if(alarmtürü.startsWith("kurulan")){
            long saat,dk;

            Calendar currentTime =Calendar.getInstance();

            // degistir followed by parseLong gives back the same number (5 becomes "05", then 5),
            // so saatnow and dknow are plain hour and minute.
            long saatnow=Long.parseLong(degistir(currentTime.get(Calendar.HOUR_OF_DAY)));
            long dknow=Long.parseLong(degistir(currentTime.get(Calendar.MINUTE)));

            String hh = alarmtürü.replace("kurulan","");
            long saat2=Long.parseLong(hh.substring(6,8));
            long dk2=Long.parseLong(hh.substring(8,10));
            // && binds tighter than ||, so this holds when the end hour is later, or when it is
            // the same hour with the end minute not yet passed. A matching minute gives 0 hours 0
            // minutes.
            if(saat2>saatnow || saat2==saatnow && dknow<=dk2){
                if(dknow<=dk2){
                    saat= saat2-saatnow;
                    dk = dk2-dknow;
                }
                else{ //dakika farkı için bir saat ödünç alınır
                    // Example: now 14:50, end 16:10 gives 1 hour 20 minutes.
                    saat=saat2-saatnow-1;
                    dk=dk2+(60-dknow);
                }
            }
            else{//imza saati geçmişse
                // An end time already passed today shows as 0 minutes left.
                saat=0;
                dk=0;
            }
            Log.d("kurulanfark",String.valueOf(saat)+" - "+String.valueOf(dk));
            // With under an hour left, only minutes are shown. Example: at 15:40 with the end at
            // 16:10, the borrow branch gives 0 hours and 10+20 = 30 minutes.
            if(saat<=0){
                mBuilder.setContentText("İmzanızın bitmesine "+String.valueOf(dk)+" dakika kaldı!");
            }else{
                mBuilder.setContentText("İmzanızın bitmesine "+String.valueOf(saat)+" saat "+String.valueOf(dk)+" dakika kaldı!");
            }
        }
//////////////////////////////////////////////////////////////////////////////////////
        mBuilder.setAutoCancel(true);
        // The fixed id 100 means each alarm replaces the previous reminder instead of stacking.
        nm.notify(100, mBuilder.build());
    }

    //0-9 arasını iki haneli yazar
    public String degistir(int c){
        // Values 0 to 9 gain a leading zero, for example 7 gives "07". Any other value, such as 23
        // or a negative, goes through String.valueOf unchanged.
        if(c==0) return "00";
        if(c==1) return "01";
        if(c==2) return "02";
        if(c==3) return "03";
        if(c==4) return "04";
        if(c==5) return "05";
        if(c==6) return "06";
        if(c==7) return "07";
        if(c==8) return "08";
        if(c==9) return "09";
        if(c==10) return "10";
        if(c==11) return "11";
        if(c==12) return "12";
        return String.valueOf(c);
    }
}
