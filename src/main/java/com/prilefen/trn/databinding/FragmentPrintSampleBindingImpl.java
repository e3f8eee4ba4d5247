/*
 * Concrete binding behind FragmentPrintSampleBinding: mapBindings walks the inflated tree once and
 * fills a slot array, the private constructor casts each slot into the superclass fields, and the
 * dirty-flag methods run the binding cycle. The layout has no variables or expressions, so
 * executeBindings only clears the flag and never changes a view. All receipt text comes from the
 * code holding the binding.
 */
package com.prilefen.trn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilefen.trn.R;

/**
 * No variables: FragmentPrintSample writes every text of the receipt itself.
 */
public class FragmentPrintSampleBindingImpl extends FragmentPrintSampleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot 0 is the root of fragment_print_sample and the views found by id take slots 1 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvBusinessName, 1);
        sViewsWithIds.put(R.id.tvAddressPrint, 2);
        sViewsWithIds.put(R.id.tvBillDatePrint, 3);
        sViewsWithIds.put(R.id.tvBillTimePrint, 4);
        sViewsWithIds.put(R.id.tvCustomerCodePrint, 5);
        sViewsWithIds.put(R.id.tvCustomerPhonePrint, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.tvPricePrintLabel, 8);
        sViewsWithIds.put(R.id.tvPricePrint, 9);
        sViewsWithIds.put(R.id.tvPrintOffLabel, 10);
        sViewsWithIds.put(R.id.tvPrintOff, 11);
        sViewsWithIds.put(R.id.layoutCredit, 12);
        sViewsWithIds.put(R.id.tvCreditPrintLabel, 13);
        sViewsWithIds.put(R.id.tvCreditPrint, 14);
        sViewsWithIds.put(R.id.tvFinallyPricePrintLabel, 15);
        sViewsWithIds.put(R.id.tvFinallyPricePrint, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPrintSampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root plus the sixteen views in sViewsWithIds. A view added to
        // that table without raising this number would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPrintSampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view arguments keep the superclass constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then records this binding on the
        // root, so a later bind on the same view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with flag 0 and schedules a rebind, so
        // hasPendingBindings stays true until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the reads in hasPendingBindings and
        // executeBindings.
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
        // This layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field change needs a rebind; with
        // 0 local fields, none is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a rebind only clears the flag and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
