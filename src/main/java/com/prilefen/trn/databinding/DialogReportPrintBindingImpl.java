/*
 * Builds a DialogReportPrintBinding from an inflated dialog_report_print tree. mapBindings places
 * the root in slot 0 and the report TextViews in slots 1 to 5 by id. The private constructor
 * passes those slots to the superclass in its parameter order. The rest tracks one dirty bit:
 * invalidateAll sets it and reschedules, executeBindings clears it, and hasPendingBindings reports
 * it.
 */
package com.prilefen.trn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilefen.trn.R;

/**
 * No variables. Slot 0 is the root LinearLayout; the five report lines are found by id, in layout
 * order.
 */
public class DialogReportPrintBindingImpl extends DialogReportPrintBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // So tvDialogReportTimeStart lands in slot 1 and tvDialogReportCard in slot 5.
        sViewsWithIds.put(R.id.tvDialogReportTimeStart, 1);
        sViewsWithIds.put(R.id.tvDialogReportTimeFinish, 2);
        sViewsWithIds.put(R.id.tvDialogReportTotal, 3);
        sViewsWithIds.put(R.id.tvDialogReportCash, 4);
        sViewsWithIds.put(R.id.tvDialogReportCard, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogReportPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five report lines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogReportPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first parameter is the card field, so it takes slot 5, and the last is the total,
        // taken from slot 3; as all five are TextView, a wrong slot raises no error and only
        // misplaces text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set so the first pass sees a complete binding.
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
        // This layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
