/*
 * Collects one scheduling range: a start and end date, a start and end time, and a set of
 * weekdays, then saves them to shared preferences under "aralık3…" keys and opens Sonayarlar. Each
 * picker writes its choice into a disabled text field and into int fields. An empty field means
 * "not chosen yet", and both the save check and the end pickers rely on that. The start date
 * cannot fall before the day after the "aralık2" end date stored in the same preferences. The end
 * pickers need the start values set first, because they use them as defaults, minimums or
 * comparison bounds. Any result from Sonayarlar is passed back to the caller.
 */
package com.welvivio.denetim2;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvivio.denetim2.views.sonAyarlar.Sonayarlar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

import maes.tech.intentanim.CustomIntent;

public class gun3secim extends AppCompatActivity {
    /**
     * Kept as a field so the anonymous listeners below can hand the activity to the dialogs they
     * build.
     */
    Context context = this;
    int width1, height1;
    RelativeLayout ustbar;
    AdView mAdView;
    ImageView img_logo;
    EditText et_tarih1, et_tarih2, et_saat1, et_saat2;
    Button btn_tarih1, btn_tarih2, btn_saat1, btn_saat2, btn_kaydet;
    TextView tv_ust, tv_soru1, tv_soru2, tv_soru3;
    CheckBox check_pzt, check_sal, check_crs, check_prs, check_cum, check_cts, check_paz;
    Typeface tf1, tf2, tf3;

