/*
 * Binds a media-and-content layout to MediaPairBinding's view fields by locating ten slots in the
 * inflated tree and handing five of the views to the superclass. The binding has no variables and
 * no observed fields, so its dirty flag only tracks one invalidate-all bit. Construction and
 * invalidateAll set that bit and schedule a rebind, and executeBindings clears it without updating
 * any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

public final class MediaContentBinding extends MediaPairBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so the ids start at 1; for example, R.id.image_hpmv lands in slot 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_media_hpmv, 1);
        sViewsWithIds.put(R.id.content_cl_mid_separator, 2);
        sViewsWithIds.put(R.id.content_cl, 3);
        sViewsWithIds.put(R.id.image_mcv, 4);
        sViewsWithIds.put(R.id.image_hpmv, 5);
        sViewsWithIds.put(R.id.heading_hitv, 6);
        sViewsWithIds.put(R.id.text_hitv, 7);
        sViewsWithIds.put(R.id.cta_top_separator, 8);
        sViewsWithIds.put(R.id.cta_hitv, 9);
    }

    public MediaContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an Object[10] with the root plus one slot per mapped
        // id; null means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private MediaContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects. If a located view has a different
        // class, for example slot 1 not being an HPMediaView, the cast throws ClassCastException
        // here.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[6]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag links root back to this binding so the binding can be recovered from the
        // view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single invalidate-all bit
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports true for every variableId.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, under the same lock that invalidateAll and hasPendingBindings
            // use; there is no bound value to write to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
