/*
 * Binding for the off dialog that keeps the switch's selected tab in step with the
 * LoyaltyViewModel's offType LiveData. setVm or a LiveData change sets a dirty bit and requests a
 * rebind. executeBindings then reads vm.getOffType(), registers it as observed local field 0,
 * unboxes its value and hands it to Bind.setCustomSelectedTab. Flag 0x1 marks an offType change,
 * 0x2 a new vm and 0x4 a full invalidation.
 */
package com.prilefen.trn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilefen.trn.Bind;
import com.prilefen.trn.R;

/**
 * Selects the switch tab from vm.offType (app:setCustomSelectedTab). No other view has an
 * expression.
 */
public class DialogOffBindingImpl extends DialogOffBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the switch (tag binding_1); slots 2 to 5 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtInptLytDialogOff, 2);
        sViewsWithIds.put(R.id.etDialogOff, 3);
        sViewsWithIds.put(R.id.btnDialogOffOk, 4);
        sViewsWithIds.put(R.id.btnDialogCancel, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0: the offType LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.prilefen.trn.component.SwitchMultiButton) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // The superclass takes the views in its own order, not slot order: slot 5 (cancel button),
        // 4 (ok button), 3 (edit text), 1 (switch), then 2 (input layout).
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the switch carry binding tags, so only those two are cleared.
        this.switchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full invalidation; executeBindings tests the mask 0x7, so this
                // flag is enough to push the switch value.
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
            // 0x2 records a new vm; the next executeBindings reads offType from it.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers of this binding's vm property, and requestRebind
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(com.prilefen.trn.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because executeBindings registers local field 0 only
                // with the offType LiveData.
                return onChangeVmOffType((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOffType(androidx.lifecycle.MutableLiveData<java.lang.Long> VmOffType, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id sets the offType bit; returning
        // true tells the base class a rebind is needed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // vm.offType
        androidx.lifecycle.MutableLiveData<java.lang.Long> vmOffType = null;
        // vm.offType.getValue()
        java.lang.Long vmOffTypeGetValue = null;
        // safeUnbox(vm.offType.getValue())
        long androidxDatabindingViewDataBindingSafeUnboxVmOffTypeGetValue = 0;
        com.prilefen.trn.viewmodel.LoyaltyViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((vm) != (null)) {
                    vmOffType = vm.getOffType();
                }
                // Registering on every pass moves the observer to the current vm's LiveData; with
                // a null vm the registration is dropped and nothing is observed.
                updateLiveDataRegistration(0, vmOffType);


                if ((vmOffType) != (null)) {
                    vmOffTypeGetValue = vmOffType.getValue();
                }
                // safeUnbox turns a missing value into 0; for example, a null vm or an unset
                // LiveData passes 0 to setCustomSelectedTab.
                androidxDatabindingViewDataBindingSafeUnboxVmOffTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmOffTypeGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three flags lands here, so a new vm, a new offType value or invalidateAll
            // each push the value again, even when it is unchanged.
            Bind.setCustomSelectedTab(this.switchButton, androidxDatabindingViewDataBindingSafeUnboxVmOffTypeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.offType
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
