/*
 * Binds a pagination control made of a previous icon, a text view and a next icon inside a
 * LinearLayoutCompat root. The static table gives the three ids slots 1 to 3, and the constructor
 * hands the mapped views to the superclass. A dirty flag is the only state; executeBindings clears
 * it without updating any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class PaginationControlBinding
        extends ThumbnailBinding {

    /**
     * Id-to-slot table: prev_icon_hpmv goes to slot 1, text_hitv to slot 2 and next_icon_hpmv to
     * slot 3.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * The value -1 marks a new binding as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(com.application.services.partner.R.id.prev_icon_hpmv, 1);
        SPARSE_VIEW_IDS.put(com.application.services.partner.R.id.text_hitv, 2);
        SPARSE_VIEW_IDS.put(com.application.services.partner.R.id.next_icon_hpmv, 3);
    }

    public PaginationControlBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root at slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, SPARSE_VIEW_IDS));
    }

    // Takes the views mapped once from the layout
    private PaginationControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the next icon (slot 3) before the previous icon (slot 1), so the
        // argument order follows its parameters, not the slot numbers.
        super(bindingComponent, root, (HPImageView) bindings[3], (HPImageView) bindings[1], (HPIconTextView) bindings[2]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Ties the root to this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps no value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Afterwards hasPendingBindings reports false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
