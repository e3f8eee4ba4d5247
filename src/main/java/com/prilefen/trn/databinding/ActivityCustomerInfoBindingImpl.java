/*
 * Implements the customer-info binding: it maps the layout's views into a slot array, copies
 * fields of CustomerInfo.customer into four text views, and copies edits in two of those views
 * back into the Customer object. setInfo and invalidateAll only set bits in mDirtyFlags and
 * request a rebind; the library later calls executeBindings, which snapshots and clears those bits
 * and updates only the views they select. Bit 0x1 means info changed and bit 0x2 means a full
 * refresh, which is also the only time the two text watchers are installed. No fields are
 * observed, so changes made to the Customer object elsewhere appear only after setInfo or
 * invalidateAll.
 */
package com.prilefen.trn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.R;

public class ActivityCustomerInfoBindingImpl extends ActivityCustomerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.ivToolbarBack, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.layout, 8);
        sViewsWithIds.put(R.id.frameInfo, 9);
        sViewsWithIds.put(R.id.btnSearch, 10);
        sViewsWithIds.put(R.id.txtInptCustomerPhone, 11);
        sViewsWithIds.put(R.id.etCustomerMobile, 12);
        sViewsWithIds.put(R.id.loyal_info_container, 13);
        sViewsWithIds.put(R.id.ivLogoType, 14);
        sViewsWithIds.put(R.id.ivLogo, 15);
        sViewsWithIds.put(R.id.nameContainer, 16);
        sViewsWithIds.put(R.id.mobileContainer, 17);
        sViewsWithIds.put(R.id.idContainer, 18);
        sViewsWithIds.put(R.id.creditContainer, 19);
        sViewsWithIds.put(R.id.recyclerHistory, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvLoyalNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of tvLoyalName changes, once executeBindings has installed the
        // watcher, and writes that text into info.customer.fullName.
        @Override
        public void onChange() {
            // Inverse of Info.customer.fullName
            //         is Info.getCustomer().setFullName((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // info
            com.prilefen.trn.webservice.serializer.request.loyalty.CustomerInfo info = mInfo;
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info.customer
            com.prilefen.trn.webservice.serializer.request.loyalty.Customer infoCustomer = null;
            // info.customer.fullName
            java.lang.String infoCustomerFullName = null;
            // info.customer != null
            boolean infoCustomerJavaLangObjectNull = false;

            // mInfo is read once into a local. If info or its customer is null, the edited text is
            // dropped rather than stored.
            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {

                infoCustomer = info.getCustomer();

                infoCustomerJavaLangObjectNull = (infoCustomer) != (null);
                if (infoCustomerJavaLangObjectNull) {

                    infoCustomerFullName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLoyalName);

                    infoCustomer.setFullName(((java.lang.String) (infoCustomerFullName)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvLoyalNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for tvLoyalNumber into info.customer.mobile, with the same null
        // handling.
        @Override
        public void onChange() {
            // Inverse of Info.customer.mobile
            //         is Info.getCustomer().setMobile((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // info
            com.prilefen.trn.webservice.serializer.request.loyalty.CustomerInfo info = mInfo;
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info.customer
            com.prilefen.trn.webservice.serializer.request.loyalty.Customer infoCustomer = null;
            // info.customer != null
            boolean infoCustomerJavaLangObjectNull = false;
            // info.customer.mobile
            java.lang.String infoCustomerMobile = null;

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {

                infoCustomer = info.getCustomer();

                infoCustomerJavaLangObjectNull = (infoCustomer) != (null);
                if (infoCustomerJavaLangObjectNull) {

                    infoCustomerMobile = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLoyalNumber);

                    infoCustomer.setMobile(((java.lang.String) (infoCustomerMobile)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityCustomerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one slot for each index from 0 to 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing here is observed for field changes. The indices
        // must line up with sViewsWithIds and the tag order; for example, 10 is the search button
        // and 1 is tvLoyalName.
        super(bindingComponent, root, 0
            , (com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton) bindings[10]
            , (LinearLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvLoyalCredit.setTag(null);
        this.tvLoyalId.setTag(null);
        this.tvLoyalName.setTag(null);
        this.tvLoyalNumber.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass, so the views get their text and watchers even before setInfo
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 alone is enough because every mask in
                // executeBindings that covers info also includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so a fresh binding reports pending work even before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.info is the only variable accepted. The same id is passed to notifyPropertyChanged in
        // setInfo. Any other id returns false, so the caller can tell it was not consumed.
        if (com.prilefen.trn.BR.info == variableId) {
            setInfo((com.prilefen.trn.webservice.serializer.request.loyalty.CustomerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.prilefen.trn.webservice.serializer.request.loyalty.CustomerInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Sets only the info bit, so the next pass refreshes the four texts but leaves the
            // watchers as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prilefen.trn.BR.info);
        // notifyPropertyChanged informs outside listeners, and requestRebind schedules this
        // binding's own view update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to report, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change arriving during this pass sets
        // fresh bits and is handled by a later pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        long infoCustomerCredit = 0;
        long infoCustomerId = 0;
        java.lang.String infoCustomerMobile = null;
        java.lang.String infoCustomerFullName = null;
        com.prilefen.trn.webservice.serializer.request.loyalty.Customer infoCustomer = null;
        com.prilefen.trn.webservice.serializer.request.loyalty.CustomerInfo info = mInfo;

        // 0x3 covers both an info change and a full refresh. If info or its customer is null, the
        // locals stay 0 and null, and those values are what the views receive.
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.customer
                    infoCustomer = info.getCustomer();
                }

                if (infoCustomer != null) {
                    // read info.customer.credit
                    infoCustomerCredit = infoCustomer.getCredit();
                    // read info.customer.id
                    infoCustomerId = infoCustomer.getId();
                    // read info.customer.fullName
                    infoCustomerFullName = infoCustomer.getFullName();
                    // read info.customer.mobile
                    infoCustomerMobile = infoCustomer.getMobile();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Concatenation turns the long into decimal text first; for example, a credit of 1500
            // becomes "1500" before it reaches Bind.setPersianNumber.
            com.prilefen.trn.Bind.setPersianNumber(this.tvLoyalCredit, (infoCustomerCredit + ""));
            com.prilefen.trn.Bind.setAmount(this.tvLoyalId, infoCustomerId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoyalName, infoCustomerFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoyalNumber, infoCustomerMobile);
        }
        // Only a full refresh installs the watchers. Example: after setInfo, dirtyFlags is 0x1, so
        // 0x1 & 0x3 is nonzero and the texts update, while 0x1 & 0x2 is 0 and the watchers are
        // left in place.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLoyalName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLoyalNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLoyalNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLoyalNumberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
