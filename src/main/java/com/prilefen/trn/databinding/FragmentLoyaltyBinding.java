/*
 * Abstract binding for the fragment_loyalty layout, holding final references to its toolbar,
 * buttons, info containers and text views, along with a bindable LoyaltyViewModel. The protected
 * constructor takes every view already resolved from the inflated layout. Subclasses must
 * implement setVm, while getVm returns the stored model. All static inflate and bind overloads end
 * in ViewDataBinding.inflateInternal or bind with the fragment_loyalty layout id, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.R;
import com.prilefen.trn.viewmodel.LoyaltyViewModel;

public abstract class FragmentLoyaltyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnHistoryTransaction;
    @NonNull
    public final AppCompatButton btnOffLoyal;
    @NonNull
    public final AppCompatButton btnPayLoyal;
    @NonNull
    public final AppCompatButton btnUseCreditLoyal;
    @NonNull
    public final LinearLayout codeContainer;
    @NonNull
    public final LinearLayout creditContainer;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivLogoType;
    /**
     * Typed as a plain View, unlike ivLogo and ivToolbarMenu, so only View methods are available
     * on it without a cast.
     */
    @NonNull
    public final View ivToolbarBack;
    @NonNull
    public final ImageView ivToolbarMenu;
    @NonNull
    public final LinearLayout layoutRealAmount;
    @NonNull
    public final ConstraintLayout loyalInfoContainer;
    @NonNull
    public final LinearLayout mobileContainer;
    @NonNull
    public final LinearLayout nameContainer;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvActualAmount;
    @NonNull
    public final TextView tvLoyalAmount;
    @NonNull
    public final TextView tvLoyalCode;
    @NonNull
    public final TextView tvLoyalCredit;
    @NonNull
    public final TextView tvLoyalName;
    @NonNull
    public final TextView tvLoyalNumber;
    @NonNull
    public final TextView tvOff;
    @Bindable
    protected com.prilefen.trn.viewmodel.LoyaltyViewModel mVm;
    /**
     * Parameters map to the fields one to one in declaration order. A caller that swaps two views
     * of the same type, such as two of the TextViews, still compiles but wires the wrong view to
     * the field.
     */
    protected FragmentLoyaltyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatButton btnHistoryTransaction, AppCompatButton btnOffLoyal,
                                     AppCompatButton btnPayLoyal, AppCompatButton btnUseCreditLoyal, LinearLayout codeContainer,
                                     LinearLayout creditContainer, ImageView ivLogo, ImageView ivLogoType,
                                     View ivToolbarBack, ImageView ivToolbarMenu, LinearLayout layoutRealAmount,
                                     ConstraintLayout loyalInfoContainer, LinearLayout mobileContainer, LinearLayout nameContainer,
                                     TextView textView14, Toolbar toolbar, TextView tvActualAmount, TextView tvLoyalAmount,
                                     TextView tvLoyalCode, TextView tvLoyalCredit, TextView tvLoyalName, TextView tvLoyalNumber,
                                     TextView tvOff) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHistoryTransaction = btnHistoryTransaction;
        this.btnOffLoyal = btnOffLoyal;
        this.btnPayLoyal = btnPayLoyal;
        this.btnUseCreditLoyal = btnUseCreditLoyal;
        this.codeContainer = codeContainer;
        this.creditContainer = creditContainer;
        this.ivLogo = ivLogo;
        this.ivLogoType = ivLogoType;
        this.ivToolbarBack = ivToolbarBack;
        this.ivToolbarMenu = ivToolbarMenu;
        this.layoutRealAmount = layoutRealAmount;
        this.loyalInfoContainer = loyalInfoContainer;
        this.mobileContainer = mobileContainer;
        this.nameContainer = nameContainer;
        this.textView14 = textView14;
        this.toolbar = toolbar;
        this.tvActualAmount = tvActualAmount;
        this.tvLoyalAmount = tvLoyalAmount;
        this.tvLoyalCode = tvLoyalCode;
        this.tvLoyalCredit = tvLoyalCredit;
        this.tvLoyalName = tvLoyalName;
        this.tvLoyalNumber = tvLoyalNumber;
        this.tvOff = tvOff;
    }
    /**
     * Left to the subclass, which decides whether a new model marks any bindings dirty.
     */
    public abstract void setVm(@Nullable LoyaltyViewModel vm);
    /**
     * Returns the last stored model, or null before any setVm.
     */
    @Nullable
    public LoyaltyViewModel getVm() {
        return mVm;
    }
    public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; the result is cast to
        // this type.
        return ViewDataBinding.<FragmentLoyaltyBinding>inflateInternal(inflater, R.layout.fragment_loyalty, root, attachToRoot, component);
    }
    public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Passes no parent and false, so the returned root is detached and the caller must add it.
        return ViewDataBinding.<FragmentLoyaltyBinding>inflateInternal(inflater, R.layout.fragment_loyalty, null, false, component);
    }
    public static FragmentLoyaltyBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from fragment_loyalty.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoyaltyBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which layout the view belongs to, and the result is
        // cast to this type.
        return (FragmentLoyaltyBinding)bind(component, view, R.layout.fragment_loyalty);
    }
}
