/*
 * Holds the five TextViews of dialog_report_print as public final fields, each assigned once in
 * the constructor. Static inflate and bind factories all go through ViewDataBinding with
 * R.layout.dialog_report_print. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones let the caller pass a component.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.R;

/**
 * Typed handle to R.layout.dialog_report_print, the printed period report: total, cash and card
 * amounts and the start and end of the period.
 */
public abstract class DialogReportPrintBinding extends ViewDataBinding {

    /**
     * The fields are in alphabetical order, which is also the constructor's parameter order, not
     * the order the lines appear on screen.
     */
    @NonNull
    public final TextView tvDialogReportCard;

    @NonNull
    public final TextView tvDialogReportCash;

    @NonNull
    public final TextView tvDialogReportTimeFinish;

    @NonNull
    public final TextView tvDialogReportTimeStart;

    @NonNull
    public final TextView tvDialogReportTotal;

    /**
     * All five parameters share one type, so passing two in swapped order compiles and only puts
     * text in the wrong line.
     */
    protected DialogReportPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvDialogReportCard, TextView tvDialogReportCash, TextView tvDialogReportTimeFinish,
        TextView tvDialogReportTimeStart, TextView tvDialogReportTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDialogReportCard = tvDialogReportCard;
        this.tvDialogReportCash = tvDialogReportCash;
        this.tvDialogReportTimeFinish = tvDialogReportTimeFinish;
        this.tvDialogReportTimeStart = tvDialogReportTimeStart;
        this.tvDialogReportTotal = tvDialogReportTotal;
    }

    @NonNull
    public static DialogReportPrintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReportPrintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogReportPrintBinding>inflateInternal(inflater, R.layout.dialog_report_print, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReportPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReportPrintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a tree attached to nothing.
        return ViewDataBinding.<DialogReportPrintBinding>inflateInternal(inflater, R.layout.dialog_report_print, null, false, component);
    }

    /**
     * Expects a view inflated from dialog_report_print. Any other layout fails the cast.
     */
    public static DialogReportPrintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReportPrintBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout id.
        return (DialogReportPrintBinding)bind(component, view, R.layout.dialog_report_print);
    }
}
