/*
 * Concrete binding for a layout whose root ConstraintLayout holds one text view mapped by id. It
 * passes the root to BaseDataBinding, tags it and runs a bind cycle with no variables or observed
 * fields.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.application.services.partner.databinding.BaseDataBinding;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class TextHolderBinding extends BaseDataBinding {
    public static final SparseIntArray viewIdIndexes;
    public long mDirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        // text_htv takes slot 1 of the two-slot array.
        viewIdIndexes.put(R.id.text_htv, 1);
    }

    public TextHolderBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIdIndexes));
    }

    private TextHolderBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, and it is the only view given to the superclass.
        super(component, root, (ConstraintLayout) bindings[0]);
        HPTextView textView = (HPTextView) bindings[1];
        this.mDirtyFlags = -1;
        ((ConstraintLayout) rootView).setTag(null);
        // setRootTag stores this binding as the root view's tag, so the binding can later be found
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no observed change schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
