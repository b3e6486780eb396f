/*
 * Binds an image-picker popup layout. Seven slots (the root plus six ids) are mapped once, and
 * four of them are passed to the parent as typed fields: the camera and gallery text views,
 * popupCl and the root. The dirty flag starts out pending, is cleared by executeBindings and is
 * set again by invalidateAll, which also schedules a rebind. There are no variables, so a bind
 * only clears the flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class ImagePickerPopupBinding extends com.elsavo.app.databinding.TwoIconBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root at slot 0.
        sViewsWithIds.put(R.id.contentCl, 1);
        sViewsWithIds.put(R.id.popupCl, 2);
        sViewsWithIds.put(R.id.backgroundMcv, 3);
        sViewsWithIds.put(R.id.cameraHtv, 4);
        sViewsWithIds.put(R.id.separator1, 5);
        sViewsWithIds.put(R.id.galleryHtv, 6);
    }

    public ImagePickerPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ImagePickerPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (popupCl) goes in third and the root (slot 0) goes in last, following the parent
        // constructor's order.
        super(bindingComponent, root, (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[4], (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // secondLayout is an inherited field; its tag is cleared before setRootTag puts this
        // binding on the root.
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor's invalidateAll sets the flag to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one bind.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        public final boolean onFieldChange(int id, Object object, int fieldId) {
            return false;
        }
}
