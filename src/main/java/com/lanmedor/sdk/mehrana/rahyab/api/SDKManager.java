/*
 * Starts card operations in a separate payment app and routes their results back to the caller.
 * Each static request method stores its callback in static fields on CallbackReceiver. It then
 * builds an explicit Intent to a CardPaymentActivity, tags it with a txnType code and extras, and
 * starts it. If startActivity throws, the same callback is told synchronously with code 404.
 * Otherwise the result arrives later as a broadcast, which CallbackReceiver.onReceive unpacks and
 * sends to the first non-null stored callback. That makes the set of fields each method clears
 * part of the contract. payBill also checks its ids first and reports code 504 without starting
 * anything when they fail.
 */
package com.lanmedor.sdk.mehrana.rahyab.api;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lanmedor.sdk.hybrid.util.Tools;

import java.util.Objects;

/**
 * This is the Card payment SDK Manager used to make request for card payment.
 */
public class SDKManager {

    /**
     * Joins the three Tools checks with &&, so evaluation stops at the first one that fails. All
     * three must pass.
     */
    private static boolean isValidBillAndPaymentId(String billId, String paymentId) {
        return Tools.checkBillID(billId) && Tools.checkPaymentID(paymentId)
                && Tools.checkBillIDAndPaymentID(billId, paymentId);
    }

    /**
     *
     * @param context - app main context
     * @param paymentCallback - app callback to receive result of the charge
     */
    public static void charge(Context context, PaymentCallback paymentCallback) {
        // onReceive checks paymentCallback first, so no other field needs clearing here. Each
        // request method in this class nulls every callback that onReceive checks before its own.
        CallbackReceiver.paymentCallback = paymentCallback;
        CallbackReceiver.billPaymentCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;

        Intent intent = new Intent();
        // Payment app package: the SDK package without ".sdk" and ".rahyab"
        String packageName = "com.lanmedor.sdk.mehrana.rahyab".replace(".sdk", "").replace(".rahyab", "");
        // Traced: removing ".sdk" gives com.lanmedor.mehrana.rahyab, removing ".rahyab" gives
        // com.lanmedor.mehrana, so the target is
        // com.lanmedor.mehrana.activities.CardPaymentActivity. The same string is rebuilt in every
        // request method.
        String className = packageName + ".activities.CardPaymentActivity";

        intent.setComponent(new ComponentName(packageName, className));

        // txnType codes sent by this class are 1 purchase, 2 balanceInquiry, 3 payBill, 4 charge,
        // 6 merchantInfoInquiry and 7 txnInquiry.
        int txnType = 4;
        intent.putExtra("txnType", txnType);
        // A fixed literal is sent here, not the host app's own package from the context, and every
        // request method sends the same value.
        intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.mehrana.rahyab");

        try {
            // Throws, for example with ActivityNotFoundException, when no app provides the target
            // activity. The catch takes any Exception and turns it into an immediate callback with
            // 404 and a fixed message.
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            // The three empty strings fill the positions where onReceive passes reserveNumber,
            // maskedPan and panHash.
            paymentCallback.onPaymentInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.", "", "","");
        }
    }

