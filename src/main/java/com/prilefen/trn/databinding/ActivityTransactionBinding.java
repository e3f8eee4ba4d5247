/*
 * Holds typed references to the views of the activity_transaction layout: ten digit buttons, clear
 * and remove image buttons, a progress pay button, an amount field, a text view, a toolbar, a
 * drawer and a navigation view. Static factories inflate the layout or bind an existing view.
 * Overloads without a component forward DataBindingUtil's default component to their
 * component-taking twins, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_transaction. The concrete subclass fills the twenty view fields through the
 * protected constructor and then styles them.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.navigation.NavigationView;
import com.prilefen.trn.R;

public abstract class ActivityTransactionBinding extends ViewDataBinding {

    /**
     * Filled from slot 10 of the subclass's bindings array, whereas btn1 to btn9 come from slots 1
     * to 9; the subclass labels each digit button with its own digit.
     */
    @NonNull
    public final AppCompatButton btn0;

    @NonNull
    public final AppCompatButton btn1;

    @NonNull
    public final AppCompatButton btn2;

    @NonNull
    public final AppCompatButton btn3;

    @NonNull
    public final AppCompatButton btn4;

    @NonNull
    public final AppCompatButton btn5;

    @NonNull
    public final AppCompatButton btn6;

    @NonNull
    public final AppCompatButton btn7;

    @NonNull
    public final AppCompatButton btn8;

    @NonNull
    public final AppCompatButton btn9;

    /**
     * btnClear and btnRm are located through the subclass's id map and, unlike the digit buttons,
     * are given no font or label.
     */
    @NonNull
    public final ImageButton btnClear;

    /**
     * The subclass gives this button the same font as the digit buttons.
     */
    @NonNull
    public final CircularProgressButton btnPay;

    @NonNull
    public final ImageButton btnRm;

    /**
     * Root of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final DrawerLayout drawerOrder;

    /**
     * Amount entry field; the subclass sets its font with the edit-text helper, separate from the
     * one used for the buttons.
     */
    @NonNull
    public final EditText edtxtAmount;

    @NonNull
    public final ImageView imgToolbarMenu;

    @NonNull
    public final LinearLayout layoutAmount;

    @NonNull
    public final NavigationView navViewOrder;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters run in field order, not in array-slot order, so the subclass's casts must follow
     * this exact sequence.
     */
    protected ActivityTransactionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btn0, AppCompatButton btn1, AppCompatButton btn2,
        AppCompatButton btn3, AppCompatButton btn4, AppCompatButton btn5, AppCompatButton btn6,
        AppCompatButton btn7, AppCompatButton btn8, AppCompatButton btn9, ImageButton btnClear,
        CircularProgressButton btnPay, ImageButton btnRm, DrawerLayout drawerOrder,
        EditText edtxtAmount, ImageView imgToolbarMenu, LinearLayout layoutAmount,
        NavigationView navViewOrder, TextView textView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnClear = btnClear;
        this.btnPay = btnPay;
        this.btnRm = btnRm;
        this.drawerOrder = drawerOrder;
        this.edtxtAmount = edtxtAmount;
        this.imgToolbarMenu = imgToolbarMenu;
        this.layoutAmount = layoutAmount;
        this.navViewOrder = navViewOrder;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    /**
     * attachToRoot true adds the tree to root; a null root leaves it unattached.
     */
    @NonNull
    public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false; the caller attaches the returned root.
     */
    @NonNull
    public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, null, false, component);
    }

    public static ActivityTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of activity_transaction; the cast depends on bind answering for
     * that layout id.
     */
    @Deprecated
    public static ActivityTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTransactionBinding)bind(component, view, R.layout.activity_transaction);
    }
}
