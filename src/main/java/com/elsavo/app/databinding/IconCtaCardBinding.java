/*
 * Binds a card with a heading, an icon and a call-to-action view under a MaterialCardView root.
 * The static block registers three ids for mapBindings, which fills a 4-slot array. The private
 * constructor reorders that array for the superclass, clears the root tag and schedules a first
 * pass. dirtyFlags holds the pending state: set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class IconCtaCardBinding extends IconPairBinding
{
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.heading_hitv, 1);
        IconCtaCardBinding.VIEWS_WITH_IDS.put(R.id.icon_hiv, 2);
        IconCtaCardBinding.VIEWS_WITH_IDS.put(R.id.cta_hitv, 3);
    }
    
    public IconCtaCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: 0 for the root and 1 to 3 for the ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }
    
    private IconCtaCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass takes cta_hitv (slot 3) first, then heading_hitv (1), then icon_hiv (2).
        super(bindingComponent, root, (HPIconTextView)bindings[3], (HPIconTextView)bindings[1], (HPImageView)bindings[2]);
        // All bits set; invalidateAll below replaces this with 1.
        this.dirtyFlags = -1L;
        ((MaterialCardView)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view content is written.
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
        // Schedules executeBindings for later instead of running it now.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // False for every change, since no field is observed.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return true;
    }
}
