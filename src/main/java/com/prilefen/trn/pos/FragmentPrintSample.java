/*
 * Builds the printable receipt view from one report object. toViewA75 inflates the layout with no
 * parent and fills it from the report, from stored preferences and from the current Persian date.
 * It also sets one bold font on the text views, and A75.print then draws the view to a bitmap.
 * onCreateView only inflates the empty layout when the class is used as a fragment.
 */
package com.prilefen.trn.pos;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.prilefen.trn.R;
import com.prilefen.trn.databinding.FragmentPrintSampleBinding;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.StringUtil;

import java.text.NumberFormat;
import java.util.Locale;

import saman.zamani.persiandate.PersianDate;

public class FragmentPrintSample extends Fragment {
    private static final String TAG = FragmentPrintSample.class.getSimpleName();

    public FragmentPrintSample(FactorsReportSerializer factor) {
        this.factor = factor;
    }

    private final FactorsReportSerializer factor;

    /**
     * When shown as a fragment the layout comes back unfilled, since only toViewA75 writes the
     * report values.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        FragmentPrintSampleBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_print_sample, container, false);
        return binding.getRoot();

    }

    /**
     * Works from any Context without attaching the fragment; with a null parent, the caller
     * supplies layout params when adding the view.
     */
    public View toViewA75(Context context) {
        FragmentPrintSampleBinding binding = DataBindingUtil.
                inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                        R.layout.fragment_print_sample, null, false);
        binding.line1.setVisibility(View.VISIBLE);
        binding.layoutCredit.setVisibility(View.VISIBLE);
        // The text set here is overwritten below by getCredit; of these three lines, only the
        // visibility changes are still in effect at the end.
        binding.tvCreditPrint.setText(getStandardText(factor.getUserCredit()));
        // A zero code leaves the customer-code line at its layout default visibility.
        if (factor.getCustomerCode() != 0) {
            binding.tvCustomerCodePrint.setVisibility(View.VISIBLE);
            binding.tvCustomerCodePrint.setText(context.getString(R.string.print_subs_code) + getStandardText(factor.getCustomerCode()));
        }
        // Only a null phone skips this; an empty one still prints as "***" after masking.
        if (factor.getCustomerPhone() != null) {
            binding.tvCustomerPhonePrint.setVisibility(View.VISIBLE);
            String phoneNumber = maskPhoneNumber(factor.getCustomerPhone());
            binding.tvCustomerPhonePrint.setText(String.format(context.getString(R.string.print_customer_mobile), phoneNumber));
        }
        // The business name and the two address lines come from preference keys 16, 9 and 10, each
        // empty if unset.
        binding.tvBusinessName.setText(SpHelper.getString(context, 16, ""));
        // The date and time are taken at the moment of the call, not from the report's ts or date,
        // and each part except the year passes through make2DigitNumber.
        PersianDate pdate = new PersianDate(System.currentTimeMillis());
        binding.tvBillDatePrint.setText(pdate.getShYear() + "/" + StringUtil.make2DigitNumber(pdate.getShMonth()) + "/" + StringUtil.make2DigitNumber(pdate.getShDay()));
        binding.tvBillTimePrint.setText(StringUtil.make2DigitNumber(pdate.getHour()) + ":" + StringUtil.make2DigitNumber(pdate.getMinute()));
        String address1 = SpHelper.getString(context, 9, "");
        String address2 = SpHelper.getString(context, 10, "");
        binding.tvAddressPrint.setText(address1 + "\n" + address2);
        binding.tvPricePrint.setText(getStandardText(this.factor.getAmount()));
        binding.tvPrintOff.setText(getStandardText(this.factor.getOff()));
        binding.tvCreditPrint.setText(getStandardText(this.factor.getCredit()));
        binding.tvFinallyPricePrint.setText(getStandardText(this.factor.getFinalAmount()));
        Typeface tf = ResourcesCompat.getFont(context, R.font.iran_bold);
        binding.tvBillDatePrint.setTypeface(tf);
        binding.tvAddressPrint.setTypeface(tf);
        binding.tvCustomerPhonePrint.setTypeface(tf);
        binding.tvCreditPrint.setTypeface(tf);
        binding.tvPricePrint.setTypeface(tf);
        binding.tvPrintOff.setTypeface(tf);
        binding.tvFinallyPricePrint.setTypeface(tf);
        binding.tvFinallyPricePrintLabel.setTypeface(tf);
        binding.tvPricePrintLabel.setTypeface(tf);
        binding.tvPrintOffLabel.setTypeface(tf);
        binding.tvCreditPrintLabel.setTypeface(tf);
        binding.tvBusinessName.setTypeface(tf);
        return binding.getRoot();
    }

    /**
     * Keeps the last 2 characters and all before them but the 3 it hides, for any length. For
     * example, "01234567890" becomes "012345***90" and "+989121234567" "+9891212***67", with an
     * LRM mark in front.
     */
    public static String maskPhoneNumber(String phoneNumber) {
        // Under 5 characters, hiddenFrom is 0 and Math.min keeps substring in range: "abcd"
        // becomes "***d" and "ab" becomes "***".
        int hiddenFrom = Math.max(0, phoneNumber.length() - 5);
        char leftToRightMarker = (char) 0x200E; // LRM character
        return leftToRightMarker + phoneNumber.substring(0, hiddenFrom) + "***" + phoneNumber.substring(Math.min(phoneNumber.length(), hiddenFrom + 3)); // Start with LRM character
    }

    /**
     * Formats with the fa locale's NumberFormat, so grouping separators and digits follow that
     * locale; a new formatter is made on each call.
     */
    private String getStandardText(long number) {
        Locale locale = new Locale("fa");
        NumberFormat nf = NumberFormat.getInstance(locale);
        return nf.format(number);
    }

}
