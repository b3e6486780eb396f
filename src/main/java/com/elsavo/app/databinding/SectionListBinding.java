/*
 * Binds a header row with divider views and a title, above an item list, passing the title, header
 * row and list from slots 3, 1 and 5 to its base class. Construction clears the root LinearLayout
 * tag, stores the binding on the root and calls invalidateAll. Later rebinds only reset
 * dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class SectionListBinding extends IconListBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.section_header_llc, 1);
        VIEW_ID_MAP.put(R.id.start_divider_view, 2);
        VIEW_ID_MAP.put(R.id.section_header_hitv, 3);
        VIEW_ID_MAP.put(R.id.end_divider_view, 4);
        VIEW_ID_MAP.put(R.id.section_item_rv, 5);
    }

    public SectionListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private SectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HPIconTextView) bindings[3], (LinearLayoutCompat) bindings[1],
                (RecyclerView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        // Writes under the lock, so hasPendingBindings, which reads under the same lock, sees the
        // new value from any thread.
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

    /**
     * Reports no change for any field, so field notifications never trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
