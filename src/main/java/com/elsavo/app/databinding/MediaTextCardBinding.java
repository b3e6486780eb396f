/*
 * Binds a card with a media view, a rounded section image and title and subtitle text inside a
 * ConstraintLayout. mapBindings fills five slots from the root, and the private constructor casts
 * them into the base-class fields. The dirty-flag methods carry the lifecycle, with no variables
 * or observable fields bound.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.application.services.partner.R;

public final class MediaTextCardBinding extends MediaTextCardBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_hpmv, 1);
        sViewsWithIds.put(R.id.iv_section, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
    }

    public MediaTextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root itemMain and slots 1 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MediaTextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, so the image from slot 2 comes before the
        // media view from slot 1, and the subtitle from slot 4 before the title from slot 3.
        super(bindingComponent, root
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[2]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            );
        itemMain.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind once the root tag is in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all ones, but field initializers run before the constructor body, so invalidateAll
     * replaces it with 1 during construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
