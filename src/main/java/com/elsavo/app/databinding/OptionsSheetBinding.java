/*
 * Binds a layout with the ids empty_top_space, title_hitv, cross_hpiv, options_rv, footer_llc and
 * cta_mb to ActionSheetBinding's view fields. mapBindings fills a seven-slot array with the root
 * at slot 0. The private constructor casts the slots, hands five of them to the base and
 * type-checks footer_llc. It then clears the root's layout tag and tags the root with this
 * binding. No variables are bound, so the dirty flag only tracks the pass that invalidateAll
 * schedules.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class OptionsSheetBinding extends ActionSheetBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // empty_top_space reaches the base as a plain View, so any view type in the layout passes
        // the cast.
        sparseIntArray.put(R.id.empty_top_space, 1);
        sViewsWithIds.put(R.id.title_hitv, 2);
        sViewsWithIds.put(R.id.cross_hpiv, 3);
        sViewsWithIds.put(R.id.options_rv, 4);
        sViewsWithIds.put(R.id.footer_llc, 5);
        sViewsWithIds.put(R.id.cta_mb, 6);
    }

    public OptionsSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private OptionsSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order, not slot order: cross_hpiv (3), cta_mb (6), empty_top_space (1), options_rv
        // (4), title_hitv (2).
        super(bindingComponent, root, (HPImageView) bindings[3], (MaterialButton) bindings[6], (View) bindings[1], (RecyclerView) bindings[4], (HPIconTextView) bindings[2]);
        // Views without a field in the base binding are still type-checked.
        LinearLayoutCompat footerLlc = (LinearLayoutCompat) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
