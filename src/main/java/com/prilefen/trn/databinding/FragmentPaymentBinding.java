/*
 * Holds the views of fragment_payment as public final fields: a check button, five images
 * including the QR, a progress bar, a RecyclerView list and three texts. The constructor assigns
 * each field once from arguments in alphabetical order. The static factories inflate or bind the
 * layout through ViewDataBinding with R.layout.fragment_payment, using
 * DataBindingUtil.getDefaultComponent() unless a component is passed.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.prilefen.trn.R;

/**
 * Binding for fragment_payment. It exposes the amount, the QR with its logos and texts, and the
 * list of payment options (scrollView is a RecyclerView); it has no variables.
 */
public abstract class FragmentPaymentBinding extends ViewDataBinding {
    @NonNull
    public final CircularProgressButton btnCheckQr;
    @NonNull
    public final ImageView ivEfardaLogo;
    @NonNull
    public final ImageView ivEfardaLogoCenter;
    @NonNull
    public final ImageView ivHamrahCartLogo;
    @NonNull
    public final ImageView ivPrilefenLogo;
    @NonNull
    public final ImageView ivQR;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * A RecyclerView shows no rows until an adapter is set on it.
     */
    @NonNull
    public final RecyclerView scrollView;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDesc1;
    @NonNull
    public final TextView tvDesc2;
    /**
     * The five ImageView parameters sit next to each other, so two swapped logos compile and show
     * up only on screen.
     */
    protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CircularProgressButton btnCheckQr, ImageView ivEfardaLogo, ImageView ivEfardaLogoCenter,
                                     ImageView ivHamrahCartLogo, ImageView ivPrilefenLogo, ImageView ivQR, ProgressBar progressBar,
                                     RecyclerView scrollView, TextView tvAmount, TextView tvDesc1, TextView tvDesc2) {
        // Must run before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckQr = btnCheckQr;
        this.ivEfardaLogo = ivEfardaLogo;
        this.ivEfardaLogoCenter = ivEfardaLogoCenter;
        this.ivHamrahCartLogo = ivHamrahCartLogo;
        this.ivPrilefenLogo = ivPrilefenLogo;
        this.ivQR = ivQR;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.tvAmount = tvAmount;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
    }
    /**
     * Uses the default component set through DataBindingUtil.
     */
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, component);
    }
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // A null parent with attachToRoot false returns a tree attached to nothing.
        return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, null, false, component);
    }
    public static FragmentPaymentBinding bind(@NonNull View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_payment layout for this cast to hold.
        return (FragmentPaymentBinding)bind(component, view, R.layout.fragment_payment);
    }
}
