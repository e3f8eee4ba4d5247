/*
 * Declares the typed binding for the fragment_pay_cash layout. It holds seven of its views as
 * final fields and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_pay_cash, and the overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.prilefen.trn.R;

public abstract class FragmentPayCashBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPayCanceled;

  @NonNull
  public final CircularProgressButton btnPaySuccessfully;

  @NonNull
  public final ConstraintLayout layoutPay;

  @NonNull
  public final ConstraintLayout layoutWait;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final TextView tvIsPayed;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed field slots;
   * FragmentPayCashBindingImpl passes 0.
   */
  protected FragmentPayCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPayCanceled, CircularProgressButton btnPaySuccessfully,
      ConstraintLayout layoutPay, ConstraintLayout layoutWait, LottieAnimationView progress,
      TextView tvIsPayed, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayCanceled = btnPayCanceled;
    this.btnPaySuccessfully = btnPaySuccessfully;
    this.layoutPay = layoutPay;
    this.layoutWait = layoutWait;
    this.progress = progress;
    this.tvIsPayed = tvIsPayed;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates under the given parent. attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static FragmentPayCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayCashBinding>inflateInternal(inflater, R.layout.fragment_pay_cash, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentPayCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPayCashBinding>inflateInternal(inflater, R.layout.fragment_pay_cash, null, false, component);
  }

  /**
   * Binds an existing view, which is expected to be the root of a fragment_pay_cash layout.
   */
  public static FragmentPayCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type.
    return (FragmentPayCashBinding)bind(component, view, R.layout.fragment_pay_cash);
  }
}
