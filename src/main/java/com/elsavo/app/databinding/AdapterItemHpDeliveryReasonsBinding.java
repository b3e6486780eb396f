package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Layout-backed binding of adapter_item_hp_delivery_reasons; it has no variables, so it only finds
 * the sub-header (titleView), the header (subtitleView), the reasons list and the root.
 */
public final class AdapterItemHpDeliveryReasonsBinding extends TextListBinding {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(R.id.header_htv, 1);
        VIEW_INDICES.put(R.id.sub_header_htv, 2);
        VIEW_INDICES.put(R.id.reasons_rv, 3);
    }

    public long mDirtyFlags = -1;

    public AdapterItemHpDeliveryReasonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_INDICES));
    }

    private AdapterItemHpDeliveryReasonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HPTextView) bindings[2], (HPTextView) bindings[1],
                (RecyclerView) bindings[3], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
            mDirtyFlags = 0;
        }
    }
}
