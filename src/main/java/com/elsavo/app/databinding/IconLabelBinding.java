/*
 * Binds a layout of a rounded icon and a label inside an inner LinearLayoutCompat and exposes them
 * through HPTextImageType1Binding, with no variables. The public constructor maps four slots by
 * id. The private constructor casts them into the base class. The flag methods record whether the
 * rebind queued by invalidateAll has run.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class IconLabelBinding extends HPTextImageType1Binding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // root_llc is a second LinearLayoutCompat under the root: the root holds slot 0 and
        // root_llc slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_llc, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.label_tv, 3);
    }

    public long mDirtyFlags;

    private IconLabelBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the base constructor, not slot order: icon from 2, label from 3, then
        // the inner layout from 1.
        super(dataBindingComponent, view, (ZRoundedImageView) objArr[2], (ZTextView) objArr[3], (LinearLayoutCompat) objArr[1]);

        ((LinearLayoutCompat) objArr[0]).setTag(null);
        setRootTag(view);

        mDirtyFlags = -1;
        invalidateAll();
    }

    public IconLabelBinding(DataBindingComponent dataBindingComponent, View view) {
        // 4 slots: the root plus three ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    // Invalidate bitwise binding flags
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    // Check if any pending bindings exist
    // Returns true if it does, false if none exists
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) == (0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Any variable id is reported as set, yet nothing is stored, because no code here reads a
        // variable.
        return true;
    }
}
