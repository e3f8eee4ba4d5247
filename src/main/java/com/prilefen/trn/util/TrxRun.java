/*
 * Background thread that uploads locally stored bills that are not yet synced. run reads them from
 * AppDataBase's bill DAO and posts each one in turn with a Retrofit call; changeBillState then
 * deletes a bill by UUID when the outcome is final and otherwise leaves it stored. The static
 * forceUpdate flag is shared by all instances and is cleared only by a run whose first query finds
 * nothing.
 */
package com.prilefen.trn.util;

import android.content.Context;
import android.util.Log;

import com.prilefen.trn.database.AppDataBase;
import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.webservice.ApiClient;
import com.prilefen.trn.webservice.serializer.response.SendBillToServer;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class TrxRun extends Thread {
    public static boolean forceUpdate = false;
    private final static String TAG = "TrxRun";
    private final Context context;


    public TrxRun(Context context) {
        this.context = context;

    }

    /**
     * Only state 3 has an effect, deleting the bill by UUID; any other value, such as the 6 used
     * for failures, leaves the row untouched.
     */
    public static void changeBillState(SendBillToServerRequest bsr, int syncState, Context context) {
        if (syncState == 3) {
            AppDataBase.getInstance(context).getBillDao().remove(bsr.getUuid());
        }

    }


    @Override
    public void run() {
        // When the first query is empty and forceUpdate is set, the flag is cleared and the query
        // repeated once; with neither, the run ends without sending.
        List<SendBillToServerRequest> billToServerRequests = AppDataBase.getInstance(context).getBillDao().getAllUnSyncedFactors();
        if (billToServerRequests.size() > 0) {
            sendFactorsToServer(billToServerRequests);
        } else if (forceUpdate) {
            forceUpdate = false;
            billToServerRequests = AppDataBase.getInstance(context).getBillDao().getAllUnSyncedFactors();
            if (billToServerRequests.size() > 0) {
                sendFactorsToServer(billToServerRequests);
            } else {
                interrupt();
            }
        }

    }

    private void sendFactorsToServer(List<SendBillToServerRequest> billToServerRequests) {
        for (SendBillToServerRequest bsr : billToServerRequests) {
            sendBillToServer(bsr, context);
        }
    }

    /**
     * execute() is synchronous, so each bill waits for its response before the next is sent.
     * Success deletes the bill only when it is not open; status 408 or 404 deletes it too; any
     * other status, a null body or an IOException keeps it stored.
     */
    private void sendBillToServer(SendBillToServerRequest bsr, Context context) {
        try {
            Response<SendBillToServer> response = ApiClient.getInstance(context)
                    .getInterfaceService()
                    .SEND_BILL_TO_SERVER_CALL(PrilefenUtil.getAuthToken(context), bsr).execute();
            if (response.body() != null) {
                if (response.body().getSuccess()) {
                    if (!bsr.isOpen()) {
                        changeBillState(bsr, 3, context);
                    }
                    Log.e(TAG, "onResponse: close " + response.body().getSuccess());
                    PrilefenUtil.captureError(response.body() + "\n" + bsr);
                } else if (response.body().getStatusCode() == 408) {
                    Log.e(TAG, "onResponse: repeat close " + response.body().getSuccess());
                    changeBillState(bsr, 3, context);
                    PrilefenUtil.captureError(response.body() + "\n" + bsr);
                } else if (response.body().getStatusCode() == 404) {
                    changeBillState(bsr, 3, context);
                    Log.e(TAG, "onResponse: close " + response.body().getSuccess());
                    PrilefenUtil.captureError(response.body() + "\n" + bsr);
                } else {
                    changeBillState(bsr, 6, context);
                    Log.e(TAG, "onResponse: don't close " + response.body().getSuccess());
                    PrilefenUtil.captureError(response.body() + "\n" + bsr);
                }
            } else {
                changeBillState(bsr, 6, context);
                Log.i(TAG, "onResponse: don't close ");
                PrilefenUtil.captureError(response.body() + "\n" + bsr);
            }
        } catch (IOException e) {
            e.printStackTrace();
            PrilefenUtil.captureError(e.getMessage());
            e.printStackTrace();
            changeBillState(bsr, 6, context);
            Log.i(TAG, "onFailure: close ");

        }

    }


}
