/*
 * Binds a toolbar-and-image-list layout to the back image, complete button, image list and title
 * views its superclass takes. Construction maps views by id, clears the root tag, records the
 * binding on the root and requests a first pass. That pass only clears the dirty flag, since
 * nothing is bound.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ImageListToolbarBinding extends ListWithButtonBinding {
    public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        ID_VIEW_MAP.put(R.id.toolbar_cl, 1);
        ID_VIEW_MAP.put(R.id.back_hiv, 2);
        ID_VIEW_MAP.put(R.id.title_hitv, 3);
        ID_VIEW_MAP.put(R.id.image_rv, 4);
        ID_VIEW_MAP.put(R.id.view_line, 5);
        ID_VIEW_MAP.put(R.id.complete_button, 6);
    }

    public ImageListToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the six ids in ID_VIEW_MAP plus the root. toolbar_cl at slot 1 and
        // view_line at slot 5 are located but not handed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, ID_VIEW_MAP));
    }

    private ImageListToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HPImageView) bindings[2], (MaterialButton) bindings[6], (RecyclerView) bindings[4], (ZTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flag is set before requestRebind schedules the pass, so hasPendingBindings already
        // reports true while the pass waits.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, so a caller setting a variable sees
        // success even though nothing changes.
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
