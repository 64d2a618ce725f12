/*
 * Rebuilds, after the device boots, the exact alarms the app stored in the "paylas" preferences.
 * onReceive acts only on BOOT_COMPLETED. It vibrates for one second, takes the current stamp from
 * Helpers.sayiTarihUret, and reads two comma-separated lists that are matched by position: alarm
 * times and alarm kinds. convertToArray splits them and calls alarmkur for each entry. alarmkur
 * turns a yyMMddHHmm number into a Calendar and, for future times only, schedules a wake-up
 * broadcast to AlarmBroadcastReceiver carrying the kind.
 */
package com.welvivio.denetim2.backgroundservices;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import com.welvivio.denetim2.helpers.Helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class BootAlarmBroadcastReceiver extends BroadcastReceiver {
    //shared
    SharedPreferences prefs;
    String sharedarraytext,sharedarraytext2;
    ArrayList<String> alarmlistesi=new ArrayList<String>();
    ArrayList<String> hangisilistesi=new ArrayList<String>();
    /**
     * Cut-off for past alarms, set only in onReceive; until then it is 0, and any positive pid
     * counts as future.
     */
    long şuan;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Vibrator vv= (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 1000 ms before the stored alarms are read back.
            vv.vibrate(1000);

            şuan= Helpers.sayiTarihUret();  //şuanki saat
            prefs = context.getSharedPreferences("paylas", Context.MODE_PRIVATE);
            // A missing entry comes back as the text "null", not a Java null, and that text is
            // what the check below tests.
            sharedarraytext=prefs.getString("alarmlistesi", "null");  //kayıt yoksa null
            sharedarraytext2=prefs.getString("hangisilistesi", "null");
            if(!sharedarraytext.equals("null")){
                convertToArray(context,sharedarraytext,sharedarraytext2);
            }

        }
    }

    //kayıtlı alarmları listeye çevirip yeniden kurar
    private ArrayList<String> convertToArray(Context context,String text,String text2) {

        // The two lists are parallel. The kinds list needs at least as many entries as the times
        // list, otherwise get(i) throws and the remaining alarms are not set; a non-numeric time
        // also stops the loop, in parseLong.
        alarmlistesi=new ArrayList<String>(Arrays.asList(text.split(",")));
        hangisilistesi=new ArrayList<String>(Arrays.asList(text2.split(",")));

        for(int i=0;i<alarmlistesi.size();i++){
            Log.d("alarmlistesi", String.valueOf(i)+"  "+String.valueOf(alarmlistesi.get(i))+"-"+String.valueOf(hangisilistesi.get(i)));
            alarmkur(context,Long.parseLong(alarmlistesi.get(i)),hangisilistesi.get(i));
        }
        return null;
    }

    /**
     * pid is a yyMMddHHmm number, e.g. 2403151430 gives 2024-03-15 14:30:00. It needs at least 10
     * digits.
     */
    public void alarmkur(Context context,long pid,String hangisi){
        //takvime yıl/ay/gün/saat/dk
        Calendar cal = Calendar.getInstance();
        String pstr=String.valueOf(pid);
        int yil= Integer.parseInt("20" +pstr.substring(0,2));
        // Calendar months start at 0, so "03" becomes 2, which is March.
        int ay= Integer.parseInt(pstr.substring(2,4))-1;
        int gün= Integer.parseInt(pstr.substring(4,6));
        int saat= Integer.parseInt(pstr.substring(6,8));
        int dk= Integer.parseInt(pstr.substring(8,10));
        // Seconds are set to 0, but milliseconds keep the value from getInstance, so the trigger
        // can fall up to 999 ms after the minute.
        cal.set(yil, ay,gün ,saat,dk,0);
        // Past alarms are skipped; pid and the current value use the same yyMMddHHmm form, so
        // numeric order matches time order.
        if (pid>şuan){
        Intent notificationIntent = new Intent(context, AlarmBroadcastReceiver.class);
        notificationIntent.putExtra("alarmtur", hangisi);
        // The cast keeps the low 32 bits, so 2403151430 becomes -1891815866. The same pid always
        // gives the same code, so setting it again with FLAG_UPDATE_CURRENT replaces that alarm
        // instead of adding another.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, (int) pid, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From Android 6 this variant still fires in Doze idle; RTC_WAKEUP goes by wall-clock time
        // and wakes the device.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), broadcast);
        }
        else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), broadcast);
        }

        Log.d("denezamantimemillis","Alarm Kuruldu!!!-->"+"pid: "+String.valueOf(pid)+" şuan: "+ String.valueOf(şuan));

        // Each scheduled alarm also marks AlarmBroadcastReceiver as enabled; DONT_KILL_APP keeps
        // the app process alive through the change.
        ComponentName receiver = new ComponentName(context, AlarmBroadcastReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        }
    }

}
