/*
 * Starts card purchases through one of four payment SDKs chosen by ApplicationLoader.app, and
 * turns each SDK callback into a finished transaction or a reported failure. pay dispatches to one
 * purchase method, and each of the four methods passes a reserve number from PrilefenUtil and the
 * amount as getPos times ten. Each one wires the four callback outcomes to the same four private
 * handlers. Success builds a PaymentInfo and passes the factor to finishTRX unless
 * checkFactorPayment stops it. Failure, cancellation and initialization failure report a message
 * through captureError and close the dialog.
 */
package com.prilefen.trn.pos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanmedor.sdk.sepIkcc.rahyab.api.PaymentCallback;
import com.lanmedor.sdk.sepIkcc.rahyab.api.SDKManager;
import com.prilefen.trn.ApplicationLoader;
import com.prilefen.trn.database.model.SendBillToServerRequest;
import com.prilefen.trn.databinding.ActivityPrintBinding;
import com.prilefen.trn.dto.FactorData;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.viewmodel.SharedViewModel;
import com.prilefen.trn.webservice.serializer.request.PaymentInfo;
import com.szzt.sdk.system.SystemManager;

import java.util.Locale;

public class Szzt extends BaseDevice {
    /**
     * Log tag for the three handlers that write through Log.i: cancelled, failed and succeeded.
     */
    private final static String TAG = Szzt.class.getSimpleName();

    @Override
    public void initialize(Context context) {

    }

    /**
     * Results for this device are handled in the callbacks passed to the SDK purchase calls below,
     * so this override has nothing to do.
     */
    @Override
    public void handleTrx(AppCompatActivity context, Bundle data) {
    }

    @Override
    public void handleIntentResponse(LifecycleOwner lifecycleOwner, SharedViewModel sharedViewModel, AppCompatActivity context, Intent data) {

    }

    @Override
    public String getSerial(Context context) {
        // The serial number is read from the device info that SystemManager returns for the given
        // context.
        return SystemManager.getInstance(context).getDeviceInfo().getSn();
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
        // IKC and SEP_IKCC use SDK calls that take three extra string arguments, while SEP and
        // PEC_MEHRANA use the shorter call. Any other value of ApplicationLoader.app starts
        // nothing.
        switch (ApplicationLoader.app) {


            case IKC:
                ikcPurchase(context, factor);
                break;
            case SEP:
                sepPurchase( context, factor);
                break;
            case PEC_MEHRANA: {
                mehranaPurchase(context, factor);
                break;
            }
            case SEP_IKCC:
                sepIkccPurchase(context, factor);
                break;
        }
        // false is returned in every branch right after the purchase call starts; success or
        // failure arrives later through the callbacks.
        return false;
    }

    /**
     * Uses the SDKManager and PaymentCallback imported by simple name; the other three purchase
     * methods spell their SDK classes in full because these simple names are already taken. The
     * reserve number is taken from PrilefenUtil.getReserveNumber at each call.
     */
    private void sepIkccPurchase(AppCompatActivity context, FactorData factor) {
        // The amount goes as a decimal string of getPos times ten, so a getPos of 15000 is sent as
        // "150000"; the three strings after it are passed empty.
        SDKManager.purchase(context,
                PrilefenUtil.getReserveNumber(),
                String.valueOf(factor.getPos() * 10L),
                "",
                "",
                "",
                new PaymentCallback() {
                    @Override
                    public void onPaymentInitializationFailed(int statusCode,
                                                              @NonNull String statusDescription,
                                                              String reserveNumber,
                                                              String maskedPan,
                                                              String panHash) {

                        // The shared handler only takes text, so status code, description, reserve
                        // number, masked PAN and pan hash are joined into one message here; a null
                        // field shows as the word null.
                        String msg = "onPaymentInitializationFailed " +
                                "status: " + statusCode + ", " +
                                "statusDescription: " + statusDescription + ", " +
                                "reserveNumber: " + reserveNumber + ", " +
                                "maskedPan: " + maskedPan + ", " +
                                "panHash: " + panHash;

                        paymentInitializationFailedHandler(msg);
                    }

                    @Override
                    public void onPaymentSucceed(@NonNull String terminalId,
                                                 @NonNull String merchantId,
                                                 @NonNull String serialNumber,
                                                 @NonNull String reserveNumber,
                                                 @NonNull String traceNumber,
                                                 @NonNull String rrn,
                                                 @NonNull String ref,
                                                 @NonNull String amount,
                                                 @NonNull String date,
                                                 @NonNull String time,
                                                 String maskedPan,
                                                 String panHash) {

                        // maskedPan and panHash may be null since they carry no @NonNull. The
                        // SDK's amount, date and time are not forwarded, and the handler logs the
                        // factor's own amount instead.
                        paymentSucceedHandler(context, factor, terminalId, merchantId, serialNumber, reserveNumber, traceNumber, rrn, ref, maskedPan, panHash);

                    }

                    @Override
                    public void onPaymentFailed(int statusCode,
                                                @NonNull String statusDescription,
                                                String terminalId,
                                                String merchantId,
                                                String serialNumber,
                                                String reserveNumber,
                                                String traceNumber,
                                                String rrn,
                                                String ref,
                                                String amount,
                                                String date,
                                                String time,
                                                String maskedPan,
                                                String panHash) {

                        // All fourteen callback values are forwarded unchanged, so the failure log
                        // keeps the SDK's own amount rather than the factor's.
                        paymentFailedHandler(statusCode,
                                statusDescription,
                                terminalId,
                                merchantId,
                                serialNumber,
                                reserveNumber,
                                traceNumber,
                                rrn,
                                ref,
                                amount,
                                date,
                                time,
                                maskedPan,
                                panHash);
                    }

                    @Override
                    public void onPaymentCancelled(String reserveNumber,
                                                   String maskedPan,
                                                   String panHash) {

                        // Only the reserve number and card fields reach the handler; the factor is
                        // not touched on cancellation.
                        paymentCancelledHandler(reserveNumber, maskedPan, panHash);


                    }
                }
        );
    }

