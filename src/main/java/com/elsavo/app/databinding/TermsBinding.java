/*
 * Binds a terms-and-conditions layout with a checkbox, a read-more text and a confirm button, with
 * no variables or observed fields. The public constructor maps the root and ten id-tagged views
 * into eleven slots, and eight of them go to the parent class. The private constructor then clears
 * the root's tag, tags the root with this binding and marks it dirty. A rebind only clears the
 * flags.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class TermsBinding extends CheckableItemBinding2  {

    /**
     * Maps ten ids to slots 1 to 10; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.mx_tnc_container, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.header_htv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.avatar_hiv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.separator, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.tc_cl, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.title_htv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.cb_t_c, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.tv_tc, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.b_confirm, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.mx_container, 10);
    }

    public TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots means the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 4 (header_htv and separator) are located but kept in no field. The other
        // slots are passed by position, in the parent's parameter order, and each cast must match
        // its view or construction throws ClassCastException.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPReadMoreTextView) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit marks the one pending rebind.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x1L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