    /**
     * The ara* fields hold the chosen start date and time, which the end pickers use as defaults
     * and bounds. The başlangıç* and bitiş* fields are what the save handler writes. Months are
     * zero-based as DatePicker gives them, and every field stays 0 until its picker sets it.
     */
    int aragun, araay, arayil, arasaat, aradakika, başlangıçgün, başlangıçay, başlangıçyıl;
    int başlangıçsaat, başlangıçdakika, bitişgün, bitişay, bitişyıl, bitişsaat, bitişdakika;
    /**
     * Weekday flags are rebuilt as 1 or 0 on each save click. aralıksayısı is the range count read
     * from preferences and only chooses the save button's label.
     */
    int pzt, sal, çrş, prş, cum, cts, paz, aralıksayısı;
    SharedPreferences prefs;
    int hangigunseciminde = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun3secim);
        CustomIntent.customType(this, "left-to-right");

        //kayitlanları alalım
        prefs = getSharedPreferences("paylas", Context.MODE_PRIVATE);
        // The count defaults to 0 when the key is absent, which gives the "Kaydet ve Bitir" label.
        aralıksayısı = prefs.getInt("aralıksayısı",0);

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        width1 = outMetrics.widthPixels ;
        height1 = outMetrics.heightPixels ;

        ustbar = findViewById(R.id.ustbar);
        ViewGroup.LayoutParams layoutParams = ustbar.getLayoutParams();
        // The top bar takes a twelfth of the screen height, so a 1920-pixel-high display gives it
        // 160 pixels.
        layoutParams.height = height1 / 12;
        ustbar.setLayoutParams(layoutParams);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        img_logo = findViewById(R.id.imageView3);
        img_logo.setVisibility(View.GONE);
        // The logo is resized to a square one fifth of the screen width, for example 216 by 216 on
        // a 1080-pixel-wide screen, even though the view was just set to GONE.
        Picasso.get().load(R.drawable.logo).resize(width1/5, width1/5).into(img_logo);

        et_tarih1 = findViewById(R.id.editText);
        et_tarih2 = findViewById(R.id.editText2);
        et_saat1 = findViewById(R.id.editText3);
        et_saat2 = findViewById(R.id.editText4);

        btn_tarih1 = findViewById(R.id.button);
        btn_tarih2 = findViewById(R.id.button2);
        btn_saat1 = findViewById(R.id.button3);
        btn_saat2 = findViewById(R.id.button4);
        btn_kaydet = findViewById(R.id.button6);

        tv_ust = findViewById(R.id.textView);
        tv_soru1 = findViewById(R.id.textView2);
        tv_soru2 = findViewById(R.id.textView4);
        tv_soru3 = findViewById(R.id.textView7);

        check_pzt = findViewById(R.id.checkBox6);
        check_sal = findViewById(R.id.checkBox5);
        check_crs = findViewById(R.id.checkBox8);
        check_prs = findViewById(R.id.checkBox9);
        check_cum = findViewById(R.id.checkBox);
        check_cts = findViewById(R.id.checkBox7);
        check_paz = findViewById(R.id.checkBox10);

        // The fields are disabled so only the picker dialogs can fill them. Their text, empty or
        // not, is what the validation reads.
        et_tarih1.setEnabled(false);
        et_tarih2.setEnabled(false);
        et_saat1.setEnabled(false);
        et_saat2.setEnabled(false);

        //buton ismini belli edelim
        if (aralıksayısı >1) {
            btn_kaydet.setText("Kaydet ve İlerle");
        } else {
            btn_kaydet.setText("Kaydet ve Bitir");
        }

        tf1 = Typeface.createFromAsset(getAssets(), "fonts/antipastolight.ttf");
        tf2 = Typeface.createFromAsset(getAssets(), "fonts/antipastoregular.ttf");
        tf3 = Typeface.createFromAsset(getAssets(), "fonts/bloggerlight.otf");
        tv_ust.setTypeface(tf2);
        tv_soru1.setTypeface(tf2);
        tv_soru2.setTypeface(tf2);
        tv_soru3.setTypeface(tf2);
        btn_kaydet.setTypeface(tf2);
        btn_saat1.setTypeface(tf2);
        btn_saat2.setTypeface(tf2);
        btn_tarih1.setTypeface(tf2);
        btn_tarih2.setTypeface(tf2);
        et_tarih1.setTypeface(tf3);
        et_tarih2.setTypeface(tf3);
        et_saat1.setTypeface(tf3);
        et_saat2.setTypeface(tf3);
        check_pzt.setTypeface(tf2);
        check_sal.setTypeface(tf2);
        check_crs.setTypeface(tf2);
        check_prs.setTypeface(tf2);
        check_cum.setTypeface(tf2);
        check_cts.setTypeface(tf2);
        check_paz.setTypeface(tf2);

        btn_tarih1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The earliest allowed start is the day after the end date saved for range 2.
                // Missing keys read as 0, which makes the default year 0, month 0 and day 1.
                int yil = prefs.getInt("aralık2bitişyıl",0);
                int ay = prefs.getInt("aralık2bitişay",0);
                int gün = prefs.getInt("aralık2bitişgün",0) + 1;
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        // Shows e.g. "5 Mart" followed by the year, since aydegisimi maps
                        // zero-based month 2 to "Mart".
                        et_tarih1.setText(day + " "+ aydegisimi(month)+ " "+ year);
                        aragun = day;
                        araay = month;
                        arayil = year;
                        başlangıçgün = day;
                        başlangıçay = month;
                        başlangıçyıl = year;
                        // An end date no longer after the start has to be picked again.
                        if (bitişyıl * 10000 + bitişay * 100 + bitişgün <= year * 10000 + month * 100 + day) {
                            et_tarih2.setText("");
                        }



                    }
                }, yil, ay, gün);

                // The calendar starts from the current moment with only the year, month and day
                // replaced, then becomes the picker's lower bound so earlier days cannot be
                // tapped.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.MONTH, ay);
                calendar.set(Calendar.DAY_OF_MONTH, gün);
                calendar.set(Calendar.YEAR, yil);
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

                datePickerDialog.setTitle("Tarih Seçiniz");
                // The dialog itself is passed as the button listener, so its own click handling
                // still delivers onDateSet when "Seç" is pressed.
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,"Seç", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"İptal", datePickerDialog);
                datePickerDialog.show();

            }
        });

        btn_tarih2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker needs the start date held in the ara* fields, so it stays closed
                // until a start date has been picked.
                if (et_tarih1.getText().toString().equals("")) {
                    Toast.makeText(gun3secim.this, "Önce başlangıç tarihini seçmelisiniz!", Toast.LENGTH_SHORT).show();
                } else {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                            et_tarih2.setText(day + " "+ aydegisimi(month)+ " "+ year);
                            bitişgün = day;
                            bitişay = month;
                            bitişyıl = year;

                        }
                    }, arayil, araay, aragun+1);

                    Calendar calendar = Calendar.getInstance();

                    calendar.set(Calendar.MONTH, araay);
                    calendar.set(Calendar.DAY_OF_MONTH, aragun+1);
                    calendar.set(Calendar.YEAR, arayil);
                    // Same-day ranges are excluded because the earliest end date is the start day
                    // plus one.
                    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

                    datePickerDialog.setTitle("Tarih Seçiniz");
                    datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,"Seç", datePickerDialog);
                    datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"İptal", datePickerDialog);
                    datePickerDialog.show();

                }

            }
        });

        btn_saat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start-time dialog opens on the current time of day.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String sonhour, sonminute;

                        // Single-digit values go through saatdegisimi for a leading zero, so 7 and
                        // 5 display as "07:05".
                        if (selectedHour < 10) {
                            sonhour = saatdegisimi(selectedHour);
                        } else {
                            sonhour = String.valueOf(selectedHour);
                        }

                        if (selectedMinute < 10) {
                            sonminute = saatdegisimi(selectedMinute);
                        } else {
                            sonminute = String.valueOf(selectedMinute);
                        }

                        et_saat1.setText(sonhour + ":" +sonminute );

                        başlangıçsaat = selectedHour;
                        başlangıçdakika = selectedMinute;

                        arasaat = selectedHour;
                        aradakika = selectedMinute;
                        // An end time no longer after the start has to be picked again.
                        if (bitişsaat * 60 + bitişdakika <= selectedHour * 60 + selectedMinute) {
                            et_saat2.setText("");
                        }
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Saat Seçiniz");
                mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE,"Seç", mTimePicker);
                mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE,"İptal", mTimePicker);
                mTimePicker.show();
            }
        });

        btn_saat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Suggests an end time 8 hours after the start, so 09:30 suggests 17:30. From 16:00
                // on the suggestion wraps past midnight: 16:00 suggests 00:00, 18:00 suggests 02:00.
                int önerilensaat = (arasaat + 8) % 24;
                int önerilendakika = aradakika;

                // The suggestion is computed first, but the dialog only opens once a start time
                // exists to compare against.
                if (et_saat1.getText().toString().equals("")) {
                    Toast.makeText(gun3secim.this, "Önce başlangıç saatini seçmelisiniz!", Toast.LENGTH_SHORT).show();
                } else {

                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            String sonhour, sonminute;

                            if (selectedHour < 10) {
                                sonhour = saatdegisimi(selectedHour);
                            } else {
                                sonhour = String.valueOf(selectedHour);
                            }

                            if (selectedMinute < 10) {
                                sonminute = saatdegisimi(selectedMinute);
                            } else {
                                sonminute = String.valueOf(selectedMinute);
                            }

                            // 00:00 is taken to mean the end of the day. The field shows "00:00",
                            // but 23:59 is what gets stored, so it skips the check below.
                            if (selectedHour == 0 && selectedMinute == 0) {
                                et_saat2.setText("00:00");

                                bitişsaat = 23;
                                bitişdakika = 59;
                            } else if (selectedHour < arasaat || selectedHour == arasaat && selectedMinute <= aradakika) {
                                Toast.makeText(gun3secim.this, "Bitiş saati başlangıç saatinden küçük olamaz!", Toast.LENGTH_SHORT).show();
                            } else {
                                et_saat2.setText(sonhour + ":" +sonminute );

                                bitişsaat = selectedHour;
                                bitişdakika = selectedMinute;

                            }



                        }
                    }, önerilensaat, önerilendakika, true);//Yes 24 hour time
                    mTimePicker.setTitle("Saat Seçiniz");
                    mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE,"Seç", mTimePicker);
                    mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE,"İptal", mTimePicker);
                    mTimePicker.show();

                }

            }
        });



        btn_kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //checkboxların havasını alalım
                int günsecimisayısı = 0;
                // All seven boxes are read on every click, so a day unchecked since an earlier
                // attempt is saved as 0 rather than keeping a stale 1.
                if (check_pzt.isChecked()) {
                    günsecimisayısı = günsecimisayısı + 1;
                    pzt = 1;
                } else {
                    pzt = 0;
                }
                if (check_sal.isChecked()) {
                    günsecimisayısı = günsecimisayısı + 1;
                    sal = 1;
                } else {
                    sal = 0;
                }
                if (check_crs.isChecked()) {
                    günsecimisayısı = günsecimisayısı + 1;
                    çrş = 1;
                } else {
                    çrş = 0;
                }
                if (check_prs.isChecked()) {
                    günsecimisayısı = günsecimisayısı + 1;
                    prş = 1;
                } else {
                    prş = 0;
                }
                if (check_cum.isChecked()) {
                    günsecimisayısı = günsecimisayısı + 1;
                    cum = 1;
                } else {
                    cum = 0;
                }
                if (check_cts.isChecked()) {
                    günsecimisayısı = günsecimisayısı + 1;
                    cts = 1;
                } else {
                    cts = 0;
                }
                if (check_paz.isChecked()) {
                    günsecimisayısı = günsecimisayısı + 1;
                    paz = 1;
                } else {
                    paz = 0;
                }

                //şimdi errorlara bakalım
                if (et_tarih1.getText().toString().equals("")) {
                    Toast.makeText(gun3secim.this, "Başlangıç tarihi boş geçilemez!", Toast.LENGTH_SHORT).show();
                } else {
                    if (et_tarih2.getText().toString().equals("")) {
                        Toast.makeText(gun3secim.this, "Bitiş tarihi boş geçilemez!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (et_saat1.getText().toString().equals("")) {
                            Toast.makeText(gun3secim.this, "Başlangıç saati boş geçilemez!", Toast.LENGTH_SHORT).show();
                        } else {
                            if (et_saat2.getText().toString().equals("")) {
                                Toast.makeText(gun3secim.this, "Bitiş saati boş geçilemez!", Toast.LENGTH_SHORT).show();
                            } else {
                                if(günsecimisayısı == 0) {
                                    Toast.makeText(gun3secim.this, "En az 1 gün seçimi yapmalısınız!", Toast.LENGTH_SHORT).show();
                                } else {
                                    //tüm kontrollerden başarıyla geçtik, şimdi sharede kaydedeceğiz, sonra sonayarlar'a gideceğiz
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // The keys carry the "aralık3" prefix. The same preferences
                                    // hold the "aralık2" end date read by the start picker, so
                                    // each range lives under its own key prefix.
                                    editor.putInt("aralık3başlangıçgün",başlangıçgün);
                                    editor.putInt("aralık3başlangıçay",başlangıçay);
                                    editor.putInt("aralık3başlangıçyıl",başlangıçyıl);
                                    editor.putInt("aralık3başlangıçsaat",başlangıçsaat);
                                    editor.putInt("aralık3başlangıçdakika",başlangıçdakika);
                                    editor.putInt("aralık3bitişgün",bitişgün);
                                    editor.putInt("aralık3bitişay",bitişay);
                                    editor.putInt("aralık3bitişyıl",bitişyıl);
                                    editor.putInt("aralık3bitişsaat",bitişsaat);
                                    editor.putInt("aralık3bitişdakika",bitişdakika);

                                    editor.putInt("aralık3pzt",pzt);
                                    editor.putInt("aralık3sal",sal);
                                    editor.putInt("aralık3çrş",çrş);
                                    editor.putInt("aralık3prş",prş);
                                    editor.putInt("aralık3cum",cum);
                                    editor.putInt("aralık3cts",cts);
                                    editor.putInt("aralık3paz",paz);
                                    // commit writes synchronously, so the values are on disk
                                    // before Sonayarlar starts.
                                    editor.commit();

                                    Toast.makeText(gun3secim.this, "Tarih Zaman Kayıtları Başarılı!", Toast.LENGTH_SHORT).show();

                                    Intent intent = new Intent(gun3secim.this, Sonayarlar.class);
                                    // Request code 1 is the one onActivityResult checks for.
                                    startActivityForResult(intent, 1);
                                }


                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from Sonayarlar is forwarded to this screen's caller and closes it. Any other
        // result leaves this screen open with its choices intact, and the slide animation is
        // applied in both cases.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
            CustomIntent.customType(this, "right-to-left");
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED with an empty intent and finishes without calling the
        // superclass, so the caller can tell a cancel apart from a completed save chain.
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * Maps a zero-based month index, as DatePicker reports it, to its Turkish name: 0 gives "Ocak"
     * and 11 gives "Aralık". Any value outside 0–11 returns null.
     */
    public String aydegisimi(int gelen) {

        String donecekdeger = null;

        if (gelen == 0) {
            donecekdeger = "Ocak";
        } else if (gelen == 1) {
            donecekdeger = "Şubat";
        } else if (gelen == 2) {
            donecekdeger = "Mart";
        } else if (gelen == 3) {
            donecekdeger = "Nisan";
        } else if (gelen == 4) {
            donecekdeger = "Mayıs";
        } else if (gelen == 5) {
            donecekdeger = "Haziran";
        } else if (gelen == 6) {
            donecekdeger = "Temmuz";
        } else if (gelen == 7) {
            donecekdeger = "Ağustos";
        } else if (gelen == 8) {
            donecekdeger = "Eylül";
        } else if (gelen == 9) {
            donecekdeger = "Ekim";
        } else if (gelen == 10) {
            donecekdeger = "Kasım";
        } else if (gelen == 11) {
            donecekdeger = "Aralık";
        }

        return donecekdeger;
    }


    /**
     * Zero-pads values 0 through 9 into two-character strings, for example 4 becomes "04". The
     * time listeners call it only below 10 and use String.valueOf for larger values, because
     * anything from 10 upward returns null here.
     */
    public String saatdegisimi(int gelen) {

        String donecekdeger = null;

        if (gelen == 0) {
            donecekdeger = "00";
        } else if (gelen == 1) {
            donecekdeger = "01";
        }  else if (gelen == 2) {
            donecekdeger = "02";
        }  else if (gelen == 3) {
            donecekdeger = "03";
        }  else if (gelen == 4) {
            donecekdeger = "04";
        }  else if (gelen == 5) {
            donecekdeger = "05";
        }  else if (gelen == 6) {
            donecekdeger = "06";
        }  else if (gelen == 7) {
            donecekdeger = "07";
        }  else if (gelen == 8) {
            donecekdeger = "08";
        }  else if (gelen == 9) {
            donecekdeger = "09";
        }

        return donecekdeger;
    }

}
