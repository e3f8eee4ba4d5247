/*
 * Binds the customer fragment's views to a LoyaltyViewModel and keeps the amount field in two-way
 * sync with the model's amount LiveData. Setters and change callbacks only raise bits in
 * mDirtyFlags under a lock and then ask for a rebind. executeBindings later takes and clears those
 * bits and updates the view. Text typed into the amount field flows back through
 * etCustomerAmountandroidTextAttrChanged into the same LiveData, and a change there marks flag 0x1
 * for the next pass. The constructor must call invalidateAll so that the first pass installs the
 * text watcher.
 */
package com.prilefen.trn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.prilefen.trn.R;

public class FragmentCustomerBindingImpl extends FragmentCustomerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array built by mapBindings. Slots 0 and 1
        // (the root layout and the amount field) have no entry here, so they are located without
        // an id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivToolbarBack, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.txtInptLytMobile, 4);
        sViewsWithIds.put(R.id.etCustomerMobile, 5);
        sViewsWithIds.put(R.id.clearData, 6);
        sViewsWithIds.put(R.id.txtInptLytAmount, 7);
        sViewsWithIds.put(R.id.txtInptLytFullName, 8);
        sViewsWithIds.put(R.id.etCustomerFullName, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.btnSendLoyal, 11);
    }
    /**
     * Inverse half of the two-way binding: reads the field's current text and writes it into
     * vm.amount. Nothing is written when vm or its amount LiveData is null, so typing before a
     * model is set changes no model.
     */
    private InverseBindingListener etCustomerAmountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getAmount()
            boolean vmGetAmountJavaLangStringNull = false;
            // vm.getAmount()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmAmount = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // inverse: vm.getAmount().setValue(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCustomerAmount);
            // vm
            com.prilefen.trn.viewmodel.LoyaltyViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAmount = vm.getAmount();
                // vm.getAmount() != null
                vmGetAmountJavaLangStringNull = (vmAmount) != (null);
                if (vmGetAmountJavaLangStringNull) {




                    vmAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0, the vm.amount LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Clears the tags on the two views that have no id entry, then marks all bindings dirty so
        // the first pass sets the text and installs the watcher.
        this.cl.setTag(null);
        this.etCustomerAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with the one flag
                // whose extra effect is installing the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the id of the vm variable. Any other id is rejected with false.
        if (com.prilefen.trn.BR.vm == variableId) {
            setVm((com.prilefen.trn.viewmodel.LoyaltyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prilefen.trn.viewmodel.LoyaltyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read vm.amount and move the LiveData observation to
            // the new model's amount. It does not reinstall the text watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.prilefen.trn.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered with updateLiveDataRegistration(0,
                // ...). Any other id is not observed and reports no change.
                return onChangeVmAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAmount(androidx.lifecycle.MutableLiveData<java.lang.String> VmAmount, int fieldId) {
        // BR._all is the id for a change of the whole object
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes marked during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.getAmount() != null
        boolean vmGetAmountJavaLangStringNull = false;
        // vm.amount
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAmount = null;
        // getValue
        java.lang.String vmAmountGetValue = null;
        // vm
        com.prilefen.trn.viewmodel.LoyaltyViewModel vm = mVm;

        // 0x7 covers all three flags, so a new vm, a new amount value or a full invalidation each
        // re-read the amount. Example: setVm alone gives 0x2; 0x2 & 0x7 is nonzero, so the text is
        // refreshed, while 0x2 & 0x4 is zero, so the watcher stays as it is.
        if ((dirtyFlags & 0x7L) != 0) {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vmAmount = vm.getAmount();
                }
                // Points observation slot 0 at the current LiveData, or at null when there is no
                // vm.
                updateLiveDataRegistration(0, vmAmount);


                vmGetAmountJavaLangStringNull = (vmAmount) != (null);
                if (vmGetAmountJavaLangStringNull) {
                    vmAmountGetValue = vmAmount.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // vmAmountGetValue stays null when vm, the LiveData or its value is missing, and it is
            // passed to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCustomerAmount, vmAmountGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the invalidateAll flag reaches this call, so the watcher is attached once per
            // full invalidation. It is the only callback supplied, and it drives the inverse
            // listener above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCustomerAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCustomerAmountandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.amount
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
