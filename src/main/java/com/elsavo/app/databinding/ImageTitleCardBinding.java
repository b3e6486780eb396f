/*
 * Concrete binding for an image card with background and foreground rounded images and title and
 * subtitle texts. It maps five views through an id table, passes them to ImageOverlayBinding, tags
 * the root and starts a bind cycle that neither sets nor observes anything.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ImageTitleCardBinding extends ImageOverlayBinding {
    public static final SparseIntArray viewIdIndexes;
    public long mDirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        // Slots 1 to 4 follow this table; slot 0 is the root FrameLayout, which needs no table
        // entry.
        viewIdIndexes.put(R.id.iv_background, 1);
        viewIdIndexes.put(R.id.tv_title, 2);
        viewIdIndexes.put(R.id.tv_subtitle, 3);
        viewIdIndexes.put(R.id.iv_foreground, 4);
    }

    public ImageTitleCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdIndexes));
    }

    private ImageTitleCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are reordered for the superclass: background (1), foreground (4), frame (0),
        // subtitle (3), title (2).
        super(component, root, (ZRoundedImageView) bindings[1], (ZRoundedImageView) bindings[4], (FrameLayout) bindings[0], (ZTextView) bindings[3], (ZTextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the tag of badgeContainer, a view held by the superclass, before the binding is
        // stored on the root.
        badgeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            this.mDirtyFlags = 0;
        }
    }
}
