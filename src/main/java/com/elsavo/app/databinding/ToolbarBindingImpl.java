/*
 * Wraps a toolbar screen: a ConstraintLayout root holding a toolbar layout, a back HPImageView, a
 * title text and a FragmentContainerView, all found by id. The back image, fragment container and
 * root go to ImageFragmentContainerBinding, while the toolbar layout and title are only cast to
 * locals. The constructor then clears the root's tag, tags the binding on it and marks it dirty,
 * and executeBindings only clears dirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ToolbarBindingImpl extends com.elsavo.app.databinding.ImageFragmentContainerBinding {

    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndices = sparseintarray;
        sparseintarray.put(R.id.dining_app_toolbar_llc, 1);
        viewIdIndices.put(R.id.backHiv, 2);
        viewIdIndices.put(R.id.tv_title, 3);
        viewIdIndices.put(R.id.main_container, 4);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0, then dining_app_toolbar_llc, backHiv, tv_title and
        // main_container at 1 to 4.
        this(bindingComponent, view,
            mapBindings(bindingComponent, view, 5, null, viewIdIndices));
    }

    private ToolbarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] view2) {
        super(dataBindingComponent, view, (HPImageView) view2[2], (FragmentContainerView) view2[4], (ConstraintLayout) view2[0]);
        ConstraintLayout diningAppToolbarLlc = (ConstraintLayout) view2[1];
        // Slot 0 is cast again here even though it already went to the parent as the root; both
        // refer to the same view.
        ConstraintLayout loaderLl = (ConstraintLayout) view2[0];
        // tv_title is read as a ZTextView, so the layout must use that type there or this cast
        // throws.
        ZTextView tvTitle = (ZTextView) view2[3];
        loaderLl.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (ToolbarBindingImpl.this) {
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
        return false;
    }
}
