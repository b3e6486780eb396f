/*
 * Binds the promo banner layout: a background image, a media view, a primary button and a cross
 * icon inside a ConstraintLayout. mapBindings fills five slots, and the private constructor passes
 * all of them to the base class, the root as container. It then untags the root, records the
 * binding and marks it dirty. dirtyFlags, read and written under this binding's lock, is the only
 * state the rebind methods share.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class PromoBannerBinding extends ImageMediaButtonBinding {
    public long dirtyFlags = -1L;

    public PromoBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root and 1 to 4 follow sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PromoBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is bg_image (1), cross_iv (4), image_hpmv (2), primary_cta (3) and then
        // the root (0), so each cast must match its slot's view type.
        super(bindingComponent, root, (HPImageView) bindings[1], (AppCompatImageView) bindings[4], (HPMediaView) bindings[2],
                (MaterialButton) bindings[3], (ConstraintLayout) bindings[0]);
        // container is the root from slot 0, so its tag is cleared before setRootTag stores this
        // binding.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_image, 1);
        sViewsWithIds.put(R.id.image_hpmv, 2);
        sViewsWithIds.put(R.id.primary_cta, 3);
        sViewsWithIds.put(R.id.cross_iv, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still owed.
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

                    // Reports any variable as set and stores nothing.
                    return true;

    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag, and no bound expressions run.
            this.dirtyFlags = 0;
        }
    }
}
