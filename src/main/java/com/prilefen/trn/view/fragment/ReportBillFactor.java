/*
 * Builds the printed view of a sales report for one period. toView inflates the report layout and
 * fills in the total, cash and card amounts, each formatted with Persian locale grouping and
 * followed by the currency word only when it is nonzero. It also fills in a start line and an end
 * line with date and time. All values are fixed at construction.
 */
package com.prilefen.trn.view.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanmedor.sdk.hybrid.api.PrintableData;
import com.prilefen.trn.R;
import com.prilefen.trn.databinding.DialogReportPrintBinding;

import java.text.NumberFormat;
import java.util.Locale;

public class ReportBillFactor implements PrintableData {

    private final String date;
    private final String time;
    private final String lastDate;
    private final String lastTime;
    private final int totalAmount;
    private final int cash;
    private final int pos;

    /**
     * date and time end the period, and lastDate and lastTime start it; pos fills the card field.
     */
    public ReportBillFactor(String date, String time, String lastDate, String lastTime, int totalAmount, int cash, int pos) {
        this.date = date;
        this.time = time;
        this.lastDate = lastDate;
        this.lastTime = lastTime;
        this.totalAmount = totalAmount;
        this.cash = cash;
        this.pos = pos;
    }


    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public View toView(Context context) {
        // Inflates through the context's layout inflater service with no parent, so the view is
        // unattached when returned.
        DialogReportPrintBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_report_print, null, false);
        String strTotal = NumberFormat.getInstance(new Locale("fa")).format(totalAmount);
        // A zero amount prints as the bare formatted zero, without the currency word.
        if (totalAmount != 0) {
            strTotal += " " + "تومان" + " ";
        }
        binding.tvDialogReportTotal.setText(strTotal);

        String strCash = NumberFormat.getInstance(new Locale("fa")).format(cash);
        if (cash != 0) {
            strCash += " " + "تومان" + " ";
        }
        binding.tvDialogReportCash.setText(strCash);


        String strPos = NumberFormat.getInstance(new Locale("fa")).format(pos);
        if (pos != 0) {
            strPos += " " + "تومان" + " ";
        }
        binding.tvDialogReportCard.setText(strPos);


        // Both labels put the time before the date after their prefix; the start label uses
        // lastTime and lastDate.
        binding.tvDialogReportTimeFinish.setText("تا " + time + " " + date);

        binding.tvDialogReportTimeStart.setText("از " + lastTime + " " + lastDate);


        return binding.getRoot();
    }
}
