/*
 * Binding for a section title flanked by two separator views. The constructor maps four slots,
 * passes the separators, the root container and the title to the parent, clears the container's
 * tag and schedules a rebind. With no variables, that pass only resets the dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class SectionTitleBinding extends DividerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public SectionTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the title at 1, and the left and right separators at 2 and 3.
        this(bindingComponent, root, com.elsavo.app.databinding.SectionTitleBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private SectionTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two separators come first, left then right, ahead of the root at slot 0 and the
        // title at slot 1.
        super(bindingComponent, root, (View) bindings[2], (View) bindings[3], (ConstraintLayout) bindings[0], (ZTextView) bindings[1]);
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
            // Nothing to apply, so the pass just marks the binding clean.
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
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.left_separator, 2);
        sViewsWithIds.put(R.id.right_separator, 3);
    }
}
