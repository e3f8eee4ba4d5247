/*
 * Drives one terminal model through its vendor SDK. pay hands the amount to another app and saves
 * the bill in preferences, and handleIntentResponse later rebuilds that bill from preferences to
 * finish it. print renders the receipt layout to a bitmap, scales it to the printer width, prints
 * it, records the payment, and then closes the screen after one second. The bill under preference
 * key 43 is the only state that pay and handleIntentResponse share, so pay must run first.
 */
package com.prilefen.trn.pos;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.lanmedor.sdk.hybrid.util.Tools;
import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.databinding.ActivityPrintBinding;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.dto.FactorResult;
import com.prilefen.trn.util.PosUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.viewmodel.SharedViewModel;
import com.prilefen.trn.webservice.serializer.request.PaymentInfo;
import com.vanstone.appsdk.client.ISdkStatue;
import com.vanstone.trans.api.PrinterApi;
import com.vanstone.trans.api.SystemApi;
import com.vanstone.utils.CommonConvert;

public class A75 extends BaseDevice {
    private static final String TAG = A75.class.getSimpleName();
    private static final String ACTION_USB_PERMISSION = "com.PRINTSDKSample";

    @Override
    public void initialize(Context context) {
        // The files directory path is sent as bytes ending in a slash and a NUL, giving the native
        // side a terminated string; both callbacks only log, so a failed init is not reported to
        // callers.
        SystemApi.SystemInit_Api(0, CommonConvert.StringToBytes(context.getFilesDir().getAbsolutePath() + "/\0"), context, new ISdkStatue() {
            @Override
            public void sdkInitSuccessed() {
                Log.i(TAG, "sdkInitSuccessed: ");
            }

            @Override
            public void sdkInitFailed() {
                Log.i(TAG, "sdkInitFailed: ");

            }
        });
    }

    @Override
    public String getTerminal() {
        return null;
    }

    @Override
    public String getSerial(Context context) {
        return SystemApi.ReadPosSn_Api();
    }

    @Override
    public boolean pay(AppCompatActivity activity, FactorData bill) {
        // Saves the bill as JSON under key 43, the only place handleIntentResponse finds it again
        // when the result comes back.
        SpHelper.setString(activity, 43, new Gson().toJson(bill));
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.torna.pos", "com.torna.pos.MainActivity"));
        intent.putExtra("mode", "api");
        // The 10L makes the product a long, sent as a decimal string, so a pos of 1500 goes out as
        // "15000".
        intent.putExtra("amount", String.valueOf(bill.getPos() * 10L));
        intent.putExtra("additionalData", String.valueOf(bill.getQr()));
        // The outcome comes back later through onActivityResult with request code 7575, not
        // through this method's return value.
        activity.startActivityForResult(intent, 7575);
        return false;
    }

    @Override
    public void handleIntentResponse(LifecycleOwner lifecycleOwner, SharedViewModel model, AppCompatActivity activity, Intent data) {
        // A missing result extra defaults to 1, so only an explicit 0 goes on to finish the bill.
        int result = data.getIntExtra("result", 1);
        if (result != 0) return;

        String terminal = data.getStringExtra("terminal");
        String rrn = data.getStringExtra("rrn");
        String tracking = data.getStringExtra("tracking");
        String error = data.getStringExtra("error");
        String additionalData = data.getStringExtra("additionalData");
        FactorData factorData = new Gson().fromJson(SpHelper.getString(activity, 43, ""), FactorData.class);
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setRrn(rrn);
        factorData.setPaymentInfo(paymentInfo);
        // A bill that already has payment state 7 was finished before, so it is not finished
        // again.
        if (checkFactorPayment(factorData)) return;

        factorData.setPaymentInfo(paymentInfo);
        factorData.setPaymentState(7);
        finishTRX(activity, factorData);

    }

    @Override
    public boolean print(Activity activity, ActivityPrintBinding binding, FactorsReportSerializer factor, SendBillToServerRequest bsr, SharedViewModel mSharedViewModel) {
        // toViewA75 fills the receipt layout without a fragment lifecycle; adding the view to
        // tempContainer places it in the activity's view tree before the bitmap is taken.
        FragmentPrintSample fragmentPrintSample = new FragmentPrintSample(factor);
        View printView = fragmentPrintSample.toViewA75(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        binding.tempContainer.addView(printView, layoutParams);
        Bitmap bitmap = Tools.getBitmapFromView(printView);
        // The steps run in order: density 15, then the bitmap scaled to 370 pixels wide is queued
        // as an image, then printing starts. Only after that is the bitmap recycled and the
        // printer closed.
        PrinterApi.PrnSetGray_Api(15);
        PrinterApi.PrnLogo_Api(updateBitmapWidth(bitmap, 370));
        PrintData();
        bitmap.recycle();
        PrinterApi.PrnClose_Api();
        PosUtil.saveBillPaymentInfo(bsr, activity);
        PosUtil.runTrxThread(activity);
        // new Handler() binds to the calling thread's looper, so print must run on a looper thread
        // such as the main one; one second later it reports success and finishes the activity.
        new Handler().postDelayed(() -> {
            PosUtil.finishTrx(activity, new FactorResult(true, "", null), mSharedViewModel);
            activity.finish();
        }, 1000);
        return true;
    }

    @Override
    public void handleTrx(AppCompatActivity loyaltyActivity, Bundle bundle) {

    }

    /**
     * Starts printing what PrnLogo_Api queued; print ignores the constant -1.
     */
    private static int PrintData() {
        PrinterApi.PrnStart_Api();
        return -1;
    }

    @Override
    public void printCashReport(Activity activity, String reportDate, String reportTime, String lastTimeReportDate, String lastTimeReportTime, long totalAmount, long totalCash, long totalPos, long singlePaidCredit, long multiplePaidCredit) {

    }

    /**
     * Keeps the aspect ratio with integer division: a 480x800 bitmap at width 370 gets height
     * 370*800/480 = 616. A zero-width bitmap throws ArithmeticException, and a computed height of
     * 0 makes createBitmap fail.
     */
    public Bitmap updateBitmapWidth(Bitmap originalBitmap, int desiredWidth) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        int desiredHeight = (desiredWidth * originalHeight) / originalWidth;

        // Create a new Bitmap with the desired width and height
        Bitmap updatedBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, originalBitmap.getConfig());

        // Create a canvas to draw the original Bitmap onto the updated Bitmap
        Canvas canvas = new Canvas(updatedBitmap);
        Matrix matrix = new Matrix();

        // Scale the original Bitmap to fit the updated Bitmap size
        float scaleX = (float) desiredWidth / originalWidth;
        // scaleY uses the truncated height, so it can differ slightly from scaleX: 616/800 = 0.77
        // against 370/480 ≈ 0.771.
        float scaleY = (float) desiredHeight / originalHeight;
        matrix.setScale(scaleX, scaleY);

        // Draw the scaled original Bitmap onto the updated Bitmap using the canvas
        canvas.drawBitmap(originalBitmap, matrix, null);

        // Return the updated Bitmap
        return updatedBitmap;
    }


}