    /**
     *
     * @param context - app main context
     * @param externalInvoiceReserveNumber - invoice number
     * @param purchaseAmount - amount of money to receive
     * @param paymentCallback - app callback to receive result of the purchase
     */
    public static void purchase(Context context, String externalInvoiceReserveNumber, String purchaseAmount, PaymentCallback paymentCallback) {
        // paymentCallback has the highest priority in onReceive, so this assignment alone routes
        // results here even though the other fields keep their values.
        CallbackReceiver.paymentCallback = paymentCallback;

        Intent intent = new Intent();
        String packageName = "com.lanmedor.sdk.mehrana.rahyab".replace(".sdk", "").replace(".rahyab", "");
        String className = packageName + ".activities.CardPaymentActivity";

        intent.setComponent(new ComponentName(packageName, className));

        int txnType = 1;
        // The amount is forwarded as the caller's string without any check, unlike payBill, which
        // derives its amount.
        intent.putExtra("externalPurchaseAmount", purchaseAmount);
        intent.putExtra("txnType", txnType);
        intent.putExtra("externalInvoiceReserveNumber", externalInvoiceReserveNumber);
        intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.mehrana.rahyab");

        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            // The invoice number takes the reserveNumber position, so the caller can match the
            // failure to its request.
            paymentCallback.onPaymentInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.",
                    externalInvoiceReserveNumber, "", "");
        }
    }

    /**
     *
     * @param context - app main context
     * @param billId - bill id, at least 6 digits
     * @param paymentId - payment id, at least 6 digits without leading zeros
     * @param merchantIndex - merchant index passed to the payment app
     * @param adMessage - ad message passed to the payment app
     * @param displayMessage - display message passed to the payment app
     * @param billPaymentCallback - app callback to receive result of the bill payment
     */
    public static void payBill(Context context, String billId, String paymentId, String merchantIndex, String adMessage,
                               String displayMessage, BillPaymentCallback billPaymentCallback) {
        // billPaymentCallback is fourth in onReceive's order, so the payment, balance and txn
        // callbacks are cleared, and merchantInfoCallback, checked after it, can stay.
        CallbackReceiver.billPaymentCallback = billPaymentCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        CallbackReceiver.txnInquiryCallback = null;

        // Strips leading zeros, but the (?!$) lookahead keeps the last character: "000123456"
        // becomes "123456" and "000" becomes "0". Validation, the amount, the reserve-number extra
        // and both failure callbacks all see the stripped value.
        paymentId = paymentId.replaceFirst("^0+(?!$)", "");

        boolean noError = true;
        int errorCode = 0;
        String errorDescription = "";

        // The || chain short-circuits, so an empty or null billId is caught before length() or the
        // Tools checks run. The length rule applies to paymentId after its zeros are stripped.
        if (TextUtils.isEmpty(billId) || billId.length() < 6
                || TextUtils.isEmpty(paymentId) || paymentId.length() < 6
                || !isValidBillAndPaymentId(billId, paymentId)) {
            noError = false;
            errorCode = 504;
            errorDescription = "شناسه قبض و شناسه پرداخت معتبر نیست.";
        }

        if (noError) {
            // Amount: payment id without its last five digits, followed by "000"
            String purchaseAmount = paymentId.substring(0, paymentId.length() - 5) + "000";

            Intent intent = new Intent();
            String packageName = "com.lanmedor.sdk.mehrana.rahyab".replace(".sdk", "").replace(".rahyab", "");
            String className = packageName + ".activities.CardPaymentActivity";

            intent.setComponent(new ComponentName(packageName, className));

            int txnType = 3;

            intent.putExtra("externalPurchaseAmount", purchaseAmount);
            // The stripped payment id is what the payment app receives as the invoice reserve
            // number.
            intent.putExtra("externalInvoiceReserveNumber", paymentId);
            intent.putExtra("merchantIndex", merchantIndex);
            intent.putExtra("adMessage", adMessage);
            intent.putExtra("displayMessage", displayMessage);
            intent.putExtra("billId", billId);
            intent.putExtra("txnType", txnType);
            intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.mehrana.rahyab");

            try {
                context.startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
                errorCode = 404;
                errorDescription = "دسترسی به اپ اصلی پایانه میسر نیست.";

                // Same arguments as the validation failure below. Only the code and message
                // differ, 404 for launch failure and 504 for invalid ids.
                billPaymentCallback.onPaymentInitializationFailed(errorCode, errorDescription, billId, paymentId,"", "");
            }
        } else {
            billPaymentCallback.onPaymentInitializationFailed(errorCode, errorDescription, billId, paymentId,"", "");
        }
    }

    /**
     *
     * @param context - app main context
     * @param externalInvoiceReserveNumber - invoice reserve number
     * @param adMessage - ad message passed to the payment app
     * @param displayMessage - display message passed to the payment app
     * @param balanceInquiryCallback - app callback to receive result of the inquiry
     */
    public static void balanceInquiry(Context context, String externalInvoiceReserveNumber, String adMessage, String displayMessage, BalanceInquiryCallback balanceInquiryCallback) {
        // Balance is second in onReceive's order, so only paymentCallback must be cleared for
        // results to reach this callback, and billPaymentCallback is cleared as well.
        CallbackReceiver.balanceInquiryCallback = balanceInquiryCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.billPaymentCallback = null;

        Intent intent = new Intent();
        String packageName = "com.lanmedor.sdk.mehrana.rahyab".replace(".sdk", "").replace(".rahyab", "");
        String className = packageName + ".activities.CardPaymentActivity";
        intent.setComponent(new ComponentName(packageName, className));

        int txnType = 2;
        // A fixed marker string goes in the amount extra instead of a number. merchantInfoInquiry
        // and txnInquiry each send their own marker in the same extra.
        intent.putExtra("externalPurchaseAmount", "cpsdk_balance");
        intent.putExtra("externalInvoiceReserveNumber", externalInvoiceReserveNumber);
        intent.putExtra("adMessage", adMessage);
        intent.putExtra("displayMessage", displayMessage);
        intent.putExtra("txnType", txnType);
        intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.mehrana.rahyab");

        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            balanceInquiryCallback.onBalanceInquiryInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.");
        }
    }

    /**
     *
     * @param context - app main context
     * @param merchantInfoCallback - app callback to receive result of the inquiry
     */
    public static void merchantInfoInquiry(Context context, MerchantInfoCallback merchantInfoCallback) {
        // Merchant info is last in onReceive's order, so all four other callbacks are cleared.
        // Otherwise a stale one would take its result.
        CallbackReceiver.merchantInfoCallback = merchantInfoCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        CallbackReceiver.txnInquiryCallback = null;
        CallbackReceiver.billPaymentCallback = null;

        Intent intent = new Intent();
        String packageName = "com.lanmedor.sdk.mehrana.rahyab".replace(".sdk", "").replace(".rahyab", "");
        String className = packageName + ".activities.CardPaymentActivity";
        intent.setComponent(new ComponentName(packageName, className));

        int txnType = 6;
        intent.putExtra("externalPurchaseAmount", "cpsdk_merchant_info");
        intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.mehrana.rahyab");
        intent.putExtra("txnType", txnType);

        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Failure here carries only a code and a message, with no reference number.
            merchantInfoCallback.onMerchantInfoInquiryInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.");
        }
    }

    /**
     *
     * @param context - app main context
     * @param txnInquiryType - inquiry type
     * @param externalInvoiceReserveNumber - invoice reserve number
     * @param adMessage - ad message passed to the payment app
     * @param displayMessage - display message passed to the payment app
     * @param txnInquiryCallback - app callback to receive result of the inquiry
     */
    public static void txnInquiry(Context context, TxnInquiryType txnInquiryType, String externalInvoiceReserveNumber, String adMessage, String displayMessage, TxnInquiryCallback txnInquiryCallback) {
        // Txn inquiry is third in onReceive's order, so the payment and balance callbacks, which
        // are checked before it, are cleared.
        CallbackReceiver.txnInquiryCallback = txnInquiryCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        CallbackReceiver.billPaymentCallback = null;

        Intent intent = new Intent();
        String packageName = "com.lanmedor.sdk.mehrana.rahyab".replace(".sdk", "").replace(".rahyab", "");
        String className = packageName + ".activities.CardPaymentActivity";
        intent.setComponent(new ComponentName(packageName, className));

        int txnType = 7;
        intent.putExtra("externalPurchaseAmount", "cpsdk_txn_inquiry");
        intent.putExtra("externalInvoiceReserveNumber", externalInvoiceReserveNumber);
        intent.putExtra("adMessage", adMessage);
        intent.putExtra("displayMessage", displayMessage);
        intent.putExtra("txnType", txnType);
        // Sends the enum's value field, not its name or ordinal.
        intent.putExtra("txnInquiryType", txnInquiryType.value);
        intent.putExtra("externalAppPackageName", "com.lanmedor.sdk.mehrana.rahyab");

        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            txnInquiryCallback.onTxnInquiryInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.");
        }
    }

    /**
     * This class is used to receive payment result
     */
    public static class CallbackReceiver extends BroadcastReceiver {
        /**
         * Static and shared by every receiver instance and every SDKManager request. The request
         * methods write these fields and onReceive only reads them, so a callback stays in place
         * for later broadcasts until a request method overwrites or clears it.
         */
        protected static PaymentCallback paymentCallback;
        protected static BalanceInquiryCallback balanceInquiryCallback;
        protected static BillPaymentCallback billPaymentCallback;
        protected static MerchantInfoCallback merchantInfoCallback;
        protected static TxnInquiryCallback txnInquiryCallback;

        /**
         * Reads the known extras into locals, then picks one callback by the fixed order payment,
         * balance, txn, bill, merchant. Within that callback it chooses a method by exact action
         * string. An action that matches nothing in the chosen branch is dropped, and later
         * branches are not tried.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every field starts as "", so a missing extra reaches the callbacks as an empty
            // string rather than null.
            String maskedPan = "";
            String posSerial = "";
            String terminalNo = "";
            String merchantId = "";
            String merchantNameFa = "";
            String merchantNameEn = "";
            String reserveNumber = "";
            String traceNumber = "";
            String rrn = "";
            String txnDate = "";
            String txnTime = "";
            String ref = "";
            String panHash = "";
            String amount = "";
            String appVersion = "";
            String requestId = "";

            int errorCode = 0;
            String errorDescription = "";

            // Each extra is read only when present. The "" default also covers a key that maps to
            // null.
            if (intent.hasExtra("posSerial")) {
                posSerial = intent.getExtras().getString("posSerial", "");
            }
            if (intent.hasExtra("terminalNo")) {
                terminalNo = intent.getExtras().getString("terminalNo", "");
            }
            if (intent.hasExtra("merchantId")) {
                merchantId = intent.getExtras().getString("merchantId", "");
            }
            if (intent.hasExtra("merchantNameFa")) {
                merchantNameFa = intent.getExtras().getString("merchantNameFa", "");
            }
            if (intent.hasExtra("merchantNameEn")) {
                merchantNameEn = intent.getExtras().getString("merchantNameEn", "");
            }
            if (intent.hasExtra("ref")) {
                ref = intent.getExtras().getString("ref", "");
            }
            if (intent.hasExtra("maskedPan")) {
                maskedPan = intent.getExtras().getString("maskedPan", "");
            }
            if (intent.hasExtra("txnDate")) {
                txnDate = intent.getExtras().getString("txnDate", "");
            }
            if (intent.hasExtra("txnTime")) {
                txnTime = intent.getExtras().getString("txnTime", "");
            }
            if (intent.hasExtra("reserveNumber")) {
                reserveNumber = intent.getExtras().getString("reserveNumber", "");
            }
            if (intent.hasExtra("traceNumber")) {
                traceNumber = intent.getExtras().getString("traceNumber", "");
            }
            if (intent.hasExtra("requestId")) {
                requestId = intent.getExtras().getString("requestId", "");
            }
            if (intent.hasExtra("rrn")) {
                rrn = intent.getExtras().getString("rrn", "");
            }
            if (intent.hasExtra("amount")) {
                amount = intent.getExtras().getString("amount", "");
            }
            // Read as an int and left at 0 when absent, so success broadcasts pass 0 to any
            // callback that takes a code.
            if (intent.hasExtra("errorCode")) {
                errorCode = intent.getExtras().getInt("errorCode", 0);
            }
            if (intent.hasExtra("errorDescription")) {
                errorDescription = intent.getExtras().getString("errorDescription", "");
            }
            if (intent.hasExtra("panHash")) {
                panHash = intent.getExtras().getString("panHash", "");
            }
            if (intent.hasExtra("appVersion")) {
                appVersion = intent.getExtras().getString("appVersion", "");
            }

            // Logs every incoming action at error level, whichever callback receives it.
            Log.e("ContentValues", "onReceive: " + intent.getAction() );

            // The result goes to the first registered callback only
            if (paymentCallback != null) {
                // Objects.equals makes a null action match no branch instead of throwing.
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onPaymentSucceed")) {
                    paymentCallback.onPaymentSucceed(terminalNo, merchantId, posSerial, reserveNumber,
                            traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onPaymentInitializationFailed")) {
                    paymentCallback.onPaymentInitializationFailed(errorCode, errorDescription, reserveNumber, maskedPan,panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onPaymentFailed")) {
                    paymentCallback.onPaymentFailed(errorCode, errorDescription, terminalNo, merchantId,
                            posSerial, reserveNumber, traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onPaymentCancelled")) {
                    paymentCallback.onPaymentCancelled(reserveNumber, maskedPan, panHash);
                }
            } else if (balanceInquiryCallback != null) {
                // Balance results use the same action names as payments. amount and panHash are
                // read but not passed to this callback.
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onPaymentSucceed")) {
                    balanceInquiryCallback.onBalanceInquirySucceed(terminalNo, merchantId, posSerial,
                            reserveNumber, traceNumber, rrn, ref, txnDate, txnTime, maskedPan);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onPaymentInitializationFailed")) {
                    balanceInquiryCallback.onBalanceInquiryInitializationFailed(errorCode, errorDescription);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onPaymentFailed")) {
                    balanceInquiryCallback.onBalanceInquiryFailed(errorCode, errorDescription, terminalNo, merchantId,
                            posSerial, reserveNumber, traceNumber, rrn, ref, txnDate, txnTime, maskedPan);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onPaymentCancelled")) {
                    balanceInquiryCallback.onBalanceInquiryCancelled(reserveNumber, maskedPan);
                }
            } else if (txnInquiryCallback != null) {
                // Txn inquiry uses its own onInquiry action names and has no cancelled branch. The
                // failure passes fields only up to traceNumber.
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onInquirySucceed")) {
                    txnInquiryCallback.onTxnInquirySucceed(terminalNo, merchantId, merchantNameFa, posSerial, reserveNumber,
                            traceNumber, rrn, requestId, ref, amount, txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onInquiryInitializationFailed")) {
                    txnInquiryCallback.onTxnInquiryInitializationFailed(errorCode, errorDescription);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onInquiryFailed")) {
                    txnInquiryCallback.onTxnInquiryFailed(errorCode, errorDescription, terminalNo, merchantId, merchantNameFa,
                            posSerial, reserveNumber, traceNumber);
                }
            } else if (billPaymentCallback != null) {
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onPaymentSucceed")) {
                    // Each bill method gets "" in the slot where payBill's own failure call puts
                    // billId, because no broadcast extra fills it. reserveNumber takes the
                    // paymentId slot.
                    billPaymentCallback.onPaymentSucceed(terminalNo, merchantId, posSerial, "",
                            reserveNumber, traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onPaymentInitializationFailed")) {
                    billPaymentCallback.onPaymentInitializationFailed(errorCode, errorDescription, "", reserveNumber, maskedPan,panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onPaymentFailed")) {
                    billPaymentCallback.onPaymentFailed(errorCode, errorDescription, terminalNo, merchantId,
                            posSerial, "", reserveNumber, traceNumber, rrn, ref, amount, txnDate, txnTime, maskedPan, panHash);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onPaymentCancelled")) {
                    billPaymentCallback.onPaymentCancelled("", reserveNumber, maskedPan, panHash);
                }
            } else if (merchantInfoCallback != null) {
                if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onMerchantInfoInquirySucceed")) {
                    // merchantNameEn and appVersion are used only here. The other positions filled
                    // with "" have no matching extra read above.
                    merchantInfoCallback.onMerchantInfoInquirySucceed(merchantNameFa, merchantNameEn, terminalNo, merchantId,
                            "", "", posSerial, "", "", "", appVersion);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onMerchantInfoInquiryInitializationFailed")) {
                    merchantInfoCallback.onMerchantInfoInquiryInitializationFailed(errorCode, errorDescription);
                } else if (Objects.equals(intent.getAction(), "com.lanmedor.sdk.mehrana.rahyab.onMerchantInfoInquiryFailed")) {
                    merchantInfoCallback.onMerchantInfoInquiryFailed(errorCode, errorDescription);
                }
            }
        }
    }
}
