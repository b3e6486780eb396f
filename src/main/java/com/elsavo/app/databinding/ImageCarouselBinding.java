/*
 * Binds a carousel section that has a header image, a title, a subtitle and an image list inside a
 * ConstraintLayout. mapBindings collects five registered ids into a 6-slot array with no includes.
 * The private constructor passes five of those views to the superclass in its own parameter order,
 * then clears the container tag and queues a first pass. Pending work is tracked in dirtyFlags
 * alone: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ImageCarouselBinding extends RoundedImageCardBinding2
{
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.header_iv, 1);
        ImageCarouselBinding.VIEWS_WITH_IDS.put(R.id.header_tv, 2);
        ImageCarouselBinding.VIEWS_WITH_IDS.put(R.id.sub_header_tv, 3);
        ImageCarouselBinding.VIEWS_WITH_IDS.put(R.id.barrier, 4);
        ImageCarouselBinding.VIEWS_WITH_IDS.put(R.id.images_rv, 5);
    }
    
    public ImageCarouselBinding(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: 0 is the root and 1 to 5 follow the id order above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }
    
    private ImageCarouselBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass order is header_iv (1), header_tv (2), images_rv (5), root (0),
        // sub_header_tv (3); slot 4, the barrier, is collected but not passed on.
        super(bindingComponent, root, (ZRoundedImageView)bindings[1], (ZTextView)bindings[2], (RecyclerView)bindings[5], (ConstraintLayout)bindings[0], (ZTextView)bindings[3]);
        // Every bit is set, then narrowed to 1 by invalidateAll.
        this.dirtyFlags = -1L;
        this.container.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass.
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
        // Always returns false, so field changes never mark this binding dirty.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns true for every variable id and keeps no value.
        return true;
    }
}
