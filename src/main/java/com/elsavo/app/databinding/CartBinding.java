/*
 * Binds a cart screen whose root layout includes a second layout as a nested binding, and keeps
 * that nested binding in step with this one. The static block tells mapBindings where the include
 * sits and which view ids to collect. The public constructor runs mapBindings and passes the
 * resulting array to the private one. Each method that marks, checks or runs bindings also
 * forwards to the toolbar binding, so work on this screen reaches the nested one too.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.databinding.EmptyStateBinding;

public final class CartBinding extends SingleViewBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 2 marks a full invalidate and bit 1 a field change, so 0 means nothing is pending.
     */
    public long dirtyFlags;
    
    static {
        // The include table records that root slot 0 holds one included layout,
        // view_hp_no_cart_items_found, whose binding fills slot 1 of the 12-slot array.
        final String[] layouts = new String[1];
        layouts[0] = "view_hp_no_cart_items_found";
        final int[] layoutIds = new int[1];
        layoutIds[0] = R.layout.view_hp_no_cart_items_found;
        (INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(12)).setIncludes(0, layouts, new int[] { 1 }, layoutIds);
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.back_hiv, 2);
        CartBinding.VIEWS_WITH_IDS.put(R.id.header_text_hptv, 3);
        CartBinding.VIEWS_WITH_IDS.put(R.id.share_cart_htv, 4);
        CartBinding.VIEWS_WITH_IDS.put(R.id.separator, 5);
        CartBinding.VIEWS_WITH_IDS.put(R.id.swipe_layout_sv, 6);
        CartBinding.VIEWS_WITH_IDS.put(R.id.cart_item_rv, 7);
        CartBinding.VIEWS_WITH_IDS.put(R.id.hp_site_wide, 8);
        CartBinding.VIEWS_WITH_IDS.put(R.id.hp_nudge, 9);
        CartBinding.VIEWS_WITH_IDS.put(R.id.checkout_wrapper_hccv, 10);
        CartBinding.VIEWS_WITH_IDS.put(R.id.checkout_wrapper_gp, 11);
    }
    
    public CartBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 12 slots are 0 for the root, 1 for the include and 2 to 11 for the ids registered
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }
    
    private CartBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (EmptyStateBinding)bindings[1]);
        // The -1 (all bits set) is replaced by invalidateAll a few lines down.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Makes the toolbar binding a child of this one, so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the toolbar runs, so any change flagged
            // during that run stays pending for the next pass.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // With no pending work of its own, this binding still reports pending work if the toolbar
        // has some.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // For example, invalidateAll gives 2 and a later onFieldChange(0, x, 0) ORs in 1 for
            // 3; executeBindings resets it to 0.
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only fieldId 0, the catch-all property id, on local field 0 sets a flag; every other
        // combination returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the toolbar binding uses the same owner as this
        // screen.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
