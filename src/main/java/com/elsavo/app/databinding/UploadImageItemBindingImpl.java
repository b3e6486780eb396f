/*
 * Binds an image-upload item to HpImageUploadWidgetBinding fields: a thumbnail, labels, download,
 * full-screen and delete icons, an upload button, and the top, bottom and root LinearLayoutCompat
 * containers. Nine ids plus the root fill a 10-slot array, and every slot is passed to the
 * superclass. The dirty flag is the only state, set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings. No variables or observable fields are bound.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class UploadImageItemBindingImpl extends HpImageUploadWidgetBinding {

    /**
     * Ids fill slots 1 to 9, and slot 0 is the root LinearLayoutCompat.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.top_llc, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.thumbnail_iv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.label_tv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.download_iv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.full_screen_iv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.delete_iv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.upload_btn, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.bottom_llc, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.label_2_tv, 9);
    }

    public long mDirtyFlags = -1L;

    public UploadImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private UploadImageItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order. For example, slot 8
        // (bottom_llc) is first, and slot 0, the root, is seventh as rootLayout. A wrong order
        // gives a field the wrong view or fails a cast.
        super(bindingComponent, root
                , (LinearLayoutCompat) bindings[8]
                , (HPImageView) bindings[6]
                , (HPImageView) bindings[4]
                , (HPImageView) bindings[5]
                , (ZTextView) bindings[9]
                , (ZTextView) bindings[3]
                , (LinearLayoutCompat) bindings[0]
                , (ZRoundedImageView) bindings[2]
                , (LinearLayoutCompat) bindings[1]
                , (MaterialButton) bindings[7]
        );
        // Works through rootLayout because the superclass received bindings[0], the root.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Called last, after every field is set, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and keeps nothing.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag only. No view is written.
            mDirtyFlags = 0;
        }
    }
}
