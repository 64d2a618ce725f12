/*
 * Builds a ten-digit timestamp of the current local time from the year's last two digits, month,
 * day, hour and minute, each zero-padded, and can parse it to a long.
 */
package com.welvivio.denetim2.helpers;

import java.util.Calendar;

public class Helpers {

    public static String tarihUret(){
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH)+1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Month is shifted by one because Calendar months start at zero.
        String tarih = String.valueOf(year).substring(2,4)+ String.format("%02d", (month))+String.format("%02d", day)+String.format("%02d", cal.get(Calendar.HOUR_OF_DAY))+String.format("%02d", cal.get(Calendar.MINUTE));
        return tarih;
    }

    public static long sayiTarihUret(){
        String tarih = tarihUret();
        long sonuc = Long.parseLong(tarih);
        return sonuc;
    }
}
