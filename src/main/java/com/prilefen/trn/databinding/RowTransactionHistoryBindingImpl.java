/*
 * Concrete binding for a transaction history row. Its constructor locates the layout's views, and
 * it tracks pending work in a bitmask: bit 0x1 means a new Transaction was set and bit 0x2 means
 * everything was invalidated. setTransaction and invalidateAll set a bit and ask for a rebind.
 * executeBindings later takes and clears the mask under the lock, reads ts, finalAmount and amount
 * from the Transaction, and passes them to Bind helpers that fill the four var* text views. No
 * observable fields are watched, so these two bits are the only triggers for a rebind.
 */
package com.prilefen.trn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.Bind;
import com.prilefen.trn.R;
import com.prilefen.trn.webservice.serializer.response.Transaction;

public class RowTransactionHistoryBindingImpl extends RowTransactionHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 5 to 10 of the bindings array. Slots 0 to 4 are the root and the
     * four var* views, which are found without ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.transaction_amount, 7);
        sViewsWithIds.put(R.id.textView13, 8);
        sViewsWithIds.put(R.id.transaction_finalAmount, 9);
        sViewsWithIds.put(R.id.textView14, 10);
    }

    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll call then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowTransactionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 11 slots, matching the highest
        // index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RowTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order. For example, textView13 comes from slot 8 and
        // transactionAmount from slot 7, following the numbers in sViewsWithIds. Of the var*
        // views, Date is slot 1, Time slot 2, Amount slot 3 and FinalAmount slot 4.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, leaving the views untagged
        // after lookup.
        this.mboundView0.setTag(null);
        this.varTransactionAmount.setTag(null);
        this.varTransactionDate.setTag(null);
        this.varTransactionFinalAmount.setTag(null);
        this.varTransactionTime.setTag(null);
        // Stores this binding on the root so ViewDataBinding.bind can later find it from the view.
        setRootTag(root);
        // Schedules the first bind, so the var* views get filled even before any Transaction is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask rather than ORing into it. Any pending 0x1 bit is dropped,
            // which makes no difference because 0x2 alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work. The mask returns to 0 only inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.transaction is the transaction's id, the same one passed to notifyPropertyChanged. Any
        // other id returns false.
        if (com.prilefen.trn.BR.transaction == variableId) {
            setTransaction((Transaction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTransaction(@Nullable Transaction Transaction) {
        // The field is written before the flag is set, so the rebind this call schedules reads the
        // new value.
        this.mTransaction = Transaction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that the transaction property changed, then schedules the
        // rebind.
        notifyPropertyChanged(com.prilefen.trn.BR.transaction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, matching the local field count of 0 passed to the superclass, so
        // no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the mask under the lock means a setTransaction that arrives
            // during binding sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int transactionTs = 0;
        long transactionFinalAmount = 0;
        long transactionAmount = 0;
        // Reads the field once, so all four views are bound from the same object even if it is
        // replaced while this runs.
        com.prilefen.trn.webservice.serializer.response.Transaction transaction = mTransaction;

        // The 0x3 mask accepts either trigger. With a null Transaction the three values stay 0 and
        // those zeros are what get bound.
        if ((dirtyFlags & 0x3L) != 0) {
                if (transaction != null) {
                    // read transaction.ts
                    transactionTs = transaction.getTs();
                    // read transaction.finalAmount
                    transactionFinalAmount = transaction.getFinalAmount();
                    // read transaction.amount
                    transactionAmount = transaction.getAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Bind.setAmount(this.varTransactionAmount, transactionAmount);
            // The same ts value feeds both the date view and the time view.
            Bind.setDate(this.varTransactionDate, transactionTs);
            Bind.setAmount(this.varTransactionFinalAmount, transactionFinalAmount);
            Bind.setTime(this.varTransactionTime, transactionTs);
        }
    }
}
