/*
 * Gives typed access to the single CurrencyEditText in the activity_temp layout, with static
 * factories to inflate that layout or bind to an already inflated view. Overloads without a
 * component forward DataBindingUtil's default component to their component-taking twins. Those
 * twins call ViewDataBinding.inflateInternal or bind with R.layout.activity_temp. A subclass
 * passes the looked-up etInput view into the protected constructor.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.R;
import com.prilefen.trn.util.CurrencyEditText;

public abstract class ActivityTempBinding extends ViewDataBinding {

    @NonNull
    public final CurrencyEditText etInput;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding; etInput is stored as given.
     */
    protected ActivityTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CurrencyEditText etInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
    }

    /**
     * attachToRoot true adds the inflated tree to root; with a null root nothing is attached.
     */
    @NonNull
    public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTempBinding>inflateInternal(inflater, R.layout.activity_temp, root, attachToRoot, component);
    }

    /**
     * Uses a null parent and attachToRoot false, so attaching the view is up to the caller.
     */
    @NonNull
    public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityTempBinding>inflateInternal(inflater, R.layout.activity_temp, null, false, component);
    }

    public static ActivityTempBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root view of activity_temp; the cast relies on bind answering for that fixed
     * layout id.
     */
    @Deprecated
    public static ActivityTempBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTempBinding)bind(component, view, R.layout.activity_temp);
    }
}
