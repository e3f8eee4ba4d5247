/*
 * Abstract binding for the login screen. It exposes the layout's views as final fields, which the
 * concrete subclass's constructor assigns once, and holds the LoginViewModel in the bindable field
 * mVm. The inflate overloads inflate R.layout.activity_login, and bind attaches to a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default one.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilefen.trn.R;
import com.prilefen.trn.viewmodel.LoginViewModel;

/**
 * Typed handle to R.layout.activity_login, plus one bound variable, vm, of type LoginViewModel.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final CircularProgressButton btnLogin;

    @NonNull
    public final TextInputEditText etPasswordLogin;

    @NonNull
    public final TextInputEditText etPhoneLogin;

    @NonNull
    public final TextInputEditText etSNdLogin;

    @NonNull
    public final TextInputEditText etTIdLogin;

    @NonNull
    public final TextInputLayout frameMobile;

    @NonNull
    public final TextInputLayout framePassword;

    @NonNull
    public final TextInputLayout frameSerial;

    @NonNull
    public final TextInputLayout frameTerminal;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView textView6;

    /**
     * Protected so the concrete setVm can store it; it stays null until a view model is set, and
     * getVm returns whatever was stored last.
     */
    @Bindable
    protected LoginViewModel mVm;

    /**
     * The four edit texts share one type, so the Impl must pass them in exactly this order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircularProgressButton btnLogin, TextInputEditText etPasswordLogin,
        TextInputEditText etPhoneLogin, TextInputEditText etSNdLogin, TextInputEditText etTIdLogin,
        TextInputLayout frameMobile, TextInputLayout framePassword, TextInputLayout frameSerial,
        TextInputLayout frameTerminal, ImageView ivLogo, TextView textView6) {
        // The local field count tells ViewDataBinding how many observable values the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPasswordLogin = etPasswordLogin;
        this.etPhoneLogin = etPhoneLogin;
        this.etSNdLogin = etSNdLogin;
        this.etTIdLogin = etTIdLogin;
        this.frameMobile = frameMobile;
        this.framePassword = framePassword;
        this.frameSerial = frameSerial;
        this.frameTerminal = frameTerminal;
        this.ivLogo = ivLogo;
        this.textView6 = textView6;
    }

    /**
     * Abstract, so the concrete binding decides how a new view model marks bindings for update;
     * null is allowed.
     */
    public abstract void setVm(@Nullable LoginViewModel vm);

    @Nullable
    public LoginViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so a DataBindingComponent set through
        // DataBindingUtil.setDefaultComponent applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; either way the binding
        // for the inflated layout is returned.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the view is inflated detached, and the layout_
        // attributes on its root are not applied from a parent.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * Expects a view inflated from activity_login. Any other layout fails the cast.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the given view.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
