/*
 * Gives typed access to the views of the dialog_off layout: cancel and OK buttons, a text input
 * with its TextInputLayout, and a SwitchMultiButton. It also holds a bindable LoyaltyViewModel
 * variable. Static factories inflate the layout or bind an existing view, forwarding
 * DataBindingUtil's default component to the component-taking overloads, which use
 * R.layout.dialog_off. setVm is abstract and left to a subclass, while getVm returns whatever mVm
 * currently holds.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilefen.trn.R;
import com.prilefen.trn.component.SwitchMultiButton;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;

public abstract class DialogOffBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnDialogCancel;

    @NonNull
    public final AppCompatButton btnDialogOffOk;

    @NonNull
    public final TextInputEditText etDialogOff;

    @NonNull
    public final SwitchMultiButton switchButton;

    @NonNull
    public final TextInputLayout txtInptLytDialogOff;

    /**
     * View model for this dialog; it stays null unless a setVm implementation assigns it, so code
     * reading it through getVm must handle null.
     */
    @Bindable
    protected LoyaltyViewModel mVm;

    /**
     * Stores the five views in this parameter order; _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    protected DialogOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnDialogCancel, AppCompatButton btnDialogOffOk,
        TextInputEditText etDialogOff, SwitchMultiButton switchButton,
        TextInputLayout txtInptLytDialogOff) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDialogCancel = btnDialogCancel;
        this.btnDialogOffOk = btnDialogOffOk;
        this.etDialogOff = etDialogOff;
        this.switchButton = switchButton;
        this.txtInptLytDialogOff = txtInptLytDialogOff;
    }

    /**
     * The subclass decides how the view model is stored and whether setting it schedules a rebind.
     */
    public abstract void setVm(@Nullable LoyaltyViewModel vm);

    @Nullable
    public LoyaltyViewModel getVm() {
        return mVm;
    }

    /**
     * attachToRoot true adds the inflated dialog tree to root; a null root leaves it unattached.
     */
    @NonNull
    public static DialogOffBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOffBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogOffBinding>inflateInternal(inflater, R.layout.dialog_off, root, attachToRoot, component);
    }

    /**
     * Uses a null parent and attachToRoot false, so the caller adds the root view, for example to
     * a dialog.
     */
    @NonNull
    public static DialogOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOffBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogOffBinding>inflateInternal(inflater, R.layout.dialog_off, null, false, component);
    }

    public static DialogOffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of dialog_off; the cast relies on bind answering for that fixed
     * layout id.
     */
    @Deprecated
    public static DialogOffBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogOffBinding)bind(component, view, R.layout.dialog_off);
    }
}
