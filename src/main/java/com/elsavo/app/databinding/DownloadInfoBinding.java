/*
 * Binds the download info row: a label, a value and a download text line above a bottom separator.
 * mapBindings fills five slots, and the private constructor passes three text views and the
 * component to the base class, with the root first and the component last. It then untags the
 * root, records the binding and marks it dirty. dirtyFlags, guarded by this binding's lock, is the
 * only state shared by the rebind methods.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class DownloadInfoBinding extends DownloadInfoBase {
    public long dirtyFlags = -1L;

    public DownloadInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root and indices 1 to 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DownloadInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is download text (slot 3), label (slot 1) and value (slot 2). The
        // separator in slot 4 is located but not kept.
        super(root, (HPIconTextView) bindings[3], (HPIconTextView) bindings[1], (HPIconTextView) bindings[2], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a pending rebind so hasPendingBindings returns true until it runs.
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.label_hitv, 1);
        sViewsWithIds.put(R.id.value_hitv, 2);
        sViewsWithIds.put(R.id.download_info_hitv, 3);
        sViewsWithIds.put(R.id.bottom_separator, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // A value of 1 counts as pending because hasPendingBindings only tests for
                // nonzero.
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

                    // Any variable id returns true, and the value is dropped.
                    return true;

    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag, and no views are updated.
            this.dirtyFlags = 0;
        }
    }
}
