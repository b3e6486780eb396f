/*
 * Binds a media card layout with a LinearLayoutCompat root to MediaLoaderBinding. It maps seven
 * ids to slots 1 to 7 and passes all seven to the parent in its parameter order. No variables are
 * bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * dirtyFlags under the instance lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class ProgressMediaCardBinding extends MediaLoaderBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.container_cl, 1);
        viewIndexes.put(R.id.media_hpmv, 2);
        viewIndexes.put(R.id.title_hitv, 3);
        viewIndexes.put(R.id.subtitle_hitv, 4);
        viewIndexes.put(R.id.progress_bar, 5);
        viewIndexes.put(R.id.progress_bar_media_hpmv, 6);
        viewIndexes.put(R.id.cta_hitv, 7);
    }

    // fields
    public long dirtyFlags;

    // constructors
    public ProgressMediaCardBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots: the root at 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private ProgressMediaCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order example: cta_hitv from slot 7 is the second argument and title_hitv from slot 3 is
        // the last. A wrong slot here casts the wrong view and throws ClassCastException when the
        // types differ.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (HPIconTextView) bindings[7], (HPMediaView) bindings[2], (ProgressBar) bindings[5], (HPMediaView) bindings[6], (HPIconTextView) bindings[4], (HPIconTextView) bindings[3]);

        dirtyFlags = -1;

        ((LinearLayoutCompat) bindings[0]).setTag(null);

        // Slot 0 was cast to LinearLayoutCompat just above to match this layout's root element and
        // its tag cleared; here the binding itself is stored on the root.
        setRootTag(root);
        invalidateAll();
    }

    // methods
    @Override
    public final void invalidateAll() {
        synchronized ((Object) this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized ((Object) this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }


    @Override
    public final void executeBindings() {
        synchronized ((Object) this) {
            dirtyFlags = 0;
        }
    }
}
