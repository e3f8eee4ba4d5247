/*
 * Declares the typed view holder for the activity_customer_info layout: one final field per view
 * the layout identifies, plus the bindable CustomerInfo variable mInfo. A subclass receives the
 * views already located through the constructor and must implement setInfo, while getInfo returns
 * whatever was last stored. The static inflate and bind methods are the entry points. They either
 * inflate the layout or attach to a view tree that already exists, then cast the ViewDataBinding
 * the library returns to this type, so the layout must be the one this class is tied to.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilefen.trn.R;
import com.prilefen.trn.webservice.serializer.request.loyalty.CustomerInfo;

public abstract class ActivityCustomerInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton btnSearch;

  @NonNull
  public final LinearLayout creditContainer;

  @NonNull
  public final TextInputEditText etCustomerMobile;

  @NonNull
  public final ConstraintLayout frameInfo;

  @NonNull
  public final LinearLayout idContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoType;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout loyalInfoContainer;

  @NonNull
  public final LinearLayout mobileContainer;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoyalCredit;

  @NonNull
  public final TextView tvLoyalId;

  @NonNull
  public final TextView tvLoyalName;

  @NonNull
  public final TextView tvLoyalNumber;

  @NonNull
  public final TextInputLayout txtInptCustomerPhone;

  @Bindable
  protected CustomerInfo mInfo;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount tells
   * ViewDataBinding how many observer slots to reserve for field-change listeners.
   */
  protected ActivityCustomerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressButton btnSearch, LinearLayout creditContainer,
      TextInputEditText etCustomerMobile, ConstraintLayout frameInfo, LinearLayout idContainer,
      ImageView ivLogo, ImageView ivLogoType, ImageView ivToolbarBack, ConstraintLayout layout,
      ConstraintLayout loyalInfoContainer, LinearLayout mobileContainer, LinearLayout nameContainer,
      RecyclerView recyclerHistory, SwipeRefreshLayout refreshLayout, Toolbar toolbar,
      TextView tvLoyalCredit, TextView tvLoyalId, TextView tvLoyalName, TextView tvLoyalNumber,
      TextInputLayout txtInptCustomerPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.creditContainer = creditContainer;
    this.etCustomerMobile = etCustomerMobile;
    this.frameInfo = frameInfo;
    this.idContainer = idContainer;
    this.ivLogo = ivLogo;
    this.ivLogoType = ivLogoType;
    this.ivToolbarBack = ivToolbarBack;
    this.layout = layout;
    this.loyalInfoContainer = loyalInfoContainer;
    this.mobileContainer = mobileContainer;
    this.nameContainer = nameContainer;
    this.recyclerHistory = recyclerHistory;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvLoyalCredit = tvLoyalCredit;
    this.tvLoyalId = tvLoyalId;
    this.tvLoyalName = tvLoyalName;
    this.tvLoyalNumber = tvLoyalNumber;
    this.txtInptCustomerPhone = txtInptCustomerPhone;
  }

  public abstract void setInfo(@Nullable CustomerInfo Info);

  @Nullable
  public CustomerInfo getInfo() {
    // Null until setInfo is called, and null again after setInfo(null).
    return mInfo;
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, so this matches calling the deprecated
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. The cast holds because the
    // library chooses the binding class from R.layout.activity_customer_info.
    return (ActivityCustomerInfoBinding)inflateInternal(inflater, R.layout.activity_customer_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is left detached and attachToRoot is fixed to
    // false.
    return (ActivityCustomerInfoBinding)inflateInternal(inflater, R.layout.activity_customer_info, null, false, component);
  }

  public static ActivityCustomerInfoBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a tree that was already inflated from activity_customer_info. The view must come
    // from that layout for the cast to hold.
    return (ActivityCustomerInfoBinding)bind(component, view, R.layout.activity_customer_info);
  }
}
