/*
 * Binds a layout with a FrameLayout root and the ids top_llc, hp_toolbar and frag_container to
 * ToolbarBinding, which receives only the HPToolbarView. mapBindings fills a four-slot array with
 * the root at slot 0. The private constructor passes slot 2 up and type-checks slots 1 and 3. It
 * then clears the root's layout tag and tags the root with this binding. No variables are bound,
 * so a pass just zeroes the dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.utility.HPToolbarView;

public final class ToolbarContainerBinding extends ToolbarBinding {
    /**
     * Slots 1 to 3; only hp_toolbar at slot 2 reaches the base.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_llc, 1);
        sViewsWithIds.put(R.id.hp_toolbar, 2);
        sViewsWithIds.put(R.id.frag_container, 3);
    }

    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HPToolbarView) bindings[2]);
        // Views without a field in the base binding are still type-checked.
        FrameLayout fragCon = (FrameLayout) bindings[3];
        LinearLayoutCompat topLlc = (LinearLayoutCompat) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled and nothing is kept.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never trigger a rebind.
        return false;
    }
}
