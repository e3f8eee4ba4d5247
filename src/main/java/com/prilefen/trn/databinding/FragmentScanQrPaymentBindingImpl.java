/*
 * Maps the inflated fragment_scan_qr_payment views into the binding's fields. The layout has no
 * variables or expressions, so the binding cycle only moves a dirty flag. mapBindings fills a
 * six-slot array from sViewsWithIds. The private constructor hands slots 1 to 5 to the superclass,
 * keeps slot 0 as the root and then marks the binding dirty with invalidateAll. The rebind that
 * requestRebind leads to ends in executeBindings, which just clears mDirtyFlags.
 */
package com.prilefen.trn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilefen.trn.R;

/**
 * No variables: ScanQrPaymentFragment fills the amount and the QR and wires the check button itself.
 */
public class FragmentScanQrPaymentBindingImpl extends FragmentScanQrPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root of fragment_scan_qr_payment and the views found by id take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.amountContainer, 1);
        sViewsWithIds.put(R.id.tvAmount, 2);
        sViewsWithIds.put(R.id.ivQR, 3);
        sViewsWithIds.put(R.id.qrContainer, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentScanQrPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the root plus five views found by id, and it must stay one above the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentScanQrPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view arguments keep the superclass constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the views and the root tag are in place before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing anything, as there is no variable to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so clearing the flag (0x1 becomes 0) is all that turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
