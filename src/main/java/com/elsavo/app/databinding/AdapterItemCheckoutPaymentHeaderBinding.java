/*
 * Binds a checkout payment header row. Here the superclass constructor runs before the views are
 * mapped, and PlaceholderBinding receives only the root view. The header image and text are then
 * cast from slots 1 and 2 into locals. With no variables, rebinds only clear mDirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class AdapterItemCheckoutPaymentHeaderBinding extends PlaceholderBinding {

    public static final SparseIntArray sViewIndexes;

    static {
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(R.id.header_hiv, 1);
        sViewIndexes.put(R.id.header_htv, 2);
    }

    public long mDirtyFlags;

    public AdapterItemCheckoutPaymentHeaderBinding(DataBindingComponent bindingComponent, View view) {
        // The third argument is a count of zero observed local fields, in line with onFieldChange
        // always returning false.
        super(bindingComponent, view, 0);
        // Three slots: the root plus the two ids in sViewIndexes.
        Object[] mapBindings = mapBindings(bindingComponent, view, 3, null, sViewIndexes);
        mDirtyFlags = -1L;
        HPImageView headerImage = (HPImageView) mapBindings[1];
        HPTextView headerText = (HPTextView) mapBindings[2];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localBindingComponent, Object param) {
        return true;
    }
}
