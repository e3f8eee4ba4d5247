/*
 * Declares the operations each terminal model must supply and picks one implementation for the
 * running device. getInstance creates a single instance on first use, choosing it from the
 * Build.MODEL match in getDeviceType; a volatile field and double-checked locking guard it.
 * invalidate clears the instance, so the next call detects the device again. Subclasses share
 * three helpers: finishTRX turns a paid bill into a summary shown in a dialog, checkFactorPayment
 * tells whether a bill was already finished, and closeDialog waits for a flag and then posts a
 * close event.
 */
package com.prilefen.trn.pos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.databinding.ActivityPrintBinding;
import com.prilefen.trn.dto.ClosePosDialog;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.dto.FinishTransactionDto;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.TimeUtils;
import com.prilefen.trn.view.fragment.payment.DoneFragment;
import com.prilefen.trn.view.fragment.payment.PosNotRespondFragment;
import com.prilefen.trn.viewmodel.SharedViewModel;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDevice {
    private static final String TAG = BaseDevice.class.getSimpleName();
    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    private static volatile BaseDevice instance;
    private static final Object lock = new Object();

    public static BaseDevice getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Types 3 and -1 have no case of their own and fall to the default, as does
                    // any other code.
                    switch (getDeviceType()) {
                        case 1:
                            instance = new Szzt();
                            break;
                        case 2:
                            instance = new T1();
                            break;
                        case 4:
                            instance = new RKTablet();
                            break;
                        case 5:
                            instance = new Urovo();
                            break;
                        case 6:
                            instance = new P3();
                            break;
                        case 7:
                            instance = new I9000S();
                            break;
                        case 8:
                            instance = new A75();
                            break;
                        default:
                            instance = new MobileDevice();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Only clears the reference; the next getInstance runs detection again and builds a new
     * object.
     */
    public static void invalidate() {
        if (instance != null) {
            synchronized (lock) {
                instance = null;
            }
        }
    }

    /**
     * Checks run in order and the first substring match wins, so a model name containing both "T1"
     * and "A75" gives 2; no match gives -1.
     */
    public static int getDeviceType() {
        if (Build.MODEL.contains("T1")) return 2;
        if (Build.MODEL.contains("KS8223")) return 1;
        if (Build.MODEL.contains("A80")) return 3;
        if (Build.MODEL.contains("rk3568_r")) return 4;
        if (Build.MODEL.contains("i9100/W")) return 5;
        if (Build.MODEL.contains("P3")) return 6;
        if (Build.MODEL.contains("i9000S")) return 7;
        if (Build.MODEL.contains("A75")) return 8;
        return -1;
    }

    public abstract void initialize(Context context);

    public abstract String getTerminal();

    public abstract String getSerial(Context context);

    public abstract boolean pay(AppCompatActivity activity, FactorData bill);

    public abstract void handleIntentResponse(LifecycleOwner lifecycleOwner, SharedViewModel sharedViewModel, AppCompatActivity activity, Intent data);

    public abstract boolean print(Activity activity, ActivityPrintBinding binding, FactorsReportSerializer factor, SendBillToServerRequest bsr, SharedViewModel mSharedViewModel);

    public abstract void handleTrx(AppCompatActivity loyaltyActivity, Bundle bundle);

    public abstract void printCashReport(Activity activity, String reportDate, String reportTime, String lastTimeReportDate, String lastTimeReportTime, long totalAmount, long totalCash, long totalPos, long singlePaidCredit, long multiplePaidCredit);

    protected void finishPrint(Activity activity) {
        activity.finish();
    }

    /**
     * null, empty, non-numeric or out-of-int-range text all give 0 after the stack trace is
     * printed.
     */
    private int getSafeInt(String number) {
        try {
            return Integer.parseInt(number);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * A new thread checks PosNotRespondFragment.state once a second and posts ClosePosDialog(true)
     * when it becomes true. An interrupt is printed and the checks go on, and nothing else ends
     * the loop.
     */
    protected void closeDialog() {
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


    public void finishTRX(AppCompatActivity activity, FactorData factorData) {
        String paymentType = "";
        // Types 9, 10 and 11 each get a fixed label; any other type leaves the label empty.
        if (factorData.getPaymentType() == 9) {
            paymentType = "\u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0642\u062f\u06cc \u0627\u0633\u062a";
        } else if (factorData.getPaymentType() == 10) {
            paymentType = "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u067e\u0648\u0632 \u0627\u0633\u062a";
        } else if (factorData.getPaymentType() == 11) {
            paymentType = "\u067e\u0631\u062f\u0627\u062e\u062a \u062a\u0631\u06a9\u06cc\u0628\u06cc \u0627\u0633\u062a";
        }

        // getPaymentInfo() must be non-null because it is read many times. The rrn is passed
        // twice, the credit flag is true for any nonzero credit, and the last two floats come from
        // preference keys 40 and 41, defaulting to 0.
        FinishTransactionDto factor = new FinishTransactionDto(false, factorData.getPaymentType(),
                paymentType, factorData.getPos(), factorData.getCash(), 0, factorData.getPaymentInfo().getTerminalID(),
                factorData.getPaymentInfo().getMerchantId(), factorData.getPaymentInfo().getPosSerial(),
                factorData.getPaymentInfo().getReserveNumber(), factorData.getPaymentInfo().getTraceNumber(),
                factorData.getPaymentInfo().getRrn(), factorData.getPaymentInfo().getRef(), factorData.getPaymentInfo().getMaskedPan(),
                factorData.getPaymentInfo().getPanHash(), TimeUtils.getCurrentTimeInSecond(), factorData.getOff(), factorData.getAmount(),
                factorData.getFinalAmount(), factorData.getCustomerID(), factorData.getCredit() != 0, factorData.getCredit(),
                factorData.getPaymentInfo().getRrn(), 0L, SpHelper.getFloat(activity, 40, 0.0F), SpHelper.getFloat(activity, 41, 0.0F));
        // The summary goes to DoneFragment under the key "BILL", so FinishTransactionDto must stay
        // Serializable for putSerializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("BILL", factor);
        DoneFragment doneFragment = new DoneFragment();
        doneFragment.setArguments(bundle);
        doneFragment.show(activity.getSupportFragmentManager(), "DoneFragment");
    }

    /**
     * True only for a non-null bill whose payment state is 7; A75 uses this to skip a bill it has
     * already finished.
     */
    public boolean checkFactorPayment(FactorData factorData) {
        if (factorData == null) return false;
        if (factorData.getPaymentState() == 7) {
            return true;
        }
        return false;
    }
}
