package com.welvivio.denetim2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialog asked before a new plan replaces the saved one: "Evet" returns RESULT_OK, "Hayır" and back
 * return RESULT_CANCELED.
 */
public class dialog_imzasoru extends AppCompatActivity {
    TextView tv_soru;
    Button btn_evet, btn_hayir;
    Typeface tf1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_soru);
        // Only the buttons or back answer the question.
        setFinishOnTouchOutside(false);

        tf1 = Typeface.createFromAsset(getAssets(), "fonts/antipastoregular.ttf");
        tv_soru = findViewById(R.id.textView32);
        btn_hayir = findViewById(R.id.button13);
        btn_evet = findViewById(R.id.button14);
        tv_soru.setTypeface(tf1);
        tv_soru.setText(soru());

        // The caller decides by result code alone; no data is put in the result.
        btn_evet.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        btn_hayir.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    /**
     * Text shown in textView32. Subclasses override it to reuse the dialog with another question.
     */
    String soru() {
        return "Kayıtlı planınız ve alarmlarınız silinecek. Yeni plan yapmak istiyor musunuz?";
    }
}
