/*
 * Binds a MaterialCardView holding an image, a heading and a sub-heading. mapBindings collects the
 * three registered ids into a 4-slot array with no includes. The private constructor passes the
 * root card and the three views to the superclass, clears the card tag and queues a first pass.
 * dirtyFlags is the only state: invalidateAll sets it to 1, executeBindings resets it and
 * hasPendingBindings checks it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageHeadingCardBinding extends CardTextBinding2
{
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.image_hpiv, 1);
        ImageHeadingCardBinding.VIEWS_WITH_IDS.put(R.id.heading_hitv, 2);
        ImageHeadingCardBinding.VIEWS_WITH_IDS.put(R.id.sub_heading_hitv, 3);
    }
    
    public ImageHeadingCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // Slot 0 is the root card and slots 1 to 3 follow the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }
    
    private ImageHeadingCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass order is root card (0), heading_hitv (2) as a ZTextView, image_hpiv (1),
        // sub_heading_hitv (3) as a ZTextView; these casts must match the view classes in the
        // layout.
        super(bindingComponent, root, (MaterialCardView)bindings[0], (ZTextView)bindings[2], (HPImageView)bindings[1], (ZTextView)bindings[3]);
        // All bits set; invalidateAll replaces this with 1.
        this.dirtyFlags = -1L;
        this.card.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is touched; only the flag is cleared.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every change because nothing is observed.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Accepts any variable id by returning true and stores nothing.
        return true;
    }
}
