/*
 * Binds a header layout to HeaderCtaBinding fields: a back icon, title, image, heading, subheading
 * and two buttons. Ten ids map into an 11-slot array. Seven of those views go to the superclass,
 * while toolbar_cl, toolbar_start_space and ctas_cl are mapped but not kept. The dirty flag is the
 * only state, and invalidateAll, hasPendingBindings and executeBindings cycle it.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class HeaderCtaBindingImpl extends HeaderCtaBinding {

    /**
     * Slots 1 to 10 come from these ids, and slot 0 is the ConstraintLayout root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_cl, 1);
        sViewsWithIds.put(R.id.toolbar_start_space, 2);
        sViewsWithIds.put(R.id.back_hiv, 3);
        sViewsWithIds.put(R.id.title_hitv, 4);
        sViewsWithIds.put(R.id.image_hpiv, 5);
        sViewsWithIds.put(R.id.heading_hitv, 6);
        sViewsWithIds.put(R.id.sub_heading_hitv, 7);
        sViewsWithIds.put(R.id.ctas_cl, 8);
        sViewsWithIds.put(R.id.secondary_cta_mb, 9);
        sViewsWithIds.put(R.id.primary_cta_mb, 10);
    }

    public long mDirtyFlags = -1L;

    public HeaderCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots hold the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private HeaderCtaBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order. For example, slot 3 (back_hiv) comes first, and
        // slot 10 (primary_cta_mb) comes before slot 9 (secondary_cta_mb). The order must match
        // the superclass parameters exactly.
        super(bindingComponent, root
                , (HPImageView) bindings[3]
                , (HPIconTextView) bindings[6]
                , (HPImageView) bindings[5]
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[9]
                , (HPIconTextView) bindings[7]
                , (HPIconTextView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Queues the first pass so hasPendingBindings reports true until executeBindings clears
        // the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
