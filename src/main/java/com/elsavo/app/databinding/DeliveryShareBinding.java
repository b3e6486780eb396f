/*
 * Binds title and subtitle texts, a share icon and label, and delivery title and subtitle texts to
 * its base class, reading typed views out of the mapBindings array. Its update cycle holds no
 * data: invalidateAll sets dirtyFlags and requests a rebind, and executeBindings clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class DeliveryShareBinding extends DetailTextsBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.title_htv, 1);
        VIEW_ID_MAP.put(R.id.subtitle_htv, 2);
        VIEW_ID_MAP.put(R.id.share_hiv, 3);
        VIEW_ID_MAP.put(R.id.share_htv, 4);
        VIEW_ID_MAP.put(R.id.separator, 5);
        VIEW_ID_MAP.put(R.id.delivery_title_htv, 6);
        VIEW_ID_MAP.put(R.id.delivery_subtitle_htv, 7);
    }

    public DeliveryShareBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private DeliveryShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five of the six views are HPTextView, so the indices must follow VIEW_ID_MAP by hand,
        // for example 7 for delivery_subtitle_htv first and 1 for title_htv last. A swap would not
        // fail a cast.
        super(bindingComponent, root, (HPTextView) bindings[7], (HPTextView) bindings[6], (HPImageView) bindings[3],
                (HPTextView) bindings[4], (HPTextView) bindings[2], (HPTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, yet the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
