/*
 * Binds the category item layout, a card that holds an image and a name. mapBindings fills four
 * slots from the view tree, and the private constructor hands slots 1 to 3 to the base class. It
 * then clears the root's tag, records this binding on the root and marks itself dirty. dirtyFlags
 * is the only state: invalidateAll sets it, executeBindings resets it and hasPendingBindings tests
 * it, all under one lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class CategoryItemBinding extends CardIconTextBinding {
    public long dirtyFlags = -1L;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root layout and 1 to 3 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[1], (HPImageView) bindings[2], (HPIconTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.category_image_mcv, 1);
        sViewsWithIds.put(R.id.category_iv, 2);
        sViewsWithIds.put(R.id.category_name_hitv, 3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Shares the lock with invalidateAll and executeBindings, so a read never overlaps a
            // write to the flag.
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

                    // Reports every variable id as handled, although nothing is kept.
                    return true;

    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no bound expressions, executing only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
