/*
 * Device whose overrides are all empty or return fixed values: getSerial gives an empty string,
 * getTerminal gives null, and print and pay give false. With print returning false, PrintActivity
 * stores the bill's payment info and finishes the transaction itself.
 */
package com.prilefen.trn.pos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.databinding.ActivityPrintBinding;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.viewmodel.SharedViewModel;

public class RKTablet extends BaseDevice {


    @Override
    public void initialize(Context context) {

    }

    @Override
    public void handleTrx(AppCompatActivity activity, Bundle data) {

    }

    @Override
    public void handleIntentResponse(LifecycleOwner lifecycleOwner, SharedViewModel sharedViewModel, AppCompatActivity context, Intent data) {

    }

    @Override
    public String getSerial(Context context) {
        // An empty string rather than null, matching P3 and I9000S, so code using the serial never
        // sees null from this device.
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

    /**
     * Starts no payment flow, and handleTrx and handleIntentResponse are empty, so no factor is
     * completed here.
     */
    @Override
    public boolean pay(AppCompatActivity context, FactorData factor) {
        return false;
    }
}
