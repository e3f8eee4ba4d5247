/*
 * Concrete binding for activity_transaction that styles its views once per invalidation and has no
 * variables. The constructor maps the layout into a twenty-slot array, passes the views to the
 * parent in field order, clears their tags and calls invalidateAll. invalidateAll sets bit 0 and
 * requests a rebind. executeBindings takes and clears the flags under the instance lock; if bit 0
 * was set, it applies a fixed font and the digit labels through the Bind helpers.
 */
package com.prilefen.trn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.Bind;
import com.prilefen.trn.R;

public class ActivityTransactionBindingImpl extends ActivityTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 14 to 19 are found through this id map; slots 0 to 13 hold the root, the
        // digit buttons, the text view, the amount field and the pay button, whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_clear, 14);
        sViewsWithIds.put(R.id.btn_rm, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.img_toolbar_menu, 17);
        sViewsWithIds.put(R.id.layout_amount, 18);
        sViewsWithIds.put(R.id.nav_view_order, 19);
    }

    public ActivityTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length, covering slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: btn0 is slot 10, btn1 to btn9 are slots 1
        // to 9, and textView (slot 11) is passed near the end.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.ImageButton) bindings[14]
            , (com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton) bindings[13]
            , (android.widget.ImageButton) bindings[15]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.navigation.NavigationView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            );
        // Clears the tags on the fourteen views from slots 0 to 13, the views that were not
        // located through the id map.
        this.btn0.setTag(null);
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.btn3.setTag(null);
        this.btn4.setTag(null);
        this.btn5.setTag(null);
        this.btn6.setTag(null);
        this.btn7.setTag(null);
        this.btn8.setTag(null);
        this.btn9.setTag(null);
        this.btnPay.setTag(null);
        this.drawerOrder.setTag(null);
        this.edtxtAmount.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Sets bit 0, so the first executeBindings pass applies all the styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and executeBindings tests exactly this bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means styling is queued but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing the value, so no variable can change the
        // output.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever sets a flag; only invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets a concurrent invalidateAll set a new bit that
        // a later pass will see.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor, the flags are 0x1 and every call below runs; a following pass
        // with flags at 0 skips them all until invalidateAll is called again.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each digit button gets the same font file name, then its label via setNum, so btn0
            // reads "0" and btn9 reads "9".
            Bind.setFontBtn(this.btn0, "IRANSans(Small).ttf");
                Bind.setNum(this.btn0, "0");
                Bind.setFontBtn(this.btn1, "IRANSans(Small).ttf");
                Bind.setNum(this.btn1, "1");
                Bind.setFontBtn(this.btn2, "IRANSans(Small).ttf");
                Bind.setNum(this.btn2, "2");
                Bind.setFontBtn(this.btn3, "IRANSans(Small).ttf");
                Bind.setNum(this.btn3, "3");
                Bind.setFontBtn(this.btn4, "IRANSans(Small).ttf");
                Bind.setNum(this.btn4, "4");
                Bind.setFontBtn(this.btn5, "IRANSans(Small).ttf");
                Bind.setNum(this.btn5, "5");
                Bind.setFontBtn(this.btn6, "IRANSans(Small).ttf");
                Bind.setNum(this.btn6, "6");
                Bind.setFontBtn(this.btn7, "IRANSans(Small).ttf");
                Bind.setNum(this.btn7, "7");
                Bind.setFontBtn(this.btn8, "IRANSans(Small).ttf");
                Bind.setNum(this.btn8, "8");
                Bind.setFontBtn(this.btn9, "IRANSans(Small).ttf");
                Bind.setNum(this.btn9, "9");
                Bind.setFontBtn(this.btnPay, "IRANSans(Small).ttf");
                // The same font name is passed through a separate helper for each view type: one
                // for buttons, one for the edit text and one for the text view.
                Bind.setFontEt(this.edtxtAmount, "IRANSans(Small).ttf");
                Bind.setFontTv(this.textView, "IRANSans(Small).ttf");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
