/*
 * Binding for a radio option row with a container, a radio button, a text and a divider line,
 * located by id and handed to the parent in its constructor order. No variables are bound, so the
 * dirty flag only cycles from set to cleared without touching the views.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class FssaiRadioBinding extends RadioOptionBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public FssaiRadioBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the tagged root at 0 and the three ids from the static table at 1 to 3.
        this(bindingComponent, root, com.elsavo.app.databinding.FssaiRadioBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private FssaiRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 goes first as a LinearLayoutCompat, then the radio button at slot 2
        // ahead of the text at slot 1, then the line at slot 3.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[0], (MaterialRadioButton) bindings[2], (HPIconTextView) bindings[1], (View) bindings[3]);
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.text_hitv, 1);
        sViewsWithIds.put(R.id.fssai_rb, 2);
        sViewsWithIds.put(R.id.view_line, 3);
    }
}
