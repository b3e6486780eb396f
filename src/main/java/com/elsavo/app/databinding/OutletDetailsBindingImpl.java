/*
 * Binds the outlet details screen and passes fourteen views into ProductDetailBinding. mapBindings
 * fills fifteen slots, and slot 0 is the root ConstraintLayout. The superclass receives no root
 * field, so the root is cast only to clear its tag. The lifecycle is the same as in the other
 * bindings: invalidateAll sets mDirtyFlags to 1 and requests a rebind. executeBindings clears the
 * flag without writing views, and onFieldChange reports no handled change.
 */
package com.elsavo.app.databinding;

public final class OutletDetailsBindingImpl extends ProductDetailBinding {

    /**
     * Maps fourteen ids to slots 1 to 14, and every one of these slots is later passed to the
     * superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.back_hiv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.header_text_hptv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.share_cart_htv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.title_hitv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.sub_title_hitv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.outlet_mcv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.bg_hiv, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.account_label_hitv, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.account_name_hitv, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.avatar_hiv, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.gst_mcv, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.gst_rv, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.complete_button, 13);
        sViewsWithIds.put(com.application.services.partner.R.id.secondary_hitv, 14);
    }
    public long mDirtyFlags = -1L;
    public OutletDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 15 slots: the root plus fourteen ids. null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private OutletDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The superclass parameter order drives this list. For example, slot 8
        // (account_label_hitv) is the first argument and slot 4 (title_hitv) is the last. Each
        // cast must match the view type in the inflated layout, or construction throws.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The tag on the slot 0 root is cleared on the line above, then this ties the binding to
        // the root. Doing both before invalidateAll means the first rebind sees a fully wired
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only resets the flag; no view property is set here.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
