/*
 * Data binding adapters that layouts reach through custom attributes. They load asset fonts, write
 * numbers with Persian digits and Persian-locale grouping, show Persian-calendar dates and times,
 * strike through text, and hide views whose amount matches a final amount. The binding classes
 * call each static method whenever its bound expression changes, choosing among adapters by
 * attribute set and view type. For example, "info" with "infoFinali" resolves to one of two
 * setVisibility overloads, and setGoneWhenUnchanged does the shared work. Most formatting adapters
 * end by replacing commas with dots.
 */
package com.prilefen.trn;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.prilefen.trn.component.SwitchMultiButton;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.util.TimeUtils;
import com.prilefen.trn.util.Tools;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class Bind {

    private static final String TAG = Bind.class.getSimpleName();

    /**
     * The value is a path inside the app's assets, and a new Typeface is created on every bind.
     */
    @BindingAdapter(value = {"fontTv"})
    public static void setFontTv(TextView txt, String font) {
        txt.setTypeface(Typeface.createFromAsset(txt.getContext().getAssets(), font));
    }

    @BindingAdapter(value = {"fontBtn"})
    public static void setFontBtn(Button txt, String font) {
        txt.setTypeface(Typeface.createFromAsset(txt.getContext().getAssets(), font));
    }

    @BindingAdapter(value = {"fontEt"})
    public static void setFontEt(EditText txt, String font) {
        txt.setTypeface(Typeface.createFromAsset(txt.getContext().getAssets(), font));
    }

    /**
     * Latin digits in the bound string are shown as Persian characters.
     */
    @BindingAdapter(value = {"num"})
    public static void setNum(Button btn, String number) {
        btn.setText(Tools.replaceLatinCharsWithPersianChars(number));
    }


    /**
     * The long is narrowed to int, so values above Integer.MAX_VALUE wrap.
     */
    @BindingAdapter("setCustomSelectedTab")
    public static void setCustomSelectedTab(SwitchMultiButton smb, long position) {
        smb.setSelectedTab((int) position);
    }


    /**
     * The strike-through is applied in every case, even when strNumber is empty or formatting
     * throws, because drawLineTextView runs after the try block; a null strNumber throws inside
     * the try and is reported.
     */
    @BindingAdapter(value = {"info", "info2"})
    public static void setDraw(TextView tv, boolean usingCredit, String strNumber) {

        try {
            NumberFormat numberFormat1 = NumberFormat.getInstance(new Locale("fa"));

            // An empty string clears the text; otherwise the number is grouped for the Persian
            // locale, and any ASCII comma becomes a dot.
            tv.setText((strNumber.isEmpty()) ? "" : numberFormat1.format(LoyaltyViewModel.convertPersianNumberToLatinNumber(strNumber)).replace(",", "."));
        } catch (Exception e) {
            PrilefenUtil.captureError(e);

            e.printStackTrace();
        }

        drawLineTextView(tv);


    }

    /**
     * Zero shows as empty text; any other value is written in Latin digits, e.g. 1500 as "1500".
     */
    @BindingAdapter(value = {"info"})
    public static void setTextWithNoZero(TextView textView, long number) {

        textView.setText(number == 0 ? "" : String.valueOf(number).replace(",", "."));


    }

    @BindingAdapter(value = {"persianNumber"})
    public static void setPersianNumber(TextView textView, String credit) {
        try {

            // Before the view model is assigned the credit is null, and counts as empty. An empty
            // credit is shown as is.
            if (credit == null) credit = "";
            if (credit.equals("")) {
                textView.setText(credit.replace(",", "."));
            } else {


                // The value is normalized to Latin digits and passed through convertToNumber
                // before being parsed with the Persian-locale format.
                String latinDigits = Tools.replacePersianCharsWithLatinChars(credit);
                String withoutSeparators = Tools.convertToNumber(latinDigits);
                NumberFormat numberFormat = NumberFormat.getInstance(new Locale("fa"));
                Number number = numberFormat.parse(withoutSeparators);

                // The currency word is added only when credit has two or more characters, so "0"
                // or "5" is shown bare, while "25000" gets the grouped number plus the suffix.
                if (credit.equals("0") || credit.length() < 2) {
                    textView.setText(numberFormat.format(number).replace(",", "."));
                } else {

                    textView.setText(numberFormat.format(number).replace(",", ".")+" تومان ");
                }
            }

        } catch (ParseException ex) {
            PrilefenUtil.captureError(ex);

            ex.printStackTrace();
        }


    }

    public static void drawLineTextView(TextView tv) {
        // OR keeps any paint flags that were already set.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * The bound int is never read; the name is read again from preferences each time the binding
     * runs, with "Unknown" when key 16 is absent.
     */
    @BindingAdapter("setBusinessName")
    public static void setBusinessName(TextView textView, int unimportant) {
        // 16: business name
        String businessName = SpHelper.getString(textView.getContext(), 16, "Unknown");
        textView.setText(businessName);
    }

    @BindingAdapter(value = {"info", "infoFinali"})
    public static void setVisibility(TextView tv, String amount, long finalAmount) {
        setGoneWhenUnchanged(tv, amount, finalAmount);
    }

    private static void setGoneWhenUnchanged(View view, String amount, long finalAmount) {
        // Before the view model is assigned the text is null, and counts as empty.
        if (amount == null) amount = "";
        // The normalization runs in the reverse order of setPersianNumber: convertToNumber first,
        // then digit conversion.
        amount = Tools.convertToNumber(amount);
        amount = Tools.replacePersianCharsWithLatinChars(amount);
        // Hidden when the normalized text equals finalAmount written in decimal, e.g. "12000" and
        // 12000 give GONE.
        view.setVisibility(amount.equals(String.valueOf(finalAmount)) ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("setLongNumberToString")
    public static void setAmount(TextView textview, long amount) {
        NumberFormat numberFormat1 = NumberFormat.getInstance(new Locale("fa"));
        // The long becomes a string and goes through convertPersianNumberToLatinNumber before
        // Persian-locale formatting, with commas then turned into dots.
        textview.setText(numberFormat1.format(LoyaltyViewModel.convertPersianNumberToLatinNumber(String.valueOf(amount))).replace(",", "."));
    }

    @BindingAdapter("setDate")
    public static void setDate(TextView textView, int date) {
        // TimeUtils.makeTimeToMS turns the bound int into milliseconds, which are shown as a
        // Persian-calendar year/month/day.
        long timestamp = TimeUtils.makeTimeToMS(date);
        PersianDate pdate = new PersianDate(new Date(timestamp));
        PersianDateFormat pdformater1 = new PersianDateFormat("Y/m/d");
        textView.setText(pdformater1.format(pdate));
    }

    @BindingAdapter("setTime")
    public static void setTime(TextView textView, int date) {
        // Same conversion as setDate, but only hour and minute are shown.
        long timestamp = TimeUtils.makeTimeToMS(date);
        PersianDate pdate = new PersianDate(new Date(timestamp));
        PersianDateFormat pdformater1 = new PersianDateFormat("H:i");
        textView.setText(pdformater1.format(pdate));
    }

    /**
     * Shows a negative difference: after normalization, an amount of 12000 with finalAmount 10000
     * displays -2000 in the Persian locale, and with finalAmount 0 it displays -12000. An empty
     * amount leaves the text unchanged, and a null one throws inside the try, is caught, and also
     * leaves it unchanged.
     */
    @BindingAdapter(value = {"dKmRl", "finalAmount"})
    public static void setPercent(TextView tv, String amount, long finalAmount) {

        try {

            if (amount.isEmpty())
                return;

            String latinDigits = Tools.replacePersianCharsWithLatinChars(amount);
            String withoutSeparators = Tools.convertToNumber(latinDigits);

            // Parsing here uses the default locale, unlike the Persian-locale parse in
            // setPersianNumber.
            NumberFormat numberFormat = NumberFormat.getInstance();
            Number number = numberFormat.parse(withoutSeparators);

            if (finalAmount == 0) {

                // Because abs is applied before negating, the shown value is zero or negative
                // whatever the input's sign.
                long discount = Math.abs(number.longValue()) * (-1);
                NumberFormat numberFormat1 = NumberFormat.getInstance(new Locale("fa"));
                tv.setText(numberFormat1.format(discount));
            } else {
                long diff = Math.abs(number.longValue() - finalAmount);
                long discount = diff * (-1);
                NumberFormat numberFormat1 = NumberFormat.getInstance(new Locale("fa"));
                tv.setText(numberFormat1.format(discount));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter(value = {"info", "infoFinali"})
    public static void setVisibility(LinearLayout layout, String amount ,long finalAmount) {
        setGoneWhenUnchanged(layout, amount, finalAmount);
    }

    @BindingAdapter("setBg")
    public static void setBg(ImageView imageView,Drawable drawable){
        // The drawable is handed to Glide with the view's context instead of being set on the view
        // directly.
        Glide.with(imageView.getContext()).load(drawable).into(imageView);
    }



}
