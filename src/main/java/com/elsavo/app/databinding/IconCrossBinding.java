/*
 * Binds a frame holding an image with a cross icon. mapBindings fills three slots, and the private
 * constructor passes the StaticIconView and the ZRoundedImageView to the base class. It then
 * untags the FrameLayout root and marks the binding dirty. The rebind methods share only
 * dirtyFlags, which each reads or writes under this binding's lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;

public final class IconCrossBinding extends StaticIconImageBinding {
    public long dirtyFlags = -1L;

    public IconCrossBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root FrameLayout, 1 is icon_image and 2 is cross_iv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IconCrossBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cross icon comes first even though it sits in slot 2, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, (StaticIconView) bindings[2], (ZRoundedImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind.
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.cross_iv, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are always ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

                    // Returns true for any variable and stores nothing.
                    return true;

    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the pending flag changes here.
            this.dirtyFlags = 0;
        }
    }
}
