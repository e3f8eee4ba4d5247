/*
 * Abstract binding for dialog_off_credit that exposes the close button as btnDialogCancel. The
 * inflate overloads inflate that layout with the default component or a given one, and bind wraps
 * a view that is already inflated. The concrete subclass supplies the button through the
 * constructor.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.R;

/**
 * Typed handle to R.layout.dialog_off_credit. Its only exposed view is the close button.
 */
public abstract class DialogOffCreditBinding extends ViewDataBinding {

    /**
     * Final and non-null: assigned once by the subclass constructor and never swapped.
     */
    @NonNull
    public final AppCompatButton btnDialogCancel;

    protected DialogOffCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnDialogCancel) {
        // The count is passed through unchanged; the concrete subclass passes 0 because nothing in
        // this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDialogCancel = btnDialogCancel;
    }

    @NonNull
    public static DialogOffCreditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so the caller needs none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOffCreditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root, and the binding for that view
        // is still what is returned.
        return ViewDataBinding.<DialogOffCreditBinding>inflateInternal(inflater, R.layout.dialog_off_credit, root, attachToRoot, component);
    }

    @NonNull
    public static DialogOffCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOffCreditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the view is returned detached, and the layout_ attributes on its root
        // are not applied from one.
        return ViewDataBinding.<DialogOffCreditBinding>inflateInternal(inflater, R.layout.dialog_off_credit, null, false, component);
    }

    /**
     * Expects a view inflated from dialog_off_credit. Any other layout fails the cast.
     */
    public static DialogOffCreditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOffCreditBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the view.
        return (DialogOffCreditBinding)bind(component, view, R.layout.dialog_off_credit);
    }
}
