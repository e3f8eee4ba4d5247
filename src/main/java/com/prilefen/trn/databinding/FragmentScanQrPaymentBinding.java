/*
 * Holds typed references to the views of the fragment_scan_qr_payment layout and gives static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and each bind
 * overload ends in ViewDataBinding.bind. The forms without a component argument pass
 * DataBindingUtil's default component. The view fields are final and set once in the constructor,
 * so they point at the same views for the life of the binding.
 */
package com.prilefen.trn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.prilefen.trn.R;

public abstract class FragmentScanQrPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final FrameLayout ivQR;

  @NonNull
  public final ImageView qrContainer;

  @NonNull
  public final CircularProgressButton scrollView;

  @NonNull
  public final TextView tvAmount;

  /**
   * Protected, so instances come only through the inflate and bind factories. The first three
   * arguments go straight to ViewDataBinding, then the five views are stored in the order given.
   */
  protected FragmentScanQrPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountContainer, FrameLayout ivQR, ImageView qrContainer,
      CircularProgressButton scrollView, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountContainer = amountContainer;
    this.ivQR = ivQR;
    this.qrContainer = qrContainer;
    this.scrollView = scrollView;
    this.tvAmount = tvAmount;
  }

  @NonNull
  public static FragmentScanQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout id.
    // LayoutInflater ignores attachToRoot when root is null.
    return (FragmentScanQrPaymentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_scan_qr_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanQrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return (FragmentScanQrPaymentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_scan_qr_payment, null, false, component);
  }

  @NonNull
  public static FragmentScanQrPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanQrPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_scan_qr_payment layout, because the result is cast
    // to this type.
    return (FragmentScanQrPaymentBinding)bind(component, view, R.layout.fragment_scan_qr_payment);
  }
}