    /**
     * Same flow as sepIkccPurchase, but the purchase call takes only context, reserve number,
     * amount and callback. The callback bodies match the other three methods, so a change to the
     * wiring has to be repeated in each.
     */
    private void mehranaPurchase(AppCompatActivity context, FactorData factor) {
        com.lanmedor.sdk.mehrana.rahyab.api.SDKManager.purchase(context, PrilefenUtil.getReserveNumber(), String.valueOf(factor.getPos() * 10L), new com.lanmedor.sdk.mehrana.rahyab.api.PaymentCallback() {
            @Override
            public void onPaymentInitializationFailed(int statusCode, @NonNull String statusDescription, String reserveNumber, String maskedPan, String panHash) {
                String msg = "onPaymentInitializationFailed " +
                        "status: " + statusCode + ", " +
                        "statusDescription: " + statusDescription + ", " +
                        "reserveNumber: " + reserveNumber + ", " +
                        "maskedPan: " + maskedPan + ", " +
                        "panHash: " + panHash;

                paymentInitializationFailedHandler(msg);
            }

            @Override
            public void onPaymentSucceed(@NonNull String terminalId, @NonNull String merchantId, @NonNull String serialNumber, @NonNull String reserveNumber, @NonNull String traceNumber, @NonNull String rrn, @NonNull String ref, @NonNull String amount, @NonNull String date, @NonNull String time, String maskedPan, String panHash) {

                // factor is the same object pay received, captured by the anonymous callback and
                // changed in place by paymentSucceedHandler.
                paymentSucceedHandler(context, factor, terminalId, merchantId, serialNumber, reserveNumber, traceNumber, rrn, ref, maskedPan, panHash);

            }

            @Override
            public void onPaymentFailed(int statusCode, @NonNull String statusDescription, String terminalId, String merchantId, String serialNumber, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String date, String time, String maskedPan, String panHash) {

                paymentFailedHandler(statusCode, statusDescription, terminalId, merchantId, serialNumber, reserveNumber, traceNumber, rrn, ref, amount, date, time, maskedPan, panHash);
            }

            @Override
            public void onPaymentCancelled(String reserveNumber, String maskedPan, String panHash) {

                paymentCancelledHandler(reserveNumber, maskedPan, panHash);


            }
        });
    }

