/*
 * Binds the outlet list layout's header, search bar, outlet RecyclerView and invalid-state views,
 * found by id, into the fields of CartBindingBase. The public constructor maps the view tree into
 * seventeen slots, and the private one casts fifteen of them into the parent constructor. It then
 * clears the root's tag, registers this binding on the root and schedules a first rebind. The
 * binding holds no variables and observes no fields, so a rebind only clears mDirtyFlags.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public final class OutletListBinding extends CartBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 1 to 16 of the array that mapBindings returns; slot 0 is the
        // root.
        sViewsWithIds.put(com.application.services.partner.R.id.header_cl, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.title_hitv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.cross_hpiv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.media_hpmv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.header_hitv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.sub_header_hitv, 6);
        // The credit group and the barrier in slots 7 and 8 are not passed to the parent below.
        sViewsWithIds.put(com.application.services.partner.R.id.credit_meta_group, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.title_and_credit_meta_barrier, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.search_bar_mcv, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.search_outlet_et, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.clear_text_hpiv, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.outlets_rv, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.invalid_state_llc, 13);
        sViewsWithIds.put(com.application.services.partner.R.id.invalid_state_hpiv, 14);
        sViewsWithIds.put(com.application.services.partner.R.id.invalid_state_header_hitv, 15);
        sViewsWithIds.put(com.application.services.partner.R.id.invalid_state_sub_header_hitv, 16);
    }

    public OutletListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen is the sixteen table slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private OutletListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: clear_text_hpiv in slot
        // 11 comes first, the root in slot 0 second and title_hitv in slot 2 last. A slot cast to
        // the wrong view type fails with ClassCastException at construction.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0 is passed to the parent above and also has its tag cleared; setRootTag then
        // stores this binding on the root view.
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
        boolean variableSet = true;
        return variableSet;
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
