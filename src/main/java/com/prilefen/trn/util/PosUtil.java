/*
 * Static helpers for finishing point-of-sale bills: closing the bill UI after a transaction
 * result, building the server request from a finished transaction, uploading it with retries and
 * recording the outcome in the local bill table. sendBillToServer enqueues a Retrofit call and
 * re-enqueues a clone after each unsuccessful response or failure until the retry counter passes
 * 4, then hands the bill to changeBillState. retry and unSentCount are static, so every upload
 * shares them. Other helpers read a token's exp claim, store a bill directly and map a stored bill
 * to a report row.
 */
package com.prilefen.trn.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.prilefen.trn.ApplicationLoader;
import com.prilefen.trn.database.AppDataBase;
import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.dto.FactorResult;
import com.prilefen.trn.dto.FinishTransactionDto;
import com.prilefen.trn.pos.FactorsReportSerializer;
import com.prilefen.trn.view.activity.BaseActivity;
import com.prilefen.trn.viewmodel.SharedViewModel;
import com.prilefen.trn.webservice.ApiClient;
import com.prilefen.trn.webservice.serializer.request.PaymentInfo;
import com.prilefen.trn.webservice.serializer.response.SendBillToServer;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PosUtil {
    private static final String TAG = "PosUtil";
    /**
     * Failed attempts of the current upload; set to 0 when an upload starts and again when it
     * gives up.
     */
    private static int retry;
    /**
     * Only decremented in this class, by changeBillState, and floored at 0.
     */
    private static int unSentCount;

    /**
     * On success the two flags pulse: shouldDialogClosed goes true at once and isBillViewClosed at
     * 500 ms, then shouldDialogClosed returns to false at 800 ms and isBillViewClosed at 1300 ms.
     * A null result does nothing; a failed one shows its message as a toast.
     */
    public static void finishTrx(Activity mActivity, FactorResult factorResult, SharedViewModel model) {
        if (factorResult != null) {
            if (factorResult.getResult()) {
                model.setShouldDialogClosed(true);
                (new Handler(Looper.getMainLooper())).postDelayed(() -> model.setIsBillViewClosed(true), 500);
                (new Handler(Looper.getMainLooper())).postDelayed(() -> {
                    model.setShouldDialogClosed(false);
                    (new Handler(Looper.getMainLooper())).postDelayed(() -> model.setIsBillViewClosed(false), 500);
                }, 800);
            } else {
                Toast.makeText(mActivity, factorResult.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each call starts another TrxRun thread named "thread_trx".
     */
    public static void runTrxThread(Context context) {
        Thread trxRun = new TrxRun(context);
        trxRun.setName("thread_trx");
        trxRun.start();
    }

    /**
     * The RRN goes both into PaymentInfo and as its own top-level argument; the int read from
     * SpHelper key 8 falls back to 1.
     */
    public static SendBillToServerRequest prepareBillForServer(FinishTransactionDto request) {
        return new SendBillToServerRequest(
                request.getCustomerPhone(),
                request.getAmount(),
                request.getFinal_amount(),
                request.getOff(),
                SpHelper.getInt(ApplicationLoader.applicationContext, 8, 1),
                request.getCreate_at(),
                new PaymentInfo(
                        request.getQr(),
                        request.getPos(),
                        request.getCash(),
                        request.getTerminalNo(),
                        request.getMaskedPan(),
                        request.getReference(),
                        request.getTypeTitle(),
                        request.getPanHash(),
                        request.getTraceNumber(),
                        request.getReserveNumber(),
                        request.getRrn(),
                        request.getPosSerial(),
                        request.getMerchantId()),
                request.getCustomerID(),
                request.isCreditUsed(),
                request.getCredit(),
                request.isOpen(),
                request.getBillID(),
                request.getRrn(),
                request.getLat(),
                request.getLon());
    }

    /**
     * Any exception thrown by pay is reported and swallowed, so callers never see it.
     */
    public static void startPaymentPos(BaseActivity mActivity, FactorData factorData) {
        try {
            mActivity.pay(factorData);
        }catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
        }
    }

    // Sync states passed to changeBillState: 3 = sent, 6 = sending failed after retries
    public static MutableLiveData<FactorResult> sendBillToServer(SendBillToServerRequest request, Context context) {
        retry = 0;
        // The result is posted as success before the request is sent, and the callbacks never
        // change it; they only read it for logging.
        MutableLiveData<FactorResult> result = new MutableLiveData<>(null);
        result.postValue(new FactorResult(true, "", null));
        ApiClient.getInstance(context).getInterfaceService().SEND_BILL_TO_SERVER_CALL(PrilefenUtil.getAuthToken(context), request).enqueue(new Callback<SendBillToServer>() {
            @Override
            public void onResponse(Call<SendBillToServer> call, Response<SendBillToServer> response) {
                PrilefenUtil.captureError(response.code() + " " + response.body());
                // A null body, such as from a non-2xx response, counts as a failed attempt just
                // like an unsuccessful body.
                if (response.body() != null) {
                    if (response.body().getSuccess()) {
                        changeBillState(context, request, 3, "" + response.body());
                        Log.e(TAG, "onResponse: close " + response.body().getSuccess() + " " + result.getValue() + " " + result.hasActiveObservers() + " " + result.hasObservers());
                    } else if (response.body().getStatusCode() == 408) {
                        changeBillState(context, request, 3, "" + response.body());
                        Log.e(TAG, "onResponse: close 408 " + response.body().getSuccess() + " " + result.getValue() + " " + result.hasActiveObservers() + " " + result.hasObservers());
                    } else {
                        retry++;
                        // retry starts at 0, so attempts 1 to 4 fail with retry 1 to 4 and are
                        // resent; the fifth failure makes it 5 and the bill is stored with state
                        // 6, giving five attempts in all.
                        if (retry > 4) {
                            retry = 0;
                            changeBillState(context, request, 6, "" + response.body());
                            Log.e(TAG, "onResponse: don't close " + response.body().getSuccess() + " " + result.getValue() + " " + result.hasActiveObservers() + " " + result.hasObservers());
                        } else {
                            // A Retrofit Call can run only once, hence the clone; reusing this
                            // callback keeps the count going.
                            call.clone().enqueue(this);
                        }
                    }
                } else {
                    retry++;
                    if (retry > 4) {
                        retry = 0;
                        changeBillState(context, request, 6, "" + response.body());
                        Log.i(TAG, "onResponse: don't close " + result.getValue() + " " + result.hasActiveObservers() + " " + result.hasObservers());
                    } else {
                        call.clone().enqueue(this);
                    }
                }
            }

            @Override
            public void onFailure(Call<SendBillToServer> call, Throwable t) {
                PrilefenUtil.captureError(t.toString());
                retry++;
                // Network failures share the same counter, so mixed bad responses and failures add
                // up toward the limit of five attempts.
                if (retry > 4) {
                    retry = 0;
                    // The failure message becomes the stored server response.
                    changeBillState(context, request, 6, t.getMessage());
                    PrilefenUtil.captureError(t.getMessage());
                    t.printStackTrace();
                    Log.i(TAG, "onFailure: close " + result.getValue() + " " + result.hasActiveObservers() + " " + result.hasObservers());
                } else {
                    call.clone().enqueue(this);
                }
            }
        });
        return result;
    }

    /**
     * State 3 deletes the bill row by uuid. Any other state saves the response
     * text on the request and inserts it. Either way unSentCount drops by one but never goes below
     * 0.
     */
    public static void changeBillState(Context context, SendBillToServerRequest request, int paymentStatus, String response) {
        if (paymentStatus == 3) {
            AppDataBase.getInstance(context).getBillDao().remove(request.getUuid());
        } else {
            request.setServerResponse(response);
            AppDataBase.getInstance(context).getBillDao().insert(request);
        }
        if (unSentCount > 0) {
            unSentCount--;
        } else {
            unSentCount = 0;
        }
    }

    /**
     * Decodes the second dot-separated part of a JWT-style token with Base64 flag 0, parses it as
     * JSON and returns true only when the current time in seconds is past its exp claim. A missing
     * segment, bad Base64 or JSON, or absent exp is reported and yields false.
     */
    public static boolean isOfflineMoreThanWeek(String newToken) {
        try {
            byte[] decode = Base64.decode(newToken.split("\\.")[1].getBytes(), 0);
            String decodedString = new String(decode, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(decodedString);
            int dateExpire = jsonObject.getInt("exp");
            if ((int) TimeUtils.getCurrentTimeInSecond() > dateExpire) {
                return true;
            }
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
        }
        return false;
    }

    public static void saveBillPaymentInfo(SendBillToServerRequest request, Context context) {
        Log.i(TAG, "saveBillPaymentInfo: " + request);
        // Stores the bill without touching unSentCount or any sync state.
        AppDataBase.getInstance(context).getBillDao().insert(request);
    }

    /**
     * Fields a stored bill has no data for are filled with 0, false or empty strings; credit fills
     * two positions.
     */
    public static FactorsReportSerializer getFactorsReportSerializer(SendBillToServerRequest sendBillToServerRequest) {
        return new FactorsReportSerializer(sendBillToServerRequest.getAmount(),
                sendBillToServerRequest.getFinalAmount(),
                0,
                sendBillToServerRequest.getOff(),
                sendBillToServerRequest.getFactorCreateTime(),
                "",
                "",
                0,
                false,
                "",
                "",
                sendBillToServerRequest.getPaymentInfo().getPos(),
                sendBillToServerRequest.getPaymentInfo().getCash(),
                sendBillToServerRequest.getCredit(),
                sendBillToServerRequest.getCredit(),
                sendBillToServerRequest.getCustomerName(),
                sendBillToServerRequest.getCustomerPhone(),
                sendBillToServerRequest.getCustomerID(),
                "");
    }
}