    /**
     * Identical to mehranaPurchase apart from the SDK package its SDKManager and PaymentCallback
     * come from.
     */
    private void sepPurchase( AppCompatActivity context, FactorData factor) {
        com.lanmedor.sdk.sep.rahyab.api.SDKManager.purchase(context, PrilefenUtil.getReserveNumber(), String.valueOf(factor.getPos() * 10L), new com.lanmedor.sdk.sep.rahyab.api.PaymentCallback() {
            @Override
            public void onPaymentInitializationFailed(int statusCode, @NonNull String statusDescription, String reserveNumber, String maskedPan, String panHash) {

                String msg = "onPaymentInitializationFailed " +
                        "status: " + statusCode + ", " +
                        "statusDescription: " + statusDescription + ", " +
                        "reserveNumber: " + reserveNumber + ", " +
                        "maskedPan: " + maskedPan + ", " +
                        "panHash: " + panHash;

                paymentInitializationFailedHandler(msg);
            }

            @Override
            public void onPaymentSucceed(@NonNull String terminalId, @NonNull String merchantId, @NonNull String serialNumber, @NonNull String reserveNumber, @NonNull String traceNumber, @NonNull String rrn, @NonNull String ref, @NonNull String amount, @NonNull String date, @NonNull String time, String maskedPan, String panHash) {

                paymentSucceedHandler(context, factor, terminalId, merchantId, serialNumber, reserveNumber, traceNumber, rrn, ref, maskedPan, panHash);

            }

            @Override
            public void onPaymentFailed(int statusCode, @NonNull String statusDescription, String terminalId, String merchantId, String serialNumber, String reserveNumber, String traceNumber, String rrn, String ref, String amount, String date, String time, String maskedPan, String panHash) {

                paymentFailedHandler(statusCode, statusDescription, terminalId, merchantId, serialNumber, reserveNumber, traceNumber, rrn, ref, amount, date, time, maskedPan, panHash);
            }

            @Override
            public void onPaymentCancelled(String reserveNumber, String maskedPan, String panHash) {

                paymentCancelledHandler(reserveNumber, maskedPan, panHash);


            }
        });
    }

    private void ikcPurchase( AppCompatActivity context, FactorData factor) {
        // Same argument list as sepIkccPurchase, including the three empty strings, but built on
        // this package's own SDK classes.
        com.lanmedor.sdk.irankish.rahyab.api.SDKManager.purchase(context,
                PrilefenUtil.getReserveNumber(),
                String.valueOf(factor.getPos() * 10L),
                "",
                "",
                "",
                new com.lanmedor.sdk.irankish.rahyab.api.PaymentCallback() {
                    @Override
                    public void onPaymentInitializationFailed(int statusCode,
                                                              @NonNull String statusDescription,
                                                              String reserveNumber,
                                                              String maskedPan,
                                                              String panHash) {

                        String msg = "onPaymentInitializationFailed " +
                                "status: " + statusCode + ", " +
                                "statusDescription: " + statusDescription + ", " +
                                "reserveNumber: " + reserveNumber + ", " +
                                "maskedPan: " + maskedPan + ", " +
                                "panHash: " + panHash;

                        paymentInitializationFailedHandler(msg);
                    }

                    @Override
                    public void onPaymentSucceed(@NonNull String terminalId,
                                                 @NonNull String merchantId,
                                                 @NonNull String serialNumber,
                                                 @NonNull String reserveNumber,
                                                 @NonNull String traceNumber,
                                                 @NonNull String rrn,
                                                 @NonNull String ref,
                                                 @NonNull String amount,
                                                 @NonNull String date,
                                                 @NonNull String time,
                                                 String maskedPan,
                                                 String panHash) {

                        paymentSucceedHandler(context, factor, terminalId, merchantId, serialNumber, reserveNumber, traceNumber, rrn, ref, maskedPan, panHash);

                    }

                    @Override
                    public void onPaymentFailed(int statusCode,
                                                @NonNull String statusDescription,
                                                String terminalId,
                                                String merchantId,
                                                String serialNumber,
                                                String reserveNumber,
                                                String traceNumber,
                                                String rrn,
                                                String ref,
                                                String amount,
                                                String date,
                                                String time,
                                                String maskedPan,
                                                String panHash) {

                        paymentFailedHandler(statusCode,
                                statusDescription,
                                terminalId,
                                merchantId,
                                serialNumber,
                                reserveNumber,
                                traceNumber,
                                rrn,
                                ref,
                                amount,
                                date,
                                time,
                                maskedPan,
                                panHash);
                    }

                    @Override
                    public void onPaymentCancelled(String reserveNumber,
                                                   String maskedPan,
                                                   String panHash) {

                        paymentCancelledHandler(reserveNumber, maskedPan, panHash);


                    }
                }
        );
    }

    /**
     * The log text holds the reserve number and masked PAN. It goes to Log.i and captureError
     * before the dialog closes, and no payment info or state is set on any factor.
     */
    private void paymentCancelledHandler(String reserveNumber, String maskedPan, String panHash) {
        String msg = "onPaymentCancelled: " +
                String.format(Locale.ENGLISH, "فرایند پرداخت با کد فاکتور %s توسط کاربر لغو شد.", reserveNumber);
        // This part is appended straight after the cancellation text with no separator; a null
        // maskedPan prints as the word null.
        msg += String.format(Locale.ENGLISH, "شماره کارت کاربر:\n %s", maskedPan);
        Log.i(TAG, msg);
        PrilefenUtil.captureError(msg);
        closeDialog();
    }

