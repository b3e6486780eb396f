/*
 * Wraps a layout whose root LinearLayoutCompat holds an HPMediaView, an HPIconTextView and a
 * MaterialButton, found by id and passed to ButtonMediaBinding. The views are gathered into a
 * four-slot array and read back by index. The binding is then tagged on the root and marked dirty;
 * no values are bound, so a rebind only clears dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class CtaBindingImpl extends ButtonMediaBinding {

    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndices = sparseintarray;
        sparseintarray.put(R.id.image_hpmv, 1);
        viewIdIndices.put(R.id.text_hitv, 2);
        viewIdIndices.put(R.id.cta_btn, 3);
    }

    public CtaBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0, then image_hpmv, text_hitv and cta_btn at 1 to 3. The size
        // must stay one above the largest index in viewIdIndices.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 4, null, viewIdIndices));
    }

    private CtaBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] view2) {
        // The parent's order is button, media, text, so slot 3 is passed first. If the layout's
        // view at an id has another type, this cast throws ClassCastException.
        super(dataBindingComponent, view, (MaterialButton) view2[3], (HPMediaView) view2[1], (HPIconTextView) view2[2]);
        LinearLayoutCompat loaderLl = (LinearLayoutCompat) view2[0];
        loaderLl.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (CtaBindingImpl.this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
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
    public final boolean setVariable(int key, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change marks this binding dirty.
        return false;
    }
}
