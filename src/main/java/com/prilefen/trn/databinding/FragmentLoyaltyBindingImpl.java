/*
 * Keeps the loyalty screen's views in step with a LoyaltyViewModel. Eight of its LiveData values
 * flow into button styles, texts and visibility, and edits to the name and mobile text views flow
 * back into vm.name and vm.mobile. setVm, onFieldChange and invalidateAll only set bits in
 * mDirtyFlags under the instance lock and ask for a rebind. executeBindings later takes and clears
 * those bits, reads just the LiveData those bits touch, re-registers each one in its slot, and
 * then writes the views. Bits 0-7 match onFieldChange slots 0-7, bit 8 is the vm itself and bit 9
 * forces a full pass.
 */
package com.prilefen.trn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.prilefen.trn.R;

public class FragmentLoyaltyBindingImpl extends FragmentLoyaltyBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11-24 of the bindings array for views that carry no expressions.
     * Slots 0-10 hold the views that do carry expressions; the constructor reads those slots by
     * index and clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.ivToolbarBack, 12);
        sViewsWithIds.put(R.id.ivToolbarMenu, 13);
        sViewsWithIds.put(R.id.loyal_info_container, 14);
        sViewsWithIds.put(R.id.ivLogoType, 15);
        sViewsWithIds.put(R.id.ivLogo, 16);
        sViewsWithIds.put(R.id.nameContainer, 17);
        sViewsWithIds.put(R.id.mobileContainer, 18);
        sViewsWithIds.put(R.id.codeContainer, 19);
        sViewsWithIds.put(R.id.creditContainer, 20);
        sViewsWithIds.put(R.id.btnHistoryTransaction, 21);
        sViewsWithIds.put(R.id.layout_real_amount, 22);
        sViewsWithIds.put(R.id.textView14, 23);
        sViewsWithIds.put(R.id.btnPayLoyal, 24);
    }
    /**
     * Root view in slot 0. It is held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container in slot 8, shown or hidden by Bind.setVisibility from vm.amount and
     * vm.finalAmount.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvLoyalNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of tvLoyalName once executeBindings has installed this listener
        // on a full pass. If mVm or its name LiveData is null, the edit is dropped and nothing is
        // stored.
        @Override
        public void onChange() {
            // write the edited text back to vm.name
            java.lang.String tvLoyalNameText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLoyalName);
            // mVm is read once so the null check and the write below use the same view model even
            // if setVm runs in between.
            com.prilefen.trn.viewmodel.LoyaltyViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmName = vm.getName();
                if (vmName != null) {
                    // Setting the LiveData notifies its observers, this binding among them, so
                    // onChangeVmName marks bit 0x8 and tvLoyalName is written again on the next
                    // pass.
                    vmName.setValue(tvLoyalNameText);
                }
            }
        }
    };
    /**
     * Same round trip as the name listener, but from tvLoyalNumber into vm.mobile, which marks bit
     * 0x2.
     */
    private androidx.databinding.InverseBindingListener tvLoyalNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to vm.mobile
            java.lang.String tvLoyalNumberText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLoyalNumber);
            com.prilefen.trn.viewmodel.LoyaltyViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmMobile = vm.getMobile();
                if (vmMobile != null) {
                    vmMobile.setValue(tvLoyalNumberText);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view into a 25-slot array, indexes 0-24. The private constructor
     * then picks views out of it by slot.
     */
    public FragmentLoyaltyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots, 0-7, used with updateLiveDataRegistration. The casts
        // follow the parent constructor's parameter order, so the slot order here must match that
        // order.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Views located by their binding tags get their tags cleared once they are held in fields.
        this.btnOffLoyal.setTag(null);
        this.btnUseCreditLoyal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvActualAmount.setTag(null);
        this.tvLoyalAmount.setTag(null);
        this.tvLoyalCode.setTag(null);
        this.tvLoyalCredit.setTag(null);
        this.tvLoyalName.setTag(null);
        this.tvLoyalNumber.setTag(null);
        this.tvOff.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets bit 9 so the first pass reads every value and installs both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings contains 0x200. Any bits pending before this call are covered.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before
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
        // BR.vm is the vm variable, the same id that setVm passes to notifyPropertyChanged. Any
        // other id is refused by returning false.
        if (com.prilefen.trn.BR.vm == variableId) {
            // A null variable is accepted. A non-null object of another type fails the cast with
            // ClassCastException.
            setVm((com.prilefen.trn.viewmodel.LoyaltyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prilefen.trn.viewmodel.LoyaltyViewModel Vm) {
        // The field is written outside the lock. Only the flag update is guarded.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 8 appears in every mask in executeBindings, so a new vm causes every LiveData to
            // be looked up and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.prilefen.trn.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 off, 1 mobile, 2
        // creditLabel, 3 name, 4 usingCredit, 5 amount, 6 customerID, 7 finalAmount. Returning
        // true tells the caller a rebind is needed. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOff((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeVmMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCreditLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmUsingCredit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmCustomerID((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 7 :
                return onChangeVmFinalAmount((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOff(androidx.lifecycle.MutableLiveData<java.lang.Long> VmOff, int fieldId) {
        // fieldId BR._all means the LiveData value itself changed. Any other id is ignored and
        // reported as no change.
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 1-7 follow the same pattern: slot n sets bit 1<<n. For example, customerID in slot 6
     * sets 0x40.
     */
    private boolean onChangeVmMobile(androidx.lifecycle.MutableLiveData<java.lang.String> VmMobile, int fieldId) {
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreditLabel(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreditLabel, int fieldId) {
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsingCredit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmUsingCredit, int fieldId) {
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAmount(androidx.lifecycle.MutableLiveData<java.lang.String> VmAmount, int fieldId) {
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCustomerID(androidx.lifecycle.MutableLiveData<java.lang.Long> VmCustomerID, int fieldId) {
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFinalAmount(androidx.lifecycle.MutableLiveData<java.lang.Long> VmFinalAmount, int fieldId) {
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being written then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default unless its section runs. Each view write below is guarded
        // by a mask contained in the mask of every section that feeds it, so it never sees an
        // unread default.
        java.lang.String vmMobileGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> vmOff = null;
        java.lang.String vmNameGetValue = null;
        long vmFinalAmountValueDb = 0;
        java.lang.String vmAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmUsingCredit = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> vmFinalAmount = null;
        long vmCustomerIDValueDb = 0;
        java.lang.Boolean vmUsingCreditGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMobile = null;
        com.prilefen.trn.viewmodel.LoyaltyViewModel vm = mVm;
        java.lang.Long vmOffGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmUsingCredit = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreditLabel = null;
        java.lang.String vmCreditLabelGetValue = null;
        android.graphics.drawable.Drawable btnUseCreditLoyalBackground = null;
        java.lang.String btnUseCreditLoyalText = null;
        int btnUseCreditLoyalTextColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> vmCustomerID = null;
        java.lang.Long vmCustomerIDGetValue = null;
        android.graphics.drawable.Drawable btnOffLoyalBackground = null;
        int btnOffLoyalTextColor = 0;
        java.lang.Long vmFinalAmountGetValue = null;
        long androidxDatabindingViewDataBindingSafeUnboxVmOff = 0;

        // 0x3ff covers bits 0-9, meaning any input changed.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 covers vm.off, vm or a full pass.
            if((dirtyFlags & 0x301L) != 0) {

                if (vm != null) {
                    // read vm.off
                    vmOff = vm.getOff();
                }
                // Ties slot 0 to this LiveData, replacing whatever the slot held before, so later
                // changes come back through onFieldChange with id 0. A null vmOff leaves the slot
                // empty.
                updateLiveDataRegistration(0, vmOff);


                if (vmOff != null) {
                    // read vm.off.getValue()
                    vmOffGetValue = vmOff.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.off.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmOff = androidx.databinding.ViewDataBinding.safeUnbox(vmOffGetValue);
                // safeUnbox turns a null off into 0. With off null or 0 the button gets grey text
                // on the transparent background; with off 5 it gets white text on
                // button_off_bg_dark.
                if(androidxDatabindingViewDataBindingSafeUnboxVmOff > 0L) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }


                // vm.off > 0 ? white : colorGrey
                btnOffLoyalTextColor = ((androidxDatabindingViewDataBindingSafeUnboxVmOff) > 0L) ? getColorFromResource(btnOffLoyal, R.color.white) : getColorFromResource(btnOffLoyal, R.color.colorGrey);
                // vm.off > 0 ? button_off_bg_dark : button_bg_transparent
                btnOffLoyalBackground = ((androidxDatabindingViewDataBindingSafeUnboxVmOff) > 0L) ? AppCompatResources.getDrawable(btnOffLoyal.getContext(), R.drawable.button_off_bg_dark): AppCompatResources.getDrawable(btnOffLoyal.getContext(), R.drawable.button_bg_transparent);
            }
        // 0x302 covers vm.mobile, vm or a full pass.
        if ((dirtyFlags & 0x302L) != 0) {
                if (vm != null) {
                    // read vm.mobile
                    vmMobile = vm.getMobile();
                }
                updateLiveDataRegistration(1, vmMobile);


                if (vmMobile != null) {
                    // read vm.mobile.getValue()
                    vmMobileGetValue = vmMobile.getValue();
                }
        }
        // 0x304 covers vm.creditLabel, vm or a full pass.
        if ((dirtyFlags & 0x304L) != 0) {
                if (vm != null) {
                    // read vm.creditLabel
                    vmCreditLabel = vm.getCreditLabel();
                }
                updateLiveDataRegistration(2, vmCreditLabel);


                if (vmCreditLabel != null) {
                    // read vm.creditLabel.getValue()
                    vmCreditLabelGetValue = vmCreditLabel.getValue();
                }
        }
        // 0x308 covers vm.name, vm or a full pass.
        if ((dirtyFlags & 0x308L) != 0) {
                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
                updateLiveDataRegistration(3, vmName);


                if (vmName != null) {
                    // read vm.name.getValue()
                    vmNameGetValue = vmName.getValue();
                }
        }
        // 0x330 also includes amount (0x20), because tvLoyalAmount's drawing needs both
        // usingCredit and amount.
        if ((dirtyFlags & 0x330L) != 0) {
                if (vm != null) {
                    // read vm.usingCredit
                    vmUsingCredit = vm.getUsingCredit();
                }
                updateLiveDataRegistration(4, vmUsingCredit);


                if (vmUsingCredit != null) {
                    // read vm.usingCredit.getValue()
                    vmUsingCreditGetValue = vmUsingCredit.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.usingCredit.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmUsingCredit = androidx.databinding.ViewDataBinding.safeUnbox(vmUsingCreditGetValue);
            // 0x310 leaves out amount, so the credit button is restyled only when usingCredit, vm
            // or a full pass is dirty.
            if((dirtyFlags & 0x310L) != 0) {
                // A null usingCredit unboxes to false, which gives the use_credit text, the
                // transparent background and colorPrimary text.
                if(androidxDatabindingViewDataBindingSafeUnboxVmUsingCredit) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }


                // vm.usingCredit ? revert_credit : use_credit
                btnUseCreditLoyalText = ((androidxDatabindingViewDataBindingSafeUnboxVmUsingCredit) ? btnUseCreditLoyal.getResources().getString(R.string.revert_credit) : btnUseCreditLoyal.getResources().getString(R.string.use_credit));
                // vm.usingCredit ? button_bg_dark : button_bg_transparent
                btnUseCreditLoyalBackground = ((androidxDatabindingViewDataBindingSafeUnboxVmUsingCredit) ? AppCompatResources.getDrawable(btnUseCreditLoyal.getContext(), R.drawable.button_bg_dark): AppCompatResources.getDrawable(btnUseCreditLoyal.getContext(), R.drawable.button_bg_transparent));
                // vm.usingCredit ? white : colorPrimary
                btnUseCreditLoyalTextColor = ((androidxDatabindingViewDataBindingSafeUnboxVmUsingCredit) ? getColorFromResource(btnUseCreditLoyal, R.color.white) : getColorFromResource(btnUseCreditLoyal, R.color.colorPrimary));
            }
        }
        // 0x3b0 covers amount, usingCredit and finalAmount, since amount feeds both setDraw and
        // the visibility and percent group.
        if ((dirtyFlags & 0x3b0L) != 0) {
                if (vm != null) {
                    // read vm.amount
                    vmAmount = vm.getAmount();
                }
                updateLiveDataRegistration(5, vmAmount);


                if (vmAmount != null) {
                    // read vm.amount.getValue()
                    vmAmountGetValue = vmAmount.getValue();
                }
        }
        // 0x340 covers vm.customerID. A null value unboxes to 0L before display.
        if ((dirtyFlags & 0x340L) != 0) {
                if (vm != null) {
                    // read vm.customerID
                    vmCustomerID = vm.getCustomerID();
                }
                updateLiveDataRegistration(6, vmCustomerID);


                if (vmCustomerID != null) {
                    // read vm.customerID.getValue()
                    vmCustomerIDGetValue = vmCustomerID.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.customerID.getValue())
                vmCustomerIDValueDb = androidx.databinding.ViewDataBinding.safeUnbox(vmCustomerIDGetValue);
        }
        // 0x3a0 covers amount and finalAmount. If only amount changes (0x20), finalAmount is still
        // re-read because the visibility and percent calls need both.
        if ((dirtyFlags & 0x3a0L) != 0) {
                if (vm != null) {
                    // read vm.finalAmount
                    vmFinalAmount = vm.getFinalAmount();
                }
                updateLiveDataRegistration(7, vmFinalAmount);


                if (vmFinalAmount != null) {
                    // read vm.finalAmount.getValue()
                    vmFinalAmountGetValue = vmFinalAmount.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.finalAmount.getValue())
                vmFinalAmountValueDb = androidx.databinding.ViewDataBinding.safeUnbox(vmFinalAmountGetValue);
        }
        }
        // View writes begin here, after all reads, each guarded by the mask of the section that
        // computed its values.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnOffLoyal, btnOffLoyalBackground);
            this.btnOffLoyal.setTextColor(btnOffLoyalTextColor);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnUseCreditLoyal, btnUseCreditLoyalBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUseCreditLoyal, btnUseCreditLoyalText);
            this.btnUseCreditLoyal.setTextColor(btnUseCreditLoyalTextColor);
        }
        // One pair of inputs drives the visibility of three views and the percent text of tvOff.
        if ((dirtyFlags & 0x3a0L) != 0) {

            com.prilefen.trn.Bind.setVisibility(this.mboundView8, vmAmountGetValue, vmFinalAmountValueDb);
            com.prilefen.trn.Bind.setVisibility(this.tvLoyalAmount, vmAmountGetValue, vmFinalAmountValueDb);
            com.prilefen.trn.Bind.setVisibility(this.tvOff, vmAmountGetValue, vmFinalAmountValueDb);
            com.prilefen.trn.Bind.setPercent(this.tvOff, vmAmountGetValue, vmFinalAmountValueDb);
        }
        // 0x380 leaves out amount, so tvActualAmount depends on finalAmount alone. A null
        // finalAmount is passed as 0.
        if ((dirtyFlags & 0x380L) != 0) {

            com.prilefen.trn.Bind.setAmount(this.tvActualAmount, vmFinalAmountValueDb);
        }
        if ((dirtyFlags & 0x330L) != 0) {

            com.prilefen.trn.Bind.setDraw(this.tvLoyalAmount, androidxDatabindingViewDataBindingSafeUnboxVmUsingCredit, vmAmountGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The customer id goes through the same Bind.setAmount call used for the final amount.
            com.prilefen.trn.Bind.setAmount(this.tvLoyalCode, vmCustomerIDValueDb);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.prilefen.trn.Bind.setPersianNumber(this.tvLoyalCredit, vmCreditLabelGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoyalName, vmNameGetValue);
        }
        // Bit 9 alone: the text watchers are installed only on full passes, not on a vm change.
        // The listeners read mVm at change time, so they follow a new vm anyway.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLoyalName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLoyalNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLoyalNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLoyalNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoyalNumber, vmMobileGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.off
        flag 1 (0x2L): vm.mobile
        flag 2 (0x4L): vm.creditLabel
        flag 3 (0x8L): vm.name
        flag 4 (0x10L): vm.usingCredit
        flag 5 (0x20L): vm.amount
        flag 6 (0x40L): vm.customerID
        flag 7 (0x80L): vm.finalAmount
        flag 8 (0x100L): vm
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
