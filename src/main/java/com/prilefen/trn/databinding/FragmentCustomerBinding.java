/*
 * Holds the views of fragment_customer as public final fields and a LoyaltyViewModel variable in
 * mVm. The constructor assigns each field once from arguments given in alphabetical order. mVm
 * starts null and getVm reads it, while setVm is abstract here, so the concrete binding decides
 * how a new model is stored and applied. The static factories inflate or bind the layout through
 * ViewDataBinding with R.layout.fragment_customer, using DataBindingUtil.getDefaultComponent()
 * unless a component is passed.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilefen.trn.R;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;

/**
 * Binding for fragment_customer. The root ConstraintLayout is also a field (cl), and the amount
 * field is bound to a LoyaltyViewModel.
 */
public abstract class FragmentCustomerBinding extends ViewDataBinding {
    @NonNull
    public final CircularProgressButton btnSendLoyal;
    @NonNull
    public final ConstraintLayout cl;
    /**
     * Typed as plain View, so only View methods such as setOnClickListener or setVisibility are
     * available without a cast.
     */
    @NonNull
    public final View clearData;
    @NonNull
    public final TextInputEditText etCustomerAmount;
    @NonNull
    public final TextInputEditText etCustomerFullName;
    /**
     * Unlike the other two inputs this is an auto-complete field, so it can show a dropdown of
     * suggestions from an adapter.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView etCustomerMobile;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivToolbarBack;
    @NonNull
    public final SpinKitView progressBar;
    @NonNull
    public final TextInputLayout txtInptLytAmount;
    @NonNull
    public final TextInputLayout txtInptLytFullName;
    @NonNull
    public final TextInputLayout txtInptLytMobile;
    @Bindable
    protected com.prilefen.trn.viewmodel.LoyaltyViewModel mVm;
    /**
     * Views arrive in alphabetical order by field name; etCustomerAmount and etCustomerFullName
     * share a type, so swapping them compiles without any error.
     */
    protected FragmentCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CircularProgressButton btnSendLoyal, ConstraintLayout cl, View clearData,
                                      TextInputEditText etCustomerAmount, TextInputEditText etCustomerFullName,
                                      AppCompatAutoCompleteTextView etCustomerMobile, ImageView ivLogo, ImageView ivToolbarBack,
                                      SpinKitView progressBar, TextInputLayout txtInptLytAmount,
                                      TextInputLayout txtInptLytFullName, TextInputLayout txtInptLytMobile) {
        // The superclass must be constructed before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendLoyal = btnSendLoyal;
        this.cl = cl;
        this.clearData = clearData;
        this.etCustomerAmount = etCustomerAmount;
        this.etCustomerFullName = etCustomerFullName;
        this.etCustomerMobile = etCustomerMobile;
        this.ivLogo = ivLogo;
        this.ivToolbarBack = ivToolbarBack;
        this.progressBar = progressBar;
        this.txtInptLytAmount = txtInptLytAmount;
        this.txtInptLytFullName = txtInptLytFullName;
        this.txtInptLytMobile = txtInptLytMobile;
    }
    /**
     * Abstract here; getVm only reads mVm, so what it returns depends on the concrete setVm
     * storing the model into mVm.
     */
    public abstract void setVm(@Nullable LoyaltyViewModel vm);
    /**
     * Stays null until setVm is called.
     */
    @Nullable
    public LoyaltyViewModel getVm() {
        return mVm;
    }
    /**
     * Uses the default component set through DataBindingUtil.
     */
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomerBinding>inflateInternal(inflater, R.layout.fragment_customer, root, attachToRoot, component);
    }
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned tree unattached and without
        // parent layout parameters.
        return ViewDataBinding.<FragmentCustomerBinding>inflateInternal(inflater, R.layout.fragment_customer, null, false, component);
    }
    public static FragmentCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_customer layout for this cast to hold.
        return (FragmentCustomerBinding)bind(component, view, R.layout.fragment_customer);
    }
}
