/*
 * Binds a search feedback form whose root is a ConstraintLayout, and hands fifteen views to
 * AddressFormBinding. mapBindings fills twenty-two slots, and the private constructor casts the
 * fifteen slots the superclass accepts. It then clears the root's tag and attaches the binding.
 * mDirtyFlags is the only mutable state: invalidateAll sets it to 1 and executeBindings resets it
 * to 0 without writing views. As a result, hasPendingBindings is true only between those two
 * calls.
 */
package com.elsavo.app.databinding;

public final class SearchFeedbackBindingImpl extends AddressFormBinding {

    /**
     * Maps twenty-one ids to slots 1 to 21. Slots 4, 8, 12, 14, 16 and 17 are mapped but not given
     * to the superclass, so the views in those slots are unreachable through this binding.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.back_hiv, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.header_text_hptv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.title_hptv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.product_search_cv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.product_search_acet, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.clear_search, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.similar_product_cl, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.nudge_view, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.similar_product_title_hitv, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.similar_product_close_hiv, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.similar_product_view_similar_hitv, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.tell_us_cl, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.tell_us_hitv, 13);
        sViewsWithIds.put(com.application.services.partner.R.id.tell_us_cv, 14);
        sViewsWithIds.put(com.application.services.partner.R.id.tell_us_acet, 15);
        sViewsWithIds.put(com.application.services.partner.R.id.footerShadow, 16);
        sViewsWithIds.put(com.application.services.partner.R.id.footerCl, 17);
        sViewsWithIds.put(com.application.services.partner.R.id.dismissCl, 18);
        sViewsWithIds.put(com.application.services.partner.R.id.dismissHitv, 19);
        sViewsWithIds.put(com.application.services.partner.R.id.submitCl, 20);
        sViewsWithIds.put(com.application.services.partner.R.id.submitHitv, 21);
    }
    public long mDirtyFlags = -1L;
    public SearchFeedbackBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 22 slots: the root plus twenty-one ids. null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private SearchFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Superclass parameter order, not slot order, decides this list. For example, slot 18
        // (dismissCl) is the third argument and slot 3 (title_hptv) is the last. Two slots, 5 and
        // 15, are cast to AppCompatEditText, and a mismatch throws during construction.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared on the line above. invalidateAll comes next, so the
        // first rebind request follows full wiring.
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
     * Clears the flag only, so repeated calls are harmless.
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
