/*
 * Binds a tab view that has no variables or includes. mapBindings looks up the root plus seven ids
 * into 8 slots, only the root ConstraintLayout is passed to the superclass, and a single dirty bit
 * under synchronized(this) drives the rebind cycle.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class ViewTabBinding extends ContainerBinding {


    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.space1, 1);
        viewsWithIds.put(R.id.tab_hiv, 2);
        viewsWithIds.put(R.id.tag_cl, 3);
        viewsWithIds.put(R.id.tag_hitv, 4);
        viewsWithIds.put(R.id.tab_htv, 5);
        viewsWithIds.put(R.id.space2, 6);
        viewsWithIds.put(R.id.view_coach_mark, 7);
    }

    public ViewTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots hold the root at 0 and the ids mapped to 1 through 7; null means no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private ViewTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] indexedViews) {
        super(bindingComponent, root,
            (androidx.constraintlayout.widget.ConstraintLayout) indexedViews[0]
        );
        // The root's tag is cleared once mapping has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This only clears the flag; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
