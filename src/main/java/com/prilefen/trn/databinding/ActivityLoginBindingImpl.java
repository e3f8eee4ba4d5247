/*
 * Implements the login-screen binding with two-way text between four edit fields and four
 * MutableLiveData<String> members of LoginViewModel: terminal_id, password, username and
 * serial_nm. Each LiveData is registered in its own observer slot, 0 to 3. A change in slot n
 * reaches onFieldChange, which sets dirty bit 1<<n; setVm sets 0x10 and invalidateAll sets 0x20.
 * executeBindings then reads, re-registers and pushes to a field only the values whose own bit,
 * the vm bit or the full-refresh bit is set. In the other direction, the text watchers installed
 * on a full refresh call the inverse listeners, which write the typed text back through setValue.
 */
package com.prilefen.trn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.btnLogin, 6);
        sViewsWithIds.put(R.id.frameMobile, 7);
        sViewsWithIds.put(R.id.framePassword, 8);
        sViewsWithIds.put(R.id.frameSerial, 9);
        sViewsWithIds.put(R.id.frameTerminal, 10);
        sViewsWithIds.put(R.id.textView6, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordLoginandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etPasswordLogin and stores the text in vm.password. The new
        // value comes back through slot 1 and setText, which leaves the field alone when its text
        // already matches, so the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of Vm.password.getValue()
            //         is Vm.password.setValue((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // Vm != null
            boolean vmJavaLangObjectNull = false;
            // Vm
            com.prilefen.trn.viewmodel.LoginViewModel vm = mVm;
            // Vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;
            // Vm.password
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPassword = null;
            // Vm.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String vmPasswordSetValueCallbackArg_0 = null;

            // Vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // If mVm or vm.password is null, the typed text is not stored anywhere.
            if (vmJavaLangObjectNull) {

                // Vm.password
                vmPassword = vm.password;

                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {

                    // read Vm.password.setValue((java.lang.String) callbackArg_0)
                    vmPasswordSetValueCallbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPasswordLogin);

                    // setValue must run on the main thread, which is where the text watcher calls
                    // this listener.
                    vmPassword.setValue(((java.lang.String) (vmPasswordSetValueCallbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhoneLoginandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for etPhoneLogin into vm.username, which is observed in slot 2 with dirty
        // bit 0x4.
        @Override
        public void onChange() {
            // Inverse of Vm.username.getValue()
            //         is Vm.username.setValue((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // Vm.username
            androidx.lifecycle.MutableLiveData<java.lang.String> vmUsername = null;
            // Vm.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String vmUsernameSetValueCallbackArg_0 = null;
            // Vm != null
            boolean vmJavaLangObjectNull = false;
            // Vm
            com.prilefen.trn.viewmodel.LoginViewModel vm = mVm;
            // Vm.username != null
            boolean vmUsernameJavaLangObjectNull = false;

            // Vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                // Vm.username
                vmUsername = vm.username;

                vmUsernameJavaLangObjectNull = (vmUsername) != (null);
                if (vmUsernameJavaLangObjectNull) {

                    vmUsernameSetValueCallbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneLogin);

                    // read Vm.username.setValue((java.lang.String) callbackArg_0)
                    vmUsername.setValue(((java.lang.String) (vmUsernameSetValueCallbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etSNdLoginandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for etSNdLogin into vm.serial_nm, which is observed in slot 3 with dirty
        // bit 0x8.
        @Override
        public void onChange() {
            // Inverse of Vm.serial_nm.getValue()
            //         is Vm.serial_nm.setValue((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // Vm != null
            boolean vmJavaLangObjectNull = false;
            // Vm.serial_nm != null
            boolean vmSerialNmJavaLangObjectNull = false;
            // Vm.serial_nm.setValue((java.lang.String) callbackArg_0)
            java.lang.String vmSerialNmSetValueCallbackArg_0 = null;
            // Vm.serial_nm
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSerialNm = null;
            // Vm
            com.prilefen.trn.viewmodel.LoginViewModel vm = mVm;

            // Vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                // Vm.serial_nm
                vmSerialNm = vm.serial_nm;

                vmSerialNmJavaLangObjectNull = (vmSerialNm) != (null);
                if (vmSerialNmJavaLangObjectNull) {

                    // read Vm.serial_nm.setValue((java.lang.String) callbackArg_0)
                    vmSerialNmSetValueCallbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSNdLogin);

                    vmSerialNm.setValue(((java.lang.String) (vmSerialNmSetValueCallbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etTIdLoginandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for etTIdLogin into vm.terminal_id, which is observed in slot 0 with dirty
        // bit 0x1.
        @Override
        public void onChange() {
            // Inverse of Vm.terminal_id.getValue()
            //         is Vm.terminal_id.setValue((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // Vm
            com.prilefen.trn.viewmodel.LoginViewModel vm = mVm;
            // Vm != null
            boolean vmJavaLangObjectNull = false;
            // Vm.terminal_id.setValue((java.lang.String) callbackArg_0)
            java.lang.String vmTerminalIdSetValueCallbackArg_0 = null;
            // Vm.terminal_id
            androidx.lifecycle.MutableLiveData<java.lang.String> vmTerminalId = null;
            // Vm.terminal_id != null
            boolean vmTerminalIdJavaLangObjectNull = false;

            // Vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                // Vm.terminal_id
                vmTerminalId = vm.terminal_id;

                vmTerminalIdJavaLangObjectNull = (vmTerminalId) != (null);
                if (vmTerminalIdJavaLangObjectNull) {

                    // read Vm.terminal_id.setValue((java.lang.String) callbackArg_0)
                    vmTerminalIdSetValueCallbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTIdLogin);

                    vmTerminalId.setValue(((java.lang.String) (vmTerminalIdSetValueCallbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: index 0 is the root, 1 to 4 are the edit fields found by tag, and 5 to 11 are
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 reserves observer slots 0 to 3, which executeBindings fills through
        // updateLiveDataRegistration and onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (ImageView) bindings[5]
            , (TextView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find the four edit fields and the root.
        this.etPasswordLogin.setTag(null);
        this.etPhoneLogin.setTag(null);
        this.etSNdLogin.setTag(null);
        this.etTIdLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, which installs all four watchers and reads all four values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone selects every branch in executeBindings, because each mask there
                // (0x3f, 0x31, 0x32, 0x34, 0x38) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so a fresh binding reports pending work before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only accepted variable and matches notifyPropertyChanged in setVm. Other
        // ids return false.
        if (com.prilefen.trn.BR.vm == variableId) {
            setVm((com.prilefen.trn.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prilefen.trn.viewmodel.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in every value mask, so a new view model rereads all four LiveData and moves
            // the observer registrations to its members. The watchers are not reinstalled because
            // 0x20 is not set, and the listeners read mVm on each call anyway.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.prilefen.trn.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is terminal_id, 1
        // password, 2 username and 3 serial_nm. Returning true makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTerminalId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSerialNm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    private boolean onChangeVmTerminalId(androidx.lifecycle.MutableLiveData<java.lang.String> VmTerminalId, int fieldId) {
        // Only fieldId BR._all marks the field dirty and returns true. Any other id is ignored
        // and causes no rebind.
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    // Bit 1<<0 marks only terminal_id, so the next pass reads and sets etTIdLogin
                    // alone unless other bits are also set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    // Slot 1 sets 0x2, which selects the password branch.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsername(androidx.lifecycle.MutableLiveData<java.lang.String> VmUsername, int fieldId) {
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    // Slot 2 sets 0x4, which selects the username branch.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSerialNm(androidx.lifecycle.MutableLiveData<java.lang.String> VmSerialNm, int fieldId) {
        if (fieldId == com.prilefen.trn.BR._all) {
            synchronized(this) {
                    // Slot 3 sets 0x8, which selects the serial_nm branch.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a LiveData change arriving mid-pass sets
        // new bits and is handled by the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String vmTerminalIdValue = null;
        com.prilefen.trn.viewmodel.LoginViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTerminalId = null;
        java.lang.String vmPasswordValue = null;
        java.lang.String vmUsernameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUsername = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSerialNm = null;
        java.lang.String vmSerialNmValue = null;

        // 0x3f is the union of all six bits, so this guard skips the reads only when nothing is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Worked case: the password LiveData changes and onChangeVmPassword sets 0x2. Here 0x2
            // & 0x31 is 0, so terminal_id is not read; only the 0x32 branch and the password
            // setText below run.
            if ((dirtyFlags & 0x31L) != 0) {

                if ((vm) != (null)) {
                    // read Vm.terminal_id
                    vmTerminalId = vm.terminal_id;
                }
                // Runs even when vmTerminalId is null, which clears any earlier registration in
                // slot 0, so a LiveData that is no longer reachable from mVm stops being observed.
                updateLiveDataRegistration(0, vmTerminalId);

                // A null LiveData or value leaves vmTerminalIdValue null, and that null is what
                // the field receives below.
                if (vmTerminalId != null) {
                    // read Vm.terminal_id.getValue()
                    vmTerminalIdValue = vmTerminalId.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if ((vm) != (null)) {
                    // read Vm.password
                    vmPassword = vm.password;
                }
                // Slot 1 is re-registered the same way, so password changes keep reaching
                // onChangeVmPassword after a new view model is set.
                updateLiveDataRegistration(1, vmPassword);

                if (vmPassword != null) {
                    // read Vm.password.getValue()
                    vmPasswordValue = vmPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if ((vm) != (null)) {
                    // read Vm.username
                    vmUsername = vm.username;
                }
                // Slot 2 is kept in step with vm.username in the same way.
                updateLiveDataRegistration(2, vmUsername);

                if (vmUsername != null) {
                    // read Vm.username.getValue()
                    vmUsernameValue = vmUsername.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if ((vm) != (null)) {
                    // read Vm.serial_nm
                    vmSerialNm = vm.serial_nm;
                }
                // Slot 3 is kept in step with vm.serial_nm in the same way.
                updateLiveDataRegistration(3, vmSerialNm);

                if (vmSerialNm != null) {
                    // read Vm.serial_nm.getValue()
                    vmSerialNmValue = vmSerialNm.getValue();
                }
            }
        }
        // Each setText uses the same mask that guarded its read, so a field is only written in a
        // pass that also read its value.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordLogin, vmPasswordValue);
        }
        // Watchers go in only on a full refresh, which comes from the constructor's invalidateAll
        // or a later invalidateAll call.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordLogin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordLoginandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneLogin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneLoginandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSNdLogin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSNdLoginandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTIdLogin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTIdLoginandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Reached for bits 0x4, 0x10 or 0x20, pushing the username value read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneLogin, vmUsernameValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Reached for bits 0x8, 0x10 or 0x20, pushing the serial_nm value read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSNdLogin, vmSerialNmValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Reached for bits 0x1, 0x10 or 0x20, pushing the terminal_id value read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTIdLogin, vmTerminalIdValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.terminal_id
        flag 1 (0x2L): vm.password
        flag 2 (0x4L): vm.username
        flag 3 (0x8L): vm.serial_nm
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
