/*
 * Binds a list item made of a checkbox, a title and a stepper under a root LinearLayoutCompat. The
 * root occupies slot 0 and the others are id-mapped to slots 1 to 3. The private constructor
 * passes all four to the base class, including the root as rootLayout, then clears the root's tag
 * and tags it with this binding. Pending state is one bit: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.molecule.HPStepperView;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ItemCheckboxStepperBinding extends ItemCheckboxStepperBaseBinding {

    public static final SparseIntArray viewIds;

    /**
     * The initial -1 keeps the binding pending until its first execution.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The slot numbers are fixed indexes that the private constructor reads.
        sparseIntArray.put(R.id.check_box, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.stepper, 3);
    }

    public ItemCheckboxStepperBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count of 4 covers the root and three ids, with no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIds));
    }

    private ItemCheckboxStepperBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0, the root, goes to the base class as rootLayout, so the next statement can reach
        // it through that field.
        super(dataBindingComponent, view, (ZCheckBox) objArr[1], (LinearLayoutCompat) objArr[0], (HPStepperView) objArr[3], (ZTextView) objArr[2]);
        // Clears the marker tag that mapBindings reads on the root, before setRootTag stores this
        // binding there.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No views are updated from data, so a pass only resets the flag.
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
        // Every change notice is unhandled because no fields are observed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Accepts any id and discards obj.
        return true;
    }
}
