/*
 * Abstract binding for the fragment_done layout that exposes its animation view and its text view
 * as fields. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, and uses the default component when none is given.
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

import com.airbnb.lottie.LottieAnimationView;
import com.prilefen.trn.R;

public abstract class FragmentDoneBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView textView4;
    /**
     * Only subclasses can construct this binding. They pass in views already found in the layout.
     */
    protected FragmentDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LottieAnimationView animationView, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.textView4 = textView4;
    }
    public static FragmentDoneBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDoneBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_done into root, attaching it only when attachToRoot is true, and casts
        // the result to this type.
        return ViewDataBinding.<FragmentDoneBinding>inflateInternal(inflater, R.layout.fragment_done, root, attachToRoot, component);
    }
    public static FragmentDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDoneBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Uses no parent and never attaches, so the caller adds the returned root view itself.
        return ViewDataBinding.<FragmentDoneBinding>inflateInternal(inflater, R.layout.fragment_done, null, false, component);
    }
    public static FragmentDoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_done instead of inflating a new one.
        return (FragmentDoneBinding)bind(component, view, R.layout.fragment_done);
    }
}
