/*
 * Concrete binding for a layout with a root ConstraintLayout and one serviceable-tag icon text,
 * read through a two-slot array. Only the root is passed to CartBindingBase, and the bind cycle
 * neither sets nor observes anything.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class ServiceableTagBinding extends CartBindingBase {
    public static final SparseIntArray viewIdIndexes;
    public long mDirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        // serviceable_tag_hitv takes slot 1, and slot 0 is the root.
        viewIdIndexes.put(R.id.serviceable_tag_hitv, 1);
    }

    public ServiceableTagBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIdIndexes));
    }

    private ServiceableTagBinding(DataBindingComponent component, View root, Object[] bindings) {
        // CartBindingBase takes the root view first and the component last, unlike the other
        // superclasses here.
        super(root, (ConstraintLayout) bindings[0], component);
        HPIconTextView serviceableTagView = (HPIconTextView) bindings[1];
        this.mDirtyFlags = -1;
        // Clears the tag on rootLayout, a superclass field, before storing the binding as the
        // root's tag.
        rootLayout.setTag(null);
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
            // Nothing is written to the views; clearing the flag only ends the pending state.
            this.mDirtyFlags = 0;
        }
    }
}
