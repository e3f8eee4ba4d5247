/*
 * Binds the row_transaction_history layout to one Transaction. It exposes the layout's ten views
 * as final fields and keeps the current Transaction in a @Bindable field. Subclasses must
 * implement setTransaction, and that setter is what moves a new Transaction into the views.
 * getTransaction returns whatever was last stored, which may be null. The static inflate and bind
 * overloads follow the same pattern as the other bindings: all inflation goes through
 * inflateInternal with R.layout.row_transaction_history, and binding an existing view goes through
 * ViewDataBinding.bind.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.R;
import com.prilefen.trn.webservice.serializer.response.Transaction;

public abstract class RowTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionFinalAmount;

  @NonNull
  public final TextView varTransactionAmount;

  @NonNull
  public final TextView varTransactionDate;

  @NonNull
  public final TextView varTransactionFinalAmount;

  @NonNull
  public final TextView varTransactionTime;

  /**
   * Written by the subclass's setTransaction. It is null until a Transaction is set, and the views
   * are bound from it at the next rebind.
   */
  @Bindable
  protected Transaction mTransaction;

  /**
   * Stores the views exactly as passed. The subclass decides which inflated view fills each slot.
   */
  protected RowTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView2, TextView textView13, TextView textView14,
      TextView transactionAmount, TextView transactionFinalAmount, TextView varTransactionAmount,
      TextView varTransactionDate, TextView varTransactionFinalAmount, TextView varTransactionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView2 = imageView2;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.transactionAmount = transactionAmount;
    this.transactionFinalAmount = transactionFinalAmount;
    this.varTransactionAmount = varTransactionAmount;
    this.varTransactionDate = varTransactionDate;
    this.varTransactionFinalAmount = varTransactionFinalAmount;
    this.varTransactionTime = varTransactionTime;
  }

  /**
   * Abstract because the subclass must both store the value and schedule a rebind. A null argument
   * is accepted.
   */
  public abstract void setTransaction(@Nullable Transaction transaction);

  @Nullable
  public Transaction getTransaction() {
    // Returns the stored reference itself, so it is null before any setTransaction call.
    return mTransaction;
  }

  @NonNull
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for row_transaction_history, which is why the
    // cast to this type holds.
    return (RowTransactionHistoryBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.row_transaction_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, which suits callers that attach the row view themselves.
    return (RowTransactionHistoryBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.row_transaction_history, null, false, component);
  }

  @NonNull
  public static RowTransactionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTransactionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_transaction_history layout for the cast to succeed.
    return (RowTransactionHistoryBinding)bind(component, view, R.layout.row_transaction_history);
  }
}
