/*
 * Calls a QR payment web API through ThirdPartyApiClient: getQR requests a QR code for an amount,
 * and checkQR queries the state of a token. Both return a LiveData that is filled later. Keys and
 * terminal data come from PrilefenUtil. Each call builds a new client whose base address can be
 * overridden by the prilefen.qr.url system property.
 */
package com.prilefen.trn.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.prilefen.trn.ApplicationLoader;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.webservice.ThirdPartyApiClient;
import com.prilefen.trn.webservice.serializer.request.GenerateQR;
import com.prilefen.trn.webservice.serializer.response.CheckQrResponse;
import com.prilefen.trn.webservice.serializer.response.QRGenerateResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentRepository {

    private final Context context;

    public PaymentRepository(Context context) {
        this.context = context;
    }

    /**
     * If a stored flag is off, the returned LiveData already holds a "not_active" result and no
     * request is sent. Because setValue is used there, this must be called on the main thread.
     */
    public MutableLiveData<QRGenerateResult> getQR(long amount) {
        MutableLiveData<QRGenerateResult> qrCode = new MutableLiveData<>();
        QRGenerateResult fakeErrorRes = new QRGenerateResult();
        if (!SpHelper.getBoolean(context, 38, false)) {
            fakeErrorRes.setResult("not_active");
            qrCode.setValue(fakeErrorRes);
            return qrCode;
        }
        // From here on, the same object reports an HTTP error or a network failure as "not_found".
        fakeErrorRes.setResult("not_found");
        // The amount is sent multiplied by ten as a string; for example, 1500 becomes "15000".
        GenerateQR generateQR = new GenerateQR(
                //  terminal id
                PrilefenUtil.getQrTerminalID(context),
                //  serial number
                PrilefenUtil.getQrSerialNumber(context),
                //  amount
                String.valueOf(amount * 10L),
                "https://shop.example",
                "1",
                "60");
        ThirdPartyApiClient client = new ThirdPartyApiClient(System.getProperty("prilefen.qr.url", "https://qrpayment.efarda.ir/api/"));
        client.getInterfaceService().POST_GENERATE_QR(
                PrilefenUtil.getQrKey(context),
                generateQR).enqueue(new Callback<QRGenerateResult>() {
            @Override
            public void onResponse(Call<QRGenerateResult> call, Response<QRGenerateResult> response) {
                if (response.isSuccessful()) {
                    // A successful response can still carry a null body, which is posted as is.
                    qrCode.postValue(response.body());
                } else {
                    qrCode.postValue(fakeErrorRes);
                }
            }

            @Override
            public void onFailure(Call<QRGenerateResult> call, Throwable t) {
                PrilefenUtil.captureError(t.getMessage());
                qrCode.postValue(fakeErrorRes);
            }
        });
        return qrCode;
    }

    /**
     * Runs a blocking request on the shared executor. The LiveData gets a value only on a
     * successful response, so after an HTTP error or an exception observers receive nothing.
     */
    public MutableLiveData<CheckQrResponse> checkQR(String token) {
        MutableLiveData<CheckQrResponse> qrCode = new MutableLiveData<>();
        ApplicationLoader.executors.execute(() -> {
            try {
                ThirdPartyApiClient client = new ThirdPartyApiClient(System.getProperty("prilefen.qr.url", "https://qrpayment.efarda.ir/api/"));
                Response<CheckQrResponse> checkRes = client.getInterfaceService().GET_CHECK_QR(
                        PrilefenUtil.getQrKey(context),
                        token).execute();
                if (checkRes.isSuccessful()) {
                    qrCode.postValue(checkRes.body());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return qrCode;
    }

}
