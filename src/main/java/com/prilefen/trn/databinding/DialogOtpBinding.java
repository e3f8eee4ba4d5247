/*
 * Abstract binding for dialog_otp that exposes five views as final, non-null fields set once by
 * the concrete subclass's constructor. The static inflate overloads inflate R.layout.dialog_otp
 * through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The
 * overloads without a component use DataBindingUtil's default one. No bindable variable is
 * declared, so the screen's code drives these views directly.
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

import com.airbnb.lottie.LottieAnimationView;
import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.prilefen.trn.R;

/**
 * Typed handle to R.layout.dialog_otp: the code input with its countdown and the animation shown
 * while a code is sent or checked.
 */
public abstract class DialogOtpBinding extends ViewDataBinding {

    /**
     * Each view field is looked up once when the binding is built and never replaced, so holding a
     * reference to it stays valid for the binding's life.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final CircularProgressButton btnOtp;

    @NonNull
    public final TextInputEditText etOtp;

    @NonNull
    public final LinearLayout otpLayout;

    @NonNull
    public final TextView tvOtpCounter;

    protected DialogOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView animationView, CircularProgressButton btnOtp, TextInputEditText etOtp,
        LinearLayout otpLayout, TextView tvOtpCounter) {
        // The view parameters have distinct types, so a subclass that passes them out of order
        // fails to compile rather than misassigning a view.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.btnOtp = btnOtp;
        this.etOtp = etOtp;
        this.otpLayout = otpLayout;
        this.tvOtpCounter = tvOtpCounter;
    }

    @NonNull
    public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so a component set through setDefaultComponent
        // applies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root; the binding for the inflated
        // layout is returned either way.
        return ViewDataBinding.<DialogOtpBinding>inflateInternal(inflater, R.layout.dialog_otp, root, attachToRoot, component);
    }

    @NonNull
    public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the view is returned detached, and the layout_ attributes on its root
        // are not applied from one.
        return ViewDataBinding.<DialogOtpBinding>inflateInternal(inflater, R.layout.dialog_otp, null, false, component);
    }

    /**
     * Expects a view inflated from dialog_otp. Any other layout fails the cast.
     */
    public static DialogOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOtpBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the view.
        return (DialogOtpBinding)bind(component, view, R.layout.dialog_otp);
    }
}
