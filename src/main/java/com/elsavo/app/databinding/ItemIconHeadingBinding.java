/*
 * Binds an item with an icon, heading, sub-heading, value text and tag under a root
 * LinearLayoutCompat. The root sits in slot 0 and six id-mapped views sit in slots 1 to 6. The
 * private constructor casts five of those views into the base class, tags the root and marks the
 * binding dirty. Pending state is one bit: invalidateAll sets it and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class ItemIconHeadingBinding extends ItemIconHeadingBaseBinding {

    public static final SparseIntArray viewIds;

    /**
     * The initial -1 reports pending work until the first execution.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot indexes must match the casts in the private constructor.
        sparseIntArray.put(R.id.container_mcv, 1);
        sparseIntArray.put(R.id.icon_hpmv, 2);
        sparseIntArray.put(R.id.heading_hitv, 3);
        sparseIntArray.put(R.id.sub_heading_hitv, 4);
        sparseIntArray.put(R.id.value_text_hitv, 5);
        sparseIntArray.put(R.id.tag_hitv, 6);
    }

    public ItemIconHeadingBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count of 7 covers slots 0 to 6, with no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIds));
    }

    private ItemIconHeadingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // container_mcv in slot 1 is mapped but not passed; the rest follow the base constructor's
        // order, with heading_hitv from slot 3 first and the media view from slot 2 second.
        super(dataBindingComponent, view, (HPIconTextView) objArr[3], (HPMediaView) objArr[2], (HPIconTextView) objArr[4], (HPIconTextView) objArr[6], (HPIconTextView) objArr[5]);
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        // Stores this binding in the root view's tag.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so executing only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit and schedules a pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so notices are unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing obj.
        return true;
    }
}
