/*
 * Prints a report receipt and then closes. onCreate reads the dates, times and the total, cash and
 * pos amounts from the intent extras, and initialises SDKManager. 400 ms later it passes those
 * values to SDKManager.print as a ReportBillFactor with a Persian watermark.
 */
package com.prilefen.trn.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lanmedor.sdk.hybrid.api.SDKManager;
import com.lanmedor.sdk.hybrid.api.WaterMarkLanguage;
import com.prilefen.trn.R;
import com.prilefen.trn.view.fragment.ReportBillFactor;

public class ReportPrintActivity extends AppCompatActivity {

    private String date, time;
    private String lastDate, lastTime;
    private int totalAmount, cash, pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_print);

        Bundle bundle = this.getIntent().getExtras();
        // Without extras, the strings stay null and the amounts stay 0, and the print still runs.
        if (bundle != null) {
            date = bundle.getString("date");
            time = bundle.getString("time");
            totalAmount = bundle.getInt("total_amount");
            cash = bundle.getInt("cash");
            pos = bundle.getInt("pos");
            lastDate = bundle.getString("last_date");
            lastTime = bundle.getString("last_time");
        }

        SDKManager.init(this);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            SDKManager.print(this, new ReportBillFactor(date, time, lastDate, lastTime
                    , totalAmount, cash, pos), 100, WaterMarkLanguage.PERSIAN, false, result -> {
                // The activity finishes whenever the print callback fires, whatever its result.
                finish();
            });
        }, 400);
    }
}
