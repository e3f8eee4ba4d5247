/*
 * Pays a bill by handing it to an external payment app through an intent, then completes it from
 * the bundle that comes back. pay stores the factor as JSON under preference key 43 and starts the
 * app with request code 105. handleTrx reads that JSON back, attaches the trace and RRN from the
 * bundle and hands the factor to finishTRX. The other overrides do nothing or return fixed values.
 */
package com.prilefen.trn.pos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.databinding.ActivityPrintBinding;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.viewmodel.SharedViewModel;
import com.prilefen.trn.webservice.serializer.request.PaymentInfo;

public class I9000S extends BaseDevice {
    @Override
    public void initialize(Context context) {

    }


    @Override
    public void handleTrx(AppCompatActivity context, Bundle data) {
        String result = data.getString("result");
        String rrn = data.getString("rrn");
        String trace = data.getString("trace");
        // Only the exact result "succeed" completes the bill; any other value just removes the
        // JSON stored under key 43.
        if (result.equals("succeed")) {

            // The PaymentInfo built below carries only trace and RRN; terminal, merchant and card
            // fields stay unset.
            FactorData factorData = new Gson().fromJson(SpHelper.getString(context, 43, ""), FactorData.class);

            PaymentInfo paymentInfo = new PaymentInfo();
            paymentInfo.setTraceNumber(trace);
            paymentInfo.setRrn(rrn);
            factorData.setPaymentInfo(paymentInfo);

            // When checkFactorPayment returns true the method stops here, so the payment state is
            // left as it was and finishTRX is not called.
            if (checkFactorPayment(factorData)) return;

            factorData.setPaymentInfo(paymentInfo);
            factorData.setPaymentState(7);
            finishTRX(context, factorData);
        } else {
            SpHelper.removeItem(context, 43);

        }
    }

    @Override
    public void handleIntentResponse(LifecycleOwner lifecycleOwner, SharedViewModel viewModel, AppCompatActivity context, Intent data) {

    }

    @Override
    public String getSerial(Context context) {
        return "";
    }

    @Override
    public String getTerminal() {
        return null;
    }

    @Override
    public boolean print(Activity activity, ActivityPrintBinding binding, FactorsReportSerializer printDataModel, SendBillToServerRequest bsr, SharedViewModel sharedViewModel) {
        return false;
    }

    @Override
    public void printCashReport(Activity activity, String reportDate, String reportTime, String lastTimeReportDate, String lastTimeReportTime, long totalAmount, long totalCash, long totalPos, long singlePaidCredit, long multiplePaidCredit) {

    }

    @Override
    public boolean pay(AppCompatActivity context, FactorData factor) {

        // keep the bill so handleTrx can read it back when the payment app returns
        SpHelper.setString(context, 43, new Gson().toJson(factor));
        Intent intent = new Intent();
        intent.setAction("ir.totan.pos.view.cart.TXN");

        intent.putExtra("type", 3);
        // Sent as a decimal string of getPos times ten, with 10L making the product a long: a
        // getPos of 25000 goes out as "250000".
        intent.putExtra("amount", String.valueOf(factor.getPos() * 10L));
        intent.putExtra("res_num", 54878);

        // pay returns false as soon as the app is launched; the payment outcome only arrives later
        // through handleTrx.
        context.startActivityForResult(intent, 105);
        return false;
    }
}
