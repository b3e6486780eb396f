/*
 * Concrete binding for a GST entry layout. It reads the root and three id-mapped views into an
 * array and hands the edit text, its input layout and the save text to TextInputSheetBinding. It
 * then tags the root and starts a bind cycle that takes no variables; executeBindings only clears
 * the dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class GstDetailsBinding3 extends TextInputSheetBinding {
    public static final SparseIntArray viewIdIndexes;
    public long mDirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        // These values are array slots, not ids: gst_til lands in bindings[1], gst_tiet in
        // bindings[2] and save_gst_hitv in bindings[3], and slot 0 is left for the root.
        viewIdIndexes.put(R.id.gst_til, 1);
        viewIdIndexes.put(R.id.gst_tiet, 2);
        viewIdIndexes.put(R.id.save_gst_hitv, 3);
    }

    public GstDetailsBinding3(DataBindingComponent component, View root) {
        // The 4 is the array length: the root plus the three mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdIndexes));
    }

    private GstDetailsBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order: the edit text from slot 2 comes
        // before its layout from slot 1, then the save text from slot 3.
        super(component, root, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (HPIconTextView) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
