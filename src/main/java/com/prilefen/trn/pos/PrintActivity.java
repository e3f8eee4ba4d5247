/*
 * Shows the print layout and, half a second after creation, asks the current device to print the
 * bill passed in the intent. When the device's print returns false, the activity stores the
 * payment info, starts the transaction thread, reports a successful FactorResult and closes
 * itself.
 */
package com.prilefen.trn.pos;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prilefen.trn.R;
import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.databinding.ActivityPrintBinding;
import com.prilefen.trn.dto.FactorResult;
import com.prilefen.trn.util.PosUtil;
import com.prilefen.trn.viewmodel.SharedViewModel;

public class PrintActivity extends AppCompatActivity {
    private ActivityPrintBinding binding;
    private FactorsReportSerializer bill;
    private SendBillToServerRequest bsr;
    private SharedViewModel sharedViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_print);
        Bundle extra = getIntent().getExtras();
        // With no extras, bill and bsr stay null and are passed on as null to print and
        // saveBillPaymentInfo.
        if (extra != null) {
            bill = (FactorsReportSerializer) extra.getSerializable("BILL");
            bsr = (SendBillToServerRequest) extra.getSerializable("bsr");
        }
        sharedViewModel = SharedViewModel.getInstance(getApplication());

        // new Handler() binds to the looper of the thread running onCreate, the main thread, so
        // print runs on the UI thread after the 500 ms delay.
        new Handler().postDelayed(() -> {
            // When print returns true, this method does nothing further and the activity stays
            // open.
            boolean printed = BaseDevice.getInstance().print(PrintActivity.this, binding, bill, bsr, sharedViewModel);
            // A device that does not print still stores the bill and closes the payment sheets.
            if (!printed) {
                PosUtil.saveBillPaymentInfo(bsr, this);
                PosUtil.runTrxThread(this);
                // The result is built with true and an empty string; finish then closes this
                // screen.
                PosUtil.finishTrx(this, new FactorResult(true, "", null), sharedViewModel);
                finish();
            }
        }, 500);
    }


}
