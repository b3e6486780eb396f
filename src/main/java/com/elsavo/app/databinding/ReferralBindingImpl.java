/*
 * Binds a referral screen whose root is a ConstraintLayout, and passes eleven views into
 * ReferralBinding. mapBindings fills thirteen slots from the id table. The private constructor
 * casts eleven of them, clears the root's tag and attaches the binding. mDirtyFlags moves from -1
 * to 1 during construction. It returns to 0 on the first executeBindings, and no view is written
 * at any step.
 */
package com.elsavo.app.databinding;

public final class ReferralBindingImpl extends ReferralBinding {

    /**
     * Assigns slots 1 to 12. Slot 1 (toolbar_llc) is mapped but not passed to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.toolbar_llc, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.back_hpiv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.image_hpmv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.heading_hitv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.sub_heading_hitv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.secondary_cta_hitv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.referral_code_acet, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.message_hitv, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.secondary_cta_image_hpmv, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.success_image_hpmv, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.primary_cta_mb, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.success_fallback_view, 12);
    }
    public long mDirtyFlags = -1L;
    public ReferralBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 13 slots: the root plus twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order follows the superclass parameters: slot 2 comes first and slot 12 comes last.
        // Slot 12 is cast to a plain View, so any view type there is accepted.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[5]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[10]
            , (android.view.View) bindings[12]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which only clears the flag.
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
