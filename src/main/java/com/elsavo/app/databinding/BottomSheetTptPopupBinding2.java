/*
 * Binds a bottom sheet with a heading, a close icon, a card holding a list, help text and a
 * primary button. The constructor finds the views by id once and passes them to the parent class
 * in the parent's parameter order. After that the binding only tracks a dirty flag: invalidateAll
 * sets it to 1, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class BottomSheetTptPopupBinding2 extends BottomSheetTptPopupBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.heading_hitv, 1);
        sViewsWithIds.put(R.id.cross_hiv, 2);
        sViewsWithIds.put(R.id.content_nsv, 3);
        sViewsWithIds.put(R.id.tpt_mcv, 4);
        sViewsWithIds.put(R.id.tpt_heading_hitv, 5);
        sViewsWithIds.put(R.id.icon_hiv, 6);
        sViewsWithIds.put(R.id.data_mcv, 7);
        sViewsWithIds.put(R.id.data_rv, 8);
        sViewsWithIds.put(R.id.help_hitv, 9);
        sViewsWithIds.put(R.id.primary_cta_mb, 10);
        sViewsWithIds.put(R.id.bottom_space, 11);
    }

    public BottomSheetTptPopupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 12 is one slot for the root plus the indices 1 to 11 in sViewsWithIds. A new id
        // needs both a table entry and a larger size, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private BottomSheetTptPopupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the close icon is slot
        // 2, the list is slot 8 and the button is slot 10. Each cast must match the view class in
        // the layout, or construction throws ClassCastException. A view absent from the tree
        // leaves its slot null, and a null casts without error.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
        );
        this.itemMain.setTag(null);

        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted and the value is ignored, so nothing is stored and no
        // rebind is requested.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
