/*
 * Holds the sixteen views of the printed receipt layout as public final fields, and offers the
 * static inflate and bind entry points that produce a binding for it. Each entry point ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_print_sample, which return the
 * concrete subclass whose constructor fills these fields from its slot array. The fields are set
 * once and have no setters, so callers write texts and visibility on the views directly.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.R;

/**
 * Binding for fragment_print_sample, the receipt that is drawn to a bitmap for the printer. It has
 * no variables; FragmentPrintSample fills the texts itself.
 */
public abstract class FragmentPrintSampleBinding extends ViewDataBinding {
    /**
     * The one ViewGroup among the fields; line1 is a plain View and the other fourteen are
     * TextViews.
     */
    @NonNull
    public final LinearLayout layoutCredit;
    @NonNull
    public final View line1;
    @NonNull
    public final TextView tvAddressPrint;
    @NonNull
    public final TextView tvBillDatePrint;
    @NonNull
    public final TextView tvBillTimePrint;
    @NonNull
    public final TextView tvBusinessName;
    @NonNull
    public final TextView tvCreditPrint;
    @NonNull
    public final TextView tvCreditPrintLabel;
    @NonNull
    public final TextView tvCustomerCodePrint;
    @NonNull
    public final TextView tvCustomerPhonePrint;
    @NonNull
    public final TextView tvFinallyPricePrint;
    @NonNull
    public final TextView tvFinallyPricePrintLabel;
    @NonNull
    public final TextView tvPricePrint;
    @NonNull
    public final TextView tvPricePrintLabel;
    @NonNull
    public final TextView tvPrintOff;
    @NonNull
    public final TextView tvPrintOffLabel;
    /**
     * Parameters run in alphabetical order of the field names, and the subclass must pass views
     * from its slot array in this same order; swapping two same-typed TextViews would still
     * compile but would put texts in the wrong place.
     */
    protected FragmentPrintSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout layoutCredit, View line1, TextView tvAddressPrint, TextView tvBillDatePrint,
                                         TextView tvBillTimePrint, TextView tvBusinessName, TextView tvCreditPrint,
                                         TextView tvCreditPrintLabel, TextView tvCustomerCodePrint, TextView tvCustomerPhonePrint,
                                         TextView tvFinallyPricePrint, TextView tvFinallyPricePrintLabel, TextView tvPricePrint,
                                         TextView tvPricePrintLabel, TextView tvPrintOff, TextView tvPrintOffLabel) {
        // _localFieldCount is the number of observable fields the binding watches; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCredit = layoutCredit;
        this.line1 = line1;
        this.tvAddressPrint = tvAddressPrint;
        this.tvBillDatePrint = tvBillDatePrint;
        this.tvBillTimePrint = tvBillTimePrint;
        this.tvBusinessName = tvBusinessName;
        this.tvCreditPrint = tvCreditPrint;
        this.tvCreditPrintLabel = tvCreditPrintLabel;
        this.tvCustomerCodePrint = tvCustomerCodePrint;
        this.tvCustomerPhonePrint = tvCustomerPhonePrint;
        this.tvFinallyPricePrint = tvFinallyPricePrint;
        this.tvFinallyPricePrintLabel = tvFinallyPricePrintLabel;
        this.tvPricePrint = tvPricePrint;
        this.tvPricePrintLabel = tvPricePrintLabel;
        this.tvPrintOff = tvPrintOff;
        this.tvPrintOffLabel = tvPrintOffLabel;
    }
    /**
     * Uses the default component set through DataBindingUtil.
     */
    public static FragmentPrintSampleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root at once; with false, root only
        // supplies layout parameters for the receipt's root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPrintSampleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPrintSampleBinding>inflateInternal(inflater, R.layout.fragment_print_sample, root, attachToRoot, component);
    }
    public static FragmentPrintSampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPrintSampleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // No parent is given, so the layout_ attributes on the receipt's root view are not
        // resolved against one and the inflated view is left unattached.
        return ViewDataBinding.<FragmentPrintSampleBinding>inflateInternal(inflater, R.layout.fragment_print_sample, null, false, component);
    }
    public static FragmentPrintSampleBinding bind(@NonNull View view) {
        // bind does not inflate; it wraps a view tree that has already been inflated from this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPrintSampleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_print_sample layout for this cast to hold.
        return (FragmentPrintSampleBinding)bind(component, view, R.layout.fragment_print_sample);
    }
}