    /**
     * Builds one message from a fixed prefix and labelled fields, logs it, reports it through
     * captureError and closes the dialog. Date, time and panHash are received but not written into
     * the message.
     */
    private void paymentFailedHandler(int statusCode,
                                      @NonNull String statusDescription,
                                      String terminalId,
                                      String merchantId,
                                      String serialNumber,
                                      String reserveNumber,
                                      String traceNumber,
                                      String rrn,
                                      String ref,
                                      String amount,
                                      String date,
                                      String time,
                                      String maskedPan,
                                      String panHash) {
        String msg = "onPaymentFailed: پرداخت با خطا مواجه شد.";
        // With Locale.ENGLISH, %d writes the status code in ASCII digits whatever the device
        // locale is.
        msg += String.format(Locale.ENGLISH, "کد خطا: %d", statusCode);
        msg += String.format(Locale.ENGLISH, "شرح خطا: %s", statusDescription);
        msg += String.format(Locale.ENGLISH, "شماره ترمینال: %s", terminalId);
        msg += String.format(Locale.ENGLISH, "کد پذیرنده: %s", merchantId);
        msg += String.format(Locale.ENGLISH, "سریال دستگاه: %s", serialNumber);
        msg += String.format(Locale.ENGLISH, "کد فاکتور: %s", reserveNumber);
        msg += String.format(Locale.ENGLISH, "کد پیگیری: %s", traceNumber);
        msg += String.format(Locale.ENGLISH, "شماره مرجع بازیابی: %s", rrn);
        msg += String.format(Locale.ENGLISH, "شماره مرجع: %s", ref);
        msg += String.format(Locale.ENGLISH, "مبلغ تراکنش: %s", amount);
        msg += String.format(Locale.ENGLISH, "شماره کارت کاربر:\n %s", maskedPan);
        Log.i(TAG, msg);
        PrilefenUtil.captureError(msg);
        closeDialog();
    }

    /**
     * The caller has already built the message; unlike the other handlers this one reports it
     * without writing to Log.i.
     */
    private void paymentInitializationFailedHandler(String msg) {
        PrilefenUtil.captureError(msg);
        closeDialog();

    }

    /**
     * Shared by all four SDK success callbacks. It logs and reports the result, copies the SDK
     * fields into a new PaymentInfo, then marks the factor paid and finishes the transaction
     * unless checkFactorPayment says otherwise.
     */
    private void paymentSucceedHandler(AppCompatActivity context,
                                       FactorData factor,
                                       String terminalId,
                                       String merchantId,
                                       String serialNumber,
                                       String reserveNumber, String traceNumber, String rrn, String ref, String maskedPan, String panHash) {
        // Closing the dialog before anything else means it closes even when checkFactorPayment
        // later returns early.
        closeDialog();
        String msg = "onPaymentSucceed: پرداخت با موفقیت انجام شد.";
        msg += String.format(Locale.ENGLISH, "کد فاکتور: %s", reserveNumber);
        msg += String.format(Locale.ENGLISH, "کد پیگیری: %s", traceNumber);
        msg += String.format(Locale.ENGLISH, "شماره مرجع بازیابی: %s", rrn);
        // The logged amount is getPos itself, not the times-ten value sent to the SDK: 15000 is
        // logged though "150000" was sent.
        msg += String.format(Locale.ENGLISH, "مبلغ تراکنش: %s", factor.getPos());
        msg += String.format(Locale.ENGLISH, "شماره کارت کاربر:\n %s", maskedPan);

        Log.i(TAG, msg);
        // The success text is also passed to captureError, the same sink the failure paths report
        // to.
        PrilefenUtil.captureError(msg);

        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setTerminalID(terminalId);
        // merchantId is the only field trimmed; every callback marks it @NonNull, and the trim
        // call relies on that.
        paymentInfo.setMerchantId(merchantId.trim());
        paymentInfo.setPosSerial(serialNumber);
        paymentInfo.setReserveNumber(reserveNumber);
        paymentInfo.setTraceNumber(traceNumber);
        paymentInfo.setRrn(rrn);
        paymentInfo.setRef(ref);
        paymentInfo.setMaskedPan(maskedPan);
        paymentInfo.setPanHash(panHash);
        // checkFactorPayment sees the factor before this PaymentInfo is attached. When it returns
        // true, the factor keeps its earlier payment info and state and finishTRX is not called.
        if (checkFactorPayment(factor)) return;

        factor.setPaymentInfo(paymentInfo);
        // State 7 is also the value I9000S sets on success just before finishTRX.
        factor.setPaymentState(7);
        finishTRX(context, factor);
    }
}
