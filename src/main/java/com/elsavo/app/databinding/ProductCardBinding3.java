/*
 * Binds a product card with an image, a heading, two sub-headings and an add-to-cart view inside a
 * ConstraintLayout. mapBindings collects five registered ids into a 6-slot array with no includes.
 * The private constructor passes all six slots to the superclass in that class's parameter order,
 * then clears the container tag and queues a first pass. Only dirtyFlags is tracked: invalidateAll
 * sets it to 1, executeBindings clears it and hasPendingBindings reports whether it is nonzero.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class ProductCardBinding3 extends AddToCartItemBinding3
{
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.product_hiv, 1);
        ProductCardBinding3.VIEWS_WITH_IDS.put(R.id.heading_hitv, 2);
        ProductCardBinding3.VIEWS_WITH_IDS.put(R.id.sub_heading_hitv, 3);
        ProductCardBinding3.VIEWS_WITH_IDS.put(R.id.sub_heading_2_hitv, 4);
        ProductCardBinding3.VIEWS_WITH_IDS.put(R.id.add_to_cart_view, 5);
    }
    
    public ProductCardBinding3(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: 0 is the root and 1 to 5 follow the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }
    
    private ProductCardBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Superclass order: add_to_cart_view (5), heading_hitv (2), product_hiv (1), root (0),
        // sub_heading_2_hitv (4), sub_heading_hitv (3).
        super(bindingComponent, root, (HPAddToCartViewV2)bindings[5], (ZTextView)bindings[2], (HPImageView)bindings[1], (ConstraintLayout)bindings[0], (StaticTextView)bindings[4], (StaticTextView)bindings[3]);
        // Every bit is set; invalidateAll replaces this with 1.
        this.dirtyFlags = -1L;
        this.container.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all the pass does.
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
        // Returns false for every change, so only invalidateAll marks this binding dirty.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
}
