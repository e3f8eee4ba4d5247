/*
 * Gives typed access to the two views of the activity_print layout, an image view and a
 * ConstraintLayout container. Static factories either inflate that layout or bind to an existing
 * view. Overloads without a component pass DataBindingUtil's default component to their
 * component-taking twins, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_print. A subclass looks up both views and supplies them through the protected
 * constructor.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.R;

public abstract class ActivityPrintBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ConstraintLayout tempContainer;

    /**
     * Views must be given in this order; _localFieldCount is passed straight through to
     * ViewDataBinding.
     */
    protected ActivityPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iv, ConstraintLayout tempContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tempContainer = tempContainer;
    }

    /**
     * With attachToRoot true the result is added to root; a null root leaves it unattached.
     */
    @NonNull
    public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrintBinding>inflateInternal(inflater, R.layout.activity_print, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach the root view.
     */
    @NonNull
    public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPrintBinding>inflateInternal(inflater, R.layout.activity_print, null, false, component);
    }

    public static ActivityPrintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view really is the root of activity_print, since that layout id
     * is the one passed to bind.
     */
    @Deprecated
    public static ActivityPrintBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPrintBinding)bind(component, view, R.layout.activity_print);
    }
}
