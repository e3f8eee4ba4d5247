/*
 * Urovo variant of BaseDevice whose methods perform no work. Its lifecycle, report, transaction
 * and intent hooks are empty, getTerminal yields null and getSerial yields an empty string. print
 * and pay both return false.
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

public class Urovo extends BaseDevice {
    @Override
    public void initialize(Context context) {

    }

    @Override
    public String getTerminal() {
        // Returns null while getSerial returns an empty string, so the two identifiers show
        // absence in different ways.
        return null;
    }

    @Override
    public String getSerial(Context context) {
        return "";
    }

    @Override
    public boolean print(Activity context, ActivityPrintBinding binding, FactorsReportSerializer factor, SendBillToServerRequest bsr, SharedViewModel sharedViewModel) {
        // False tells callers that no receipt was printed.
        return false;
    }

    @Override
    public void printCashReport(Activity context, String totalBuy, String totalBuyBelieve, String totalCash, String totalPos, long totalLastCash, long pays, long posBuys, long posOthers, long posBelieves) {

    }

    @Override
    public boolean pay(AppCompatActivity context, FactorData factor) {
        // False tells callers that no payment was made; the factor is ignored.
        return false;
    }

    @Override
    public void handleTrx(AppCompatActivity activity, Bundle data) {
    }

    @Override
    public void handleIntentResponse(LifecycleOwner lifecycleOwner, SharedViewModel mViewModel, AppCompatActivity activity, Intent intent) {

    }
}
