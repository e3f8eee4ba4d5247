package com.lanmedor.sdk.hybrid.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the hybrid SDK's helpers (com.lanmedor.sdk.hybrid.util), not in the repository: the
 * mod-11 check digits of bill and payment ids (bill id: last digit over the others; payment id: the
 * second last digit over the digits before it, the last digit over bill id + payment id without it),
 * and rendering a view to a bitmap.
 */
public class Tools {

    public static boolean checkBillID(String billId) {
        return isDigits(billId) && billId.length() >= 2
                && checkDigit(billId.substring(0, billId.length() - 1)) == billId.charAt(billId.length() - 1) - '0';
    }

    public static boolean checkPaymentID(String paymentId) {
        return isDigits(paymentId) && paymentId.length() >= 3
                && checkDigit(paymentId.substring(0, paymentId.length() - 2)) == paymentId.charAt(paymentId.length() - 2) - '0';
    }

    public static boolean checkBillIDAndPaymentID(String billId, String paymentId) {
        String all = billId + paymentId;
        return isDigits(all) && paymentId.length() >= 1
                && checkDigit(all.substring(0, all.length() - 1)) == all.charAt(all.length() - 1) - '0';
    }

    /**
     * Measures and lays out the view itself (it may have just been added and not laid out yet), at
     * its parent's width, else the screen width, and at the height it asks for.
     */
    public static Bitmap getBitmapFromView(View view) {
        View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        int width = parent != null && parent.getWidth() > 0 ? parent.getWidth()
                : view.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private static boolean isDigits(String value) {
        return value != null && !value.isEmpty() && value.chars().allMatch(c -> c >= '0' && c <= '9');
    }

    /** Weights 2..7 from the right, repeating; remainder 0 or 1 gives 0, else 11 - remainder. */
    private static int checkDigit(String digits) {
        int sum = 0;
        int weight = 2;
        for (int i = digits.length() - 1; i >= 0; i--) {
            sum += (digits.charAt(i) - '0') * weight;
            weight = weight == 7 ? 2 : weight + 1;
        }
        int remainder = sum % 11;
        return remainder < 2 ? 0 : 11 - remainder;
    }
}
