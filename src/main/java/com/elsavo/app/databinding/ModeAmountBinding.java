/*
 * Binds a small layout with two icon-text views and a container, with no variables or observed
 * fields. The public constructor maps the root and two id-tagged views into three slots, and the
 * private one passes all three to the parent class. It then clears the container's tag, tags the
 * root with this binding and marks it dirty. A rebind only clears the dirty flags.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class ModeAmountBinding extends IconTextPairBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mode_hitv takes slot 1 and amount_hitv slot 2; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.mode_hitv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.amount_hitv, 2);
    }

    public ModeAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots means the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ModeAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is amount, mode, then root, following the parent's parameter list. Passing
        // slot 1 before slot 2 would swap the two icon-text views without a compile error.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The container field is the root from slot 0, so this clears the root's tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single dirty bit is cleared only by executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is written to the views; this just clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
