/*
 * Gives typed access to the three views of the nav_header_order layout: an image and two text
 * views. It uses the same factory pattern as the other bindings here. The inflate overloads go
 * through ViewDataBinding.inflateInternal with R.layout.nav_header_order, and the bind overloads
 * go through ViewDataBinding.bind. Overloads without a component take DataBindingUtil's default
 * component. The view fields are final and assigned once in the constructor.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.R;

public abstract class NavHeaderOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Reached only from the factories. The view arguments arrive in the order iv1, tvBusinessName,
   * tvVersionName and are stored unchanged.
   */
  protected NavHeaderOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, TextView tvBusinessName, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.tvBusinessName = tvBusinessName;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static NavHeaderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding that inflateInternal creates for nav_header_order, cast to this
    // type.
    return (NavHeaderOrderBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.nav_header_order, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached until the
    // caller adds it.
    return (NavHeaderOrderBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.nav_header_order, null, false, component);
  }

  @NonNull
  public static NavHeaderOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the result means the view passed in must come from nav_header_order.
    return (NavHeaderOrderBinding)bind(component, view, R.layout.nav_header_order);
  }
}
