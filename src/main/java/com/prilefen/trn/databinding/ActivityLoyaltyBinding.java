/*
 * Holds typed references to the views of the activity_loyalty layout and supplies static factories
 * that either inflate that layout or attach to a view tree that is already inflated. Each factory
 * without a component argument forwards to its component-taking overload, passing
 * DataBindingUtil's default component. Every route therefore ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_loyalty. The abstract class only
 * stores views: a concrete subclass looks them up and hands them to the protected constructor.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.prilefen.trn.R;

public abstract class ActivityLoyaltyBinding extends ViewDataBinding {

    /**
     * Root of the layout; the concrete subclass fills it from slot 0 of its mapped bindings array,
     * not from its id map.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView ivToolbarBack;

    @NonNull
    public final ImageView ivToolbarMenu;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass must pass the views in exactly this parameter order; _localFieldCount goes
     * straight to ViewDataBinding and is 0 when no observable fields are tracked.
     */
    protected ActivityLoyaltyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawerLayout drawerLayout, ImageView ivToolbarBack, ImageView ivToolbarMenu,
        NavigationView navigationView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.ivToolbarBack = ivToolbarBack;
        this.ivToolbarMenu = ivToolbarMenu;
        this.navigationView = navigationView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; root may be null, in which
     * case nothing is attached.
     */
    @NonNull
    public static ActivityLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoyaltyBinding>inflateInternal(inflater, R.layout.activity_loyalty, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static ActivityLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityLoyaltyBinding>inflateInternal(inflater, R.layout.activity_loyalty, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_loyalty tree, since the layout id passed
     * on is fixed.
     */
    public static ActivityLoyaltyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoyaltyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes bind returned a binding for R.layout.activity_loyalty, which is the
        // only layout id passed here.
        return (ActivityLoyaltyBinding)bind(component, view, R.layout.activity_loyalty);
    }
}
