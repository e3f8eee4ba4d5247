/*
 * Base for activities that take POS payments. pay passes a bill to BaseDevice.getInstance(), and
 * payment results arriving in onActivityResult are handed back to BaseDevice by request code.
 * finishTrx turns a finished bill into a FinishTransactionDto and shows it in DoneFragment, while
 * checkFactorPayment reports whether a bill is in payment state 7.
 */
package com.prilefen.trn.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.prilefen.trn.R;
import com.prilefen.trn.dto.ClosePosDialog;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.dto.FinishTransactionDto;
import com.prilefen.trn.pos.BaseDevice;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.TimeUtils;
import com.prilefen.trn.view.fragment.payment.DoneFragment;
import com.prilefen.trn.view.fragment.payment.PosNotRespondFragment;
import com.prilefen.trn.viewmodel.SharedViewModel;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    private static final int REQUEST_TRX = 105;
    private static final int REQUEST_ZON = 7575;


    /**
     * Builds the DTO from the bill and its payment info, stamped with the current time in seconds;
     * the reserve number and the RRN each fill two fields, the credit flag is true whenever credit
     * is nonzero, and the last two values come from stored keys 40 and 41, defaulting to 0.
     */
    protected void finishTrx(FactorData factorData) {
        FinishTransactionDto billData = new FinishTransactionDto(false, factorData.getPaymentType(), this.getString(R.string.pos_payment), factorData.getPos(), factorData.getCash(),0,
                factorData.getPaymentInfo().getTerminalID(), factorData.getPaymentInfo().getMerchantId(), factorData.getPaymentInfo().getPosSerial(), factorData.getPaymentInfo().getReserveNumber(),
                factorData.getPaymentInfo().getReserveNumber(), factorData.getPaymentInfo().getRrn(), factorData.getPaymentInfo().getRef(), factorData.getPaymentInfo().getMaskedPan(),
                factorData.getPaymentInfo().getPanHash(), TimeUtils.getCurrentTimeInSecond(), factorData.getOff(), factorData.getAmount(), factorData.getFinalAmount(),
                factorData.getCustomerID(), (factorData.getCredit()!= 0), factorData.getCredit(), factorData.getPaymentInfo().getRrn(), 0, SpHelper.getFloat(this, 40, 0), SpHelper.getFloat(this, 41, 0));
        DoneFragment doneFragment = new DoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BILL", billData);
        doneFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added without a container view, only under the tag "DoneFragment";
        // commitAllowingStateLoss keeps the commit from throwing if the activity state has already
        // been saved.
        transaction.add(doneFragment, "DoneFragment");
        transaction.commitAllowingStateLoss();

    }

    public void pay(FactorData bill){
        BaseDevice.getInstance().pay(this,bill);
    }

    /**
     * The POS payment apps answer the activity that started them (I9000S 105, A75 7575), so every
     * activity that pays hands the answer to the device. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TRX) {
                BaseDevice.getInstance().handleTrx(this, data.getBundleExtra("response"));
            } else if (requestCode == REQUEST_ZON) {
                BaseDevice.getInstance().handleIntentResponse(this, SharedViewModel.getInstance(getApplication()), this, data);
            }
        }
    }
    /**
     * A null bill counts as not paid; only paymentState 7 returns true.
     */
    public boolean checkFactorPayment(FactorData bill){
        if (bill == null){
            return false;
        }
        if (bill.getPaymentState() == 7){
            return true;
        }
        return false;
    }

    /**
     * Polls PosNotRespondFragment.state once a second on a new thread and posts
     * ClosePosDialog(true) on the default EventBus when it turns true; there is no timeout, and an
     * interrupt only prints its trace before polling continues.
     */
    private void closeDialog() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (!PosNotRespondFragment.state) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                EventBus.getDefault().post(new ClosePosDialog(true));
            }
        }.start();
    }

}
