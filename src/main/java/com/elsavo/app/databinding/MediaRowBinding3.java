/*
 * Binds a row layout with a media view, a text view and an arrow image inside a LinearLayout,
 * under a root LinearLayout. mapBindings collects four registered ids into a 5-slot array with no
 * includes. The private constructor hands four of those views to the superclass, clears the root
 * tag and queues a first pass. dirtyFlags holds the pending state, which is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MediaRowBinding3 extends MediaRowBinding2
{
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.container_ll, 1);
        MediaRowBinding3.VIEWS_WITH_IDS.put(R.id.media_hpmv, 2);
        MediaRowBinding3.VIEWS_WITH_IDS.put(R.id.primary_text_hitv, 3);
        MediaRowBinding3.VIEWS_WITH_IDS.put(R.id.arrow_cta_hpiv, 4);
    }
    
    public MediaRowBinding3(final DataBindingComponent bindingComponent, final View root) {
        // Five slots: 0 for the root and 1 to 4 in the id order above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }
    
    private MediaRowBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Superclass order: arrow_cta_hpiv (4), container_ll (1), media_hpmv (2),
        // primary_text_hitv (3); the root in slot 0 is not passed.
        super(bindingComponent, root, (HPImageView)bindings[4], (LinearLayout)bindings[1], (HPMediaView)bindings[2], (HPIconTextView)bindings[3]);
        // All bits set, then narrowed to 1 by invalidateAll below.
        this.dirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass consists only of clearing the flag.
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
        // No field is observed, so every change is reported unhandled.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns true for any variable id without keeping the value.
        return true;
    }
}
