/*
 * Bridges a host app to the terminal's card-payment activity. Each static request method stores
 * its result callback in the receiver's shared static fields, clears the other callbacks, and
 * launches the payment activity with an explicit intent whose extras describe the request. Results
 * come back as broadcasts to CallbackReceiver. It reads the extras into local values and routes
 * the broadcast's action to whichever callback is still registered. Because the callbacks are
 * static and replaced on every request, a new call takes over the routing of results from any
 * earlier one. If the activity cannot be started, the caller's callback gets an initialization
 * failure with code 404 at once.
 */
package com.lanmedor.sdk.airik.rahyab.api;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanmedor.sdk.hybrid.api.Marker;

import java.util.Objects;

public class SDKManager {
    /**
     * Starts a balance inquiry. The callback is registered before startActivity so it is in place
     * whenever the result broadcast arrives. It also stays registered if the launch fails.
     */
    public static void balanceInquiry(Context context, String reserveNumber, BalanceInquiryCallback balanceInquiryCallback) {
        Log.d("______Airik_SDKManager", "balanceInquiry: ");
        CallbackReceiver.balanceInquiryCallback = balanceInquiryCallback;
        CallbackReceiver.hybridCallback = null;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.approveCallback = null;
        CallbackReceiver.merchantInfoInquiryCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.airik", "com.lanmedor.airik.activities.CardPaymentActivity"));
        // No amount is sent here. The purchase-amount extra carries a fixed marker string instead,
        // and txnType 2 separates this request from purchase, which sends txnType 1 to the same
        // activity.
        intent.putExtra("externalPurchaseAmount", "cpsdk_balance");
        intent.putExtra("externalInvoiceReserveNumber", reserveNumber);
        intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.rahpos.rahyab");
        intent.putExtra("txnType", 2);
        // Any exception from startActivity, for example when the target activity is not installed
        // or not reachable, is reported synchronously through the callback with code 404 and a
        // fixed message.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            balanceInquiryCallback.onBalanceInquiryInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.");
        }
    }

    /**
     * The merchant info request sends no reserve number. It sends only a marker in the
     * purchase-amount extra and txnType 6.
     */
    public static void merchantInfoInquiry(Context context, MerchantInfoInquiryCallback merchantInfoInquiryCallback) {
        Log.d("______Airik_SDKManager", "merchantInfoInquiry: ");
        CallbackReceiver.merchantInfoInquiryCallback = merchantInfoInquiryCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        CallbackReceiver.approveCallback = null;
        CallbackReceiver.hybridCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.airik", "com.lanmedor.airik.activities.CardPaymentActivity"));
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
     * purchaseAmount is passed through as given, with no parsing or validation. has3rdPartyVerify
     * is forwarded as a boolean extra for the payment app.
     */
    public static void purchase(Context context, String reserveNumber, String purchaseAmount, boolean has3rdPartyVerify, PaymentCallback paymentCallback) {
        Log.d("______Airik_SDKManager", "purchase: ");
        CallbackReceiver.paymentCallback = paymentCallback;
        CallbackReceiver.hybridCallback = null;
        CallbackReceiver.merchantInfoInquiryCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        CallbackReceiver.approveCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.airik", "com.lanmedor.airik.activities.CardPaymentActivity"));
        intent.putExtra("externalPurchaseAmount", purchaseAmount);
        intent.putExtra("externalInvoiceReserveNumber", reserveNumber);
        intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.rahpos.rahyab");
        intent.putExtra("has3rdPartyVerify", has3rdPartyVerify);
        intent.putExtra("txnType", 1);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // On a launch failure the caller gets its own reserveNumber back, with empty strings
            // for masked PAN and PAN hash, since no card was read.
            paymentCallback.onPaymentInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.", reserveNumber, "", "");
        }
    }

    /**
     * Follows up an earlier purchase identified by reserveNumber and traceNumber, with
     * isSuccessVerify forwarded as an extra. Registering approveCallback clears paymentCallback,
     * so a broadcast for the earlier purchase that arrives after this call no longer reaches the
     * payment callback.
     */
    public static void verifyPayment(Context context, String reserveNumber, String traceNumber, boolean isSuccessVerify, ApproveCallback approveCallback) {
        Log.d("______Airik_SDKManager", "verifyPayment: ");
        CallbackReceiver.approveCallback = approveCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.merchantInfoInquiryCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        CallbackReceiver.hybridCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.airik", "com.lanmedor.airik.activities.CardPaymentActivity"));
        intent.putExtra("traceNumber", traceNumber);
        intent.putExtra("isSuccessVerify", isSuccessVerify);
        intent.putExtra("externalInvoiceReserveNumber", reserveNumber);
        intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.rahpos.rahyab");
        intent.putExtra("txnType", 8);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            approveCallback.onApproveInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.", reserveNumber, "", "");
        }
    }

    /**
     * Receives the result broadcasts. The action string selects the outcome and the extras carry
     * the data.
     */
    public static class CallbackReceiver extends BroadcastReceiver {
        // Only the callback registered by the most recent request is non-null.
        protected static PaymentCallback paymentCallback;
        protected static ApproveCallback approveCallback;
        protected static Marker hybridCallback;
        protected static BalanceInquiryCallback balanceInquiryCallback;
        protected static MerchantInfoInquiryCallback merchantInfoInquiryCallback;

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Acme_CallbackReceiver", "onReceive: ");
            // Each extra is read with a fallback. A missing key, or one mapped to null, gives ""
            // for strings and 0 for errorCode and status, so callbacks never receive null strings
            // from absent extras. Checking hasExtra first also guarantees that getExtras() is
            // non-null on the chosen branch.
            String terminalNo = intent.hasExtra("terminalNo") ? intent.getExtras().getString("terminalNo", "") : "";
            String merchantId = intent.hasExtra("merchantId") ? intent.getExtras().getString("merchantId", "") : "";
            String posSerial = intent.hasExtra("posSerial") ? intent.getExtras().getString("posSerial", "") : "";
            String ref = intent.hasExtra("ref") ? intent.getExtras().getString("ref", "") : "";
            String maskedPan = intent.hasExtra("maskedPan") ? intent.getExtras().getString("maskedPan", "") : "";
            String panHash = intent.hasExtra("panHash") ? intent.getExtras().getString("panHash", "") : "";
            String txnDate = intent.hasExtra("txnDate") ? intent.getExtras().getString("txnDate", "") : "";
            String txnTime = intent.hasExtra("txnTime") ? intent.getExtras().getString("txnTime", "") : "";
            String reserveNumber = intent.hasExtra("reserveNumber") ? intent.getExtras().getString("reserveNumber", "") : "";
            String traceNumber = intent.hasExtra("traceNumber") ? intent.getExtras().getString("traceNumber", "") : "";
            String rrn = intent.hasExtra("rrn") ? intent.getExtras().getString("rrn", "") : "";
            String amount = intent.hasExtra("amount") ? intent.getExtras().getString("amount", "") : "";
            int errorCode = intent.hasExtra("errorCode") ? intent.getExtras().getInt("errorCode", 0) : 0;
            String errorDescription = intent.hasExtra("errorDescription") ? intent.getExtras().getString("errorDescription", "") : "";
            int status = intent.hasExtra("status") ? intent.getExtras().getInt("status", 0) : 0;
            String status_desc = intent.hasExtra("status_desc") ? intent.getExtras().getString("status_desc", "") : "";
            String merchantNameFa = intent.hasExtra("merchantNameFa") ? intent.getExtras().getString("merchantNameFa", "") : "";
            String reference_token = intent.hasExtra("reference_token") ? intent.getExtras().getString("reference_token", "") : "";
            String appVersion = intent.hasExtra("appVersion") ? intent.getExtras().getString("appVersion", "") : "";
            Log.d("Acme_CallbackReceiver", "onReceive: " + intent.getAction());


            // Dispatch checks the callbacks in a fixed order: payment, approve, balance inquiry,
            // then merchant info. Only the first non-null one is considered, and an action it does
            // not recognise is dropped without any call. Example: after purchase() and then
            // verifyPayment(), a late onPaymentSucceed broadcast lands in the approve branch,
            // matches none of its four actions, and is ignored.
            if (paymentCallback != null) {
                Log.d("______CallbackReceiver", "paymentCallback: ");
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentSucceed")) {
                    paymentCallback.onPaymentSucceed(terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentInitializationFailed")) {
                    // The masked PAN and hash come from the broadcast here, unlike the synchronous
                    // launch failure, which passes empty strings.
                    paymentCallback.onPaymentInitializationFailed(errorCode, errorDescription, reserveNumber, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentFailed")) {
                    paymentCallback.onPaymentFailed(errorCode, errorDescription, terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentCancelled")) {
                    paymentCallback.onPaymentCancelled(reserveNumber, maskedPan, panHash);
                }
            } else if (approveCallback != null) {
                Log.d("______CallbackReceiver", "verifyPaymentCallback: ");
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onApproveInitializationFailed")) {
                    approveCallback.onApproveInitializationFailed(errorCode, errorDescription, reserveNumber, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onApproveSucceed")) {
                    approveCallback.onApproveSucceed(terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onApproveFailed")) {
                    // An approve failure forwards only the error, reserve number, trace number and
                    // RRN. The terminal, amount and card fields read above are not passed on.
                    approveCallback.onApproveFailed(errorCode, errorDescription, reserveNumber, traceNumber, rrn);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onApproveCancelled")) {
                    approveCallback.onApproveCancelled(reserveNumber);
                }
            } else if (balanceInquiryCallback != null) {
                Log.d("______CallbackReceiver", "balanceInquiryCallback: ");
                // Balance inquiry results reuse the payment action names, so the same broadcast
                // action means different things depending on which callback is registered. The
                // amount and PAN hash read above are not forwarded to this callback.
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentSucceed")) {
                    balanceInquiryCallback.onBalanceInquirySucceed(terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, txnDate, txnTime, maskedPan);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentInitializationFailed")) {
                    balanceInquiryCallback.onBalanceInquiryInitializationFailed(errorCode, errorDescription);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentFailed")) {
                    balanceInquiryCallback.onBalanceInquiryFailed(errorCode, errorDescription, terminalNo, merchantId, posSerial, reserveNumber, traceNumber, rrn, ref, txnDate, txnTime, maskedPan);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onPaymentCancelled")) {
                    balanceInquiryCallback.onBalanceInquiryCancelled(reserveNumber, maskedPan);
                }
            } else if (merchantInfoInquiryCallback != null) {
                Log.d("______CallbackReceiver", "merchantInfoInquiryCallback: ");
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onMerchantInfoInquirySucceed")) {
                    // The success callback takes eleven arguments. Only merchant name, terminal
                    // number, merchant ID, POS serial and app version are filled from extras; the
                    // other six slots receive empty strings.
                    merchantInfoInquiryCallback.onMerchantInfoInquirySucceed(merchantNameFa, "", terminalNo, merchantId, "", "", posSerial, "", "", "", appVersion);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onMerchantInfoInquiryInitializationFailed")) {
                    merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(errorCode, errorDescription);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.rahpos.rahyab.onMerchantInfoInquiryFailed")) {
                    // A merchant-info failure carries only the code and description from the
                    // broadcast, both defaulting to 0 and "" when absent.
                    merchantInfoInquiryCallback.onMerchantInfoInquiryFailed(errorCode, errorDescription);
                }
            }
        }
    }
}
