/*
 * Abstract binding for the fragment_history_transaction layout. It holds the layout's toolbar,
 * back icon, swipe-refresh container, list, progress bar and empty-state text, plus a bindable
 * TransactionHistoryViewModel. Subclasses supply setVm, and getVm returns the stored model. The
 * static inflate and bind overloads all resolve to inflateInternal or bind with that layout id,
 * falling back to the default binding component.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilefen.trn.R;
import com.prilefen.trn.viewmodel.TransactionHistoryViewModel;

public abstract class FragmentHistoryTransactionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivToolbarBack;
    @NonNull
    public final ProgressBar progressHistory;
    @NonNull
    public final RecyclerView recyclerHistory;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEmpty;
    @Bindable
    protected com.prilefen.trn.viewmodel.TransactionHistoryViewModel mVm;
    /**
     * Views arrive already resolved and are stored in final fields, so they cannot be swapped
     * after construction. _localFieldCount tells the base class how many observed fields the
     * subclass uses.
     */
    protected FragmentHistoryTransactionBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, ImageView ivToolbarBack, ProgressBar progressHistory,
                                                RecyclerView recyclerHistory, SwipeRefreshLayout refreshLayout, Toolbar toolbar,
                                                TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivToolbarBack = ivToolbarBack;
        this.progressHistory = progressHistory;
        this.recyclerHistory = recyclerHistory;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
    }
    /**
     * What a new model triggers, if anything, is left to the subclass.
     */
    public abstract void setVm(@Nullable TransactionHistoryViewModel vm);
    /**
     * Returns whatever setVm last stored, or null before the first call.
     */
    @Nullable
    public TransactionHistoryViewModel getVm() {
        return mVm;
    }
    public static FragmentHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The overloads marked @Deprecated take the component explicitly. The others pass
        // DataBindingUtil.getDefaultComponent() through to here.
        return ViewDataBinding.<FragmentHistoryTransactionBinding>inflateInternal(inflater, R.layout.fragment_history_transaction, root, attachToRoot, component);
    }
    public static FragmentHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a container.
        return ViewDataBinding.<FragmentHistoryTransactionBinding>inflateInternal(inflater, R.layout.fragment_history_transaction, null, false, component);
    }
    public static FragmentHistoryTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHistoryTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base bind, which works on a view already inflated from this
        // layout.
        return (FragmentHistoryTransactionBinding)bind(component, view, R.layout.fragment_history_transaction);
    }
}
