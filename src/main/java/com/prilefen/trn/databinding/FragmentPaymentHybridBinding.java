/*
 * Holds the three views of fragment_payment_hybrid as public final fields, assigned once in the
 * constructor. Static inflate and bind factories reach ViewDataBinding with
 * R.layout.fragment_payment_hybrid. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and those without a parent inflate with a null parent and
 * attachToRoot false.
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

import com.google.android.material.textfield.TextInputEditText;
import com.prilefen.trn.R;

/**
 * Binding for fragment_payment_hybrid: the card part typed by the user, the cash remainder and
 * the pay button. It has no variables.
 */
public abstract class FragmentPaymentHybridBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnDoHybridPay;
    @NonNull
    public final TextInputEditText etPayCard;
    @NonNull
    public final TextInputEditText etPayCash;
    /**
     * etPayCard and etPayCash share a type and sit next to each other, so swapping them compiles
     * and only mixes up the two inputs.
     */
    protected FragmentPaymentHybridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           AppCompatButton btnDoHybridPay, TextInputEditText etPayCard, TextInputEditText etPayCash) {
        // The superclass must be constructed before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDoHybridPay = btnDoHybridPay;
        this.etPayCard = etPayCard;
        this.etPayCash = etPayCash;
    }
    /**
     * Uses the default component set through DataBindingUtil.
     */
    public static FragmentPaymentHybridBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPaymentHybridBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPaymentHybridBinding>inflateInternal(inflater, R.layout.fragment_payment_hybrid, root, attachToRoot, component);
    }
    public static FragmentPaymentHybridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPaymentHybridBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null parent with attachToRoot false returns a tree attached to nothing.
        return ViewDataBinding.<FragmentPaymentHybridBinding>inflateInternal(inflater, R.layout.fragment_payment_hybrid, null, false, component);
    }
    public static FragmentPaymentHybridBinding bind(@NonNull View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPaymentHybridBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_payment_hybrid layout for this cast to hold.
        return (FragmentPaymentHybridBinding)bind(component, view, R.layout.fragment_payment_hybrid);
    }
}
