/*
 * Starts four terminal operations (purchase, balance inquiry, merchant info inquiry and payment
 * verification) by launching one external activity with an explicit intent, then sends the results
 * back through the caller's callback. Each starter stores its callback in a static field of
 * CallbackReceiver and clears the other four before launching. The result comes later as a
 * broadcast to CallbackReceiver. The receiver picks the first non-null callback and dispatches on
 * the intent's action string. A new start overwrites the stored callback, so only the most
 * recently started operation's callback can receive later broadcasts.
 */
package com.lanmedor.sdk.fanava.rahyab.api;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanmedor.sdk.hybrid.api.Marker;

import java.util.Objects;

public class SDKManager {

    /**
     * Returns right away; the outcome arrives later through CallbackReceiver, not as a return
     * value. The amount is forwarded as the caller's string, unchanged. If startActivity throws,
     * for example because the target activity is not installed, onPaymentInitializationFailed is
     * called synchronously before this method returns, with code 404, the caller's invoice number
     * and empty masked PAN and hash.
     */
    public static void purchase(Context context, String invoiceNumber, String amount, boolean has3rdPartyVerify, PaymentCallback paymentCallback) {
        Log.d("______Fanava_SDKManager", "purchase: ");
        // Clearing the other callbacks matters because onReceive checks them in a fixed order and
        // uses the first non-null one. A leftover callback from an earlier operation would
        // otherwise take this operation's result, or be shadowed by it.
        CallbackReceiver.paymentCallback = paymentCallback;
        CallbackReceiver.hybridCallback = null;
        CallbackReceiver.merchantInfoInquiryCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        CallbackReceiver.verifyPaymentCallback = null;
        Intent intent = new Intent();
        // All four operations target this same activity; the receiving side can tell them apart
        // only by txnType and by the marker values put in externalPurchaseAmount.
        intent.setComponent(new ComponentName("com.lanmedor.payonepos", "com.lanmedor.payonepos.activities.CardPaymentActivity"));
        intent.putExtra("externalPurchaseAmount", amount);
        intent.putExtra("externalInvoiceReserveNumber", invoiceNumber);
        // The action strings that onReceive matches share this package name as their prefix.
        intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.rahpos.rahyab");
        intent.putExtra("has3rdPartyVerify", has3rdPartyVerify);
        intent.putExtra("txnType", 1);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The message is a fixed Persian text shown to the caller; the 404 code is set here
            // locally and is not taken from the target app.
            paymentCallback.onPaymentInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.", invoiceNumber, "", "");
        }
    }

    /**
     * No amount is sent; the externalPurchaseAmount extra carries the fixed marker cpsdk_balance
     * instead. If the launch throws, only the code and message are reported, without the invoice
     * number.
     */
    public static void balanceInquiry(Context context, String invoiceNumber, BalanceInquiryCallback balanceInquiryCallback) {
        Log.d("______Fanava_SDKManager", "balanceInquiry: ");
        CallbackReceiver.balanceInquiryCallback = balanceInquiryCallback;
        CallbackReceiver.verifyPaymentCallback = null;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.merchantInfoInquiryCallback = null;
        CallbackReceiver.hybridCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.payonepos", "com.lanmedor.payonepos.activities.CardPaymentActivity"));
        intent.putExtra("externalPurchaseAmount", "cpsdk_balance");
        intent.putExtra("externalInvoiceReserveNumber", invoiceNumber);
        intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.rahpos.rahyab");
        // Results for this operation come back under the payment action names, which onReceive
        // maps to the balance callback methods.
        intent.putExtra("txnType", 2);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            balanceInquiryCallback.onBalanceInquiryInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.");
        }

    }

    /**
     * Sends neither an invoice number nor an amount, only the cpsdk_merchant_info marker and
     * txnType 6.
     */
    public static void merchantInfoInquiry(Context context, MerchantInfoInquiryCallback merchantInfoInquiryCallback) {
        Log.d("______Fanava_SDKManager", "merchantInfoInquiry: ");
        CallbackReceiver.merchantInfoInquiryCallback = merchantInfoInquiryCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        CallbackReceiver.verifyPaymentCallback = null;
        CallbackReceiver.hybridCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.payonepos", "com.lanmedor.payonepos.activities.CardPaymentActivity"));
        intent.putExtra("externalPurchaseAmount", "cpsdk_merchant_info");
        intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.rahpos.rahyab");
        intent.putExtra("txnType", 6);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.");
        }

    }

    /**
     * Verifies an earlier payment identified by invoiceNumber and traceNumber; isSuccessVerify is
     * passed through as a boolean extra, and no amount is sent.
     */
    public static void verifyPayment(Context context, String invoiceNumber, String traceNumber, boolean isSuccessVerify, VerifyPaymentCallback verifyPaymentCallback) {
        Log.d("______Fanava_SDKManager", "verifyPayment: ");
        CallbackReceiver.verifyPaymentCallback = verifyPaymentCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.merchantInfoInquiryCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        CallbackReceiver.hybridCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.payonepos", "com.lanmedor.payonepos.activities.CardPaymentActivity"));
        intent.putExtra("traceNumber", traceNumber);
        intent.putExtra("isSuccessVerify", isSuccessVerify);
        intent.putExtra("externalInvoiceReserveNumber", invoiceNumber);
        intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.rahpos.rahyab");
        intent.putExtra("txnType", 8);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // As in purchase, a launch failure reports 404 with the caller's invoice number and
            // empty masked PAN and hash.
            verifyPaymentCallback.onApproveInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.", invoiceNumber, "", "");
        }

    }


    /**
     * The callback fields are static because the receiver instance that handles a broadcast is not
     * the object the starters can reach. SDKManager writes these fields and onReceive reads them,
     * so they hold the only link between a start call and its result.
     */
    public static class CallbackReceiver extends BroadcastReceiver {
        protected static PaymentCallback paymentCallback;
        protected static VerifyPaymentCallback verifyPaymentCallback;
        /**
         * Every starter sets this to null, and onReceive never dispatches to it.
         */
        protected static Marker hybridCallback;
        protected static BalanceInquiryCallback balanceInquiryCallback;
        protected static MerchantInfoInquiryCallback merchantInfoInquiryCallback;

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Fanava_CallbackReceiver", "onReceive: ");
            // Every string starts as an empty string and errorCode starts at 0, so callbacks
            // receive empty values, not nulls, for any extra the broadcast omits.
            String terminalNo = "", merchantId = "", posSerial = "", ref = "", maskedPan = "", panHash = "", txnDate = "",
                    txnTime = "", reserveNumber = "", traceNumber = "", rrn = "", amount = "", errorDescription = "",
                    merchantNameFa = "", appVersion = "";
            int errorCode = 0;
            // Checking hasExtra first guarantees getExtras() is non-null here, because hasExtra
            // returns true only when extras exist.
            if (intent.hasExtra("terminalNo"))
                terminalNo = intent.getExtras().getString("terminalNo", "");

            if (intent.hasExtra("merchantId"))
                merchantId = intent.getExtras().getString("merchantId", "");

            if (intent.hasExtra("posSerial"))
                posSerial = intent.getExtras().getString("posSerial", "");

            if (intent.hasExtra("ref"))
                ref = intent.getExtras().getString("ref", "");

            if (intent.hasExtra("maskedPan"))
                maskedPan = intent.getExtras().getString("maskedPan", "");

            if (intent.hasExtra("panHash"))
                panHash = intent.getExtras().getString("panHash", "");

            if (intent.hasExtra("txnDate"))
                txnDate = intent.getExtras().getString("txnDate", "");

            if (intent.hasExtra("txnTime"))
                txnTime = intent.getExtras().getString("txnTime", "");

            if (intent.hasExtra("reserveNumber"))
                reserveNumber = intent.getExtras().getString("reserveNumber", "");

            if (intent.hasExtra("traceNumber"))
                traceNumber = intent.getExtras().getString("traceNumber", "");

            if (intent.hasExtra("rrn"))
                rrn = intent.getExtras().getString("rrn", "");

            if (intent.hasExtra("amount"))
                amount = intent.getExtras().getString("amount", "");

            // If the sender stored errorCode under a type other than int, Bundle.getInt returns
            // the default 0.
            if (intent.hasExtra("errorCode"))
                errorCode = intent.getExtras().getInt("errorCode", 0);

            if (intent.hasExtra("errorDescription"))
                errorDescription = intent.getExtras().getString("errorDescription", "");

            if (intent.hasExtra("status"))
                intent.getExtras().getInt("status", 0);

            if (intent.hasExtra("status_desc"))
                intent.getExtras().getString("status_desc", "");

            if (intent.hasExtra("merchantNameFa"))
                merchantNameFa = intent.getExtras().getString("merchantNameFa", "");

            if (intent.hasExtra("reference_token"))
                intent.getExtras().getString("reference_token", "");

            if (intent.hasExtra("appVersion"))
                appVersion = intent.getExtras().getString("appVersion", "");
            Log.d("Fanava_CallbackReceiver", "onReceive: " + intent.getAction());
            // The order matters: if more than one callback were set, payment would win over
            // verify, verify over balance, and balance over merchant info. After any starter runs,
            // only one callback is non-null.
            if (paymentCallback != null) {
                Log.d("______CallbackReceiver", "paymentCallback: ");
                // If an action matches none of the branches, the broadcast is ignored without any
                // callback being called.
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentSucceed")) {
                    paymentCallback.onPaymentSucceed(terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentInitializationFailed")) {
                    // For payment failures the reserve number comes from the broadcast, not from
                    // the invoice number passed to purchase.
                    paymentCallback.onPaymentInitializationFailed(errorCode, errorDescription, reserveNumber, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentFailed")) {
                    paymentCallback.onPaymentFailed(errorCode, errorDescription, terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentCancelled")) {
                    paymentCallback.onPaymentCancelled(reserveNumber, maskedPan, panHash);
                }
            } else if (verifyPaymentCallback != null) {
                Log.d("______CallbackReceiver", "verifyPaymentCallback: ");
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onApproveInitializationFailed")) {
                    verifyPaymentCallback.onApproveInitializationFailed(errorCode, errorDescription, reserveNumber, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onApproveSucceed")) {
                    verifyPaymentCallback.onApproveSucceed(terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onApproveFailed")) {
                    // Only the reserve number, trace number and RRN are forwarded on an approve
                    // failure; the other parsed fields are dropped.
                    verifyPaymentCallback.onApproveFailed(errorCode, errorDescription, reserveNumber, traceNumber, rrn);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onApproveCancelled")) {
                    verifyPaymentCallback.onApproveCancelled(reserveNumber);
                }
            } else if (balanceInquiryCallback != null) {
                Log.d("______CallbackReceiver", "balanceInquiryCallback: ");
                // The balance branch matches the payment action names, for example
                // onPaymentSucceed maps to onBalanceInquirySucceed. Amount and PAN hash are not
                // passed on.
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentSucceed")) {
                    balanceInquiryCallback.onBalanceInquirySucceed(terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, txnDate, txnTime, maskedPan);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentInitializationFailed")) {
                    balanceInquiryCallback.onBalanceInquiryInitializationFailed(errorCode, errorDescription);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentFailed")) {
                    balanceInquiryCallback.onBalanceInquiryFailed(errorCode, errorDescription, terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, txnDate, txnTime, maskedPan);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentCancelled")) {
                    // A cancelled balance inquiry forwards only the reserve number and masked PAN.
                    balanceInquiryCallback.onBalanceInquiryCancelled(reserveNumber, maskedPan);
                }
            } else if (merchantInfoInquiryCallback != null) {
                Log.d("______CallbackReceiver", "merchantInfoInquiryCallback: ");
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onMerchantInfoInquirySucceed")) {
                    // The arguments are positional: merchantNameFa, terminalNo, merchantId,
                    // posSerial and appVersion fill their slots, and each other slot gets an empty
                    // string because this receiver reads no extra for it.
                    merchantInfoInquiryCallback.onMerchantInfoInquirySucceed(merchantNameFa, "", terminalNo, merchantId, "", "", posSerial, "", "", "", appVersion);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onMerchantInfoInquiryInitializationFailed")) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(errorCode, errorDescription);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onMerchantInfoInquiryFailed")) {
                    // Merchant info failure passes only the error code and description, both
                    // defaulting to 0 and an empty string when absent.
                    merchantInfoInquiryCallback.onMerchantInfoInquiryFailed(errorCode, errorDescription);
                }
            }
        }
    }
}
