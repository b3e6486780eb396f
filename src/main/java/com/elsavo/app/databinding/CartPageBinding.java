/*
 * Binds the cart page layout, which contains one included layout whose binding is kept in
 * toolbarContent. The constructor maps 25 slots, passes most of them to the base binding, attaches
 * the included binding to this one and schedules a first bind. Rebinding, pending checks,
 * invalidation and the lifecycle owner are all forwarded to the included binding, so the two stay
 * in step. A change reported by the included binding sets its own dirty bit here and triggers a
 * rebind of the whole page.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.databinding.NoOrdersBinding;
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView;
import com.elsavo.app.hpuikit.molecule.HPNudgeView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetView;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CartPageBinding extends CartFragmentBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sIncludes = new IncludedLayouts(25)).setIncludes(0, new String[] { "view_hp_no_cart_items_found_v2" }, new int[] { 1 }, new int[] { R.layout.view_hp_no_cart_items_found_v2 });
        (sViewsWithIds = new SparseIntArray()).put(R.id.header_cl, 2);
        CartPageBinding.sViewsWithIds.put(R.id.back_hiv, 3);
        CartPageBinding.sViewsWithIds.put(R.id.title_tv, 4);
        CartPageBinding.sViewsWithIds.put(R.id.subtitle_tv, 5);
        CartPageBinding.sViewsWithIds.put(R.id.delete_mc, 6);
        CartPageBinding.sViewsWithIds.put(R.id.move_mc, 7);
        CartPageBinding.sViewsWithIds.put(R.id.move_hiv, 8);
        CartPageBinding.sViewsWithIds.put(R.id.move_hitv, 9);
        CartPageBinding.sViewsWithIds.put(R.id.coordinatorLayout, 10);
        CartPageBinding.sViewsWithIds.put(R.id.app_bar, 11);
        CartPageBinding.sViewsWithIds.put(R.id.tabs, 12);
        CartPageBinding.sViewsWithIds.put(R.id.hp_nudge_top, 13);
        CartPageBinding.sViewsWithIds.put(R.id.swipe_layout_sv, 14);
        CartPageBinding.sViewsWithIds.put(R.id.cart_rv, 15);
        CartPageBinding.sViewsWithIds.put(R.id.bottom_cl, 16);
        CartPageBinding.sViewsWithIds.put(R.id.checked_container, 17);
        CartPageBinding.sViewsWithIds.put(R.id.check_box, 18);
        CartPageBinding.sViewsWithIds.put(R.id.info_icon_hpiv, 19);
        CartPageBinding.sViewsWithIds.put(R.id.transparent_view, 20);
        CartPageBinding.sViewsWithIds.put(R.id.hp_nudge_bottom, 21);
        CartPageBinding.sViewsWithIds.put(R.id.separator, 22);
        CartPageBinding.sViewsWithIds.put(R.id.checkout_wrapper_hccv, 23);
        CartPageBinding.sViewsWithIds.put(R.id.checkout_wrapper_gp, 24);
    }
    
    public CartPageBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // The 25 slots are: 0 the root, 1 the included binding, and 2 to 24 the ids listed above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 25, CartPageBinding.sIncludes, CartPageBinding.sViewsWithIds));
    }

    private CartPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (AppBarLayout)mapBindings[11], (HPImageView)mapBindings[3], (ConstraintLayout)mapBindings[16], (RecyclerView)mapBindings[15], (ZCheckBox)mapBindings[18], (ConstraintLayout)mapBindings[17], (Group)mapBindings[24], (HPCartCheckoutView)mapBindings[23], (MaterialCardView)mapBindings[6], (HPNudgeView)mapBindings[21], (HPNudgeView)mapBindings[13], (HPIconTextView)mapBindings[19], (HPIconTextView)mapBindings[9], (HPImageView)mapBindings[8], (MaterialCardView)mapBindings[7], (ZTextView)mapBindings[5], (HPRefreshView)mapBindings[14], (HPCartV2TabWidgetView)mapBindings[12], (ZTextView)mapBindings[4], (View)mapBindings[20], (NoOrdersBinding)mapBindings[1]);
        // Mapped views that are not passed on to the base binding
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)mapBindings[10];
        final ConstraintLayout headerLayout = (ConstraintLayout)mapBindings[2];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        // Makes the included binding forward its rebind requests to this one, so it is not
        // scheduled on its own. This has to happen before invalidateAll below, which invalidates
        // the included binding too.
        this.setContainedBinding(this.toolbarContent);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work right after clearing this binding's flags, so
        // one pass updates both.
        ViewDataBinding.executeBindingsOn(this.toolbarContent);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for the page, even when the
        // page's own flags are 0.
        if (this.toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks a full invalidation, kept apart from bit value 1 that
            // onFieldChange sets. For example, a full invalidation followed by a change in the
            // included binding gives 2 | 1 = 3.
            this.mDirtyFlags = 2L;
        }
        this.toolbarContent.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Only local field 0, the included layout's binding, is observed
        if (n != 0) {
            return false;
        }
        final NoOrdersBinding binding = (NoOrdersBinding)o;
        // Field id 0 stands for a change to the whole included binding. Any other id returns
        // false, so the caller does not request a rebind.
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so anything it observes follows the page's
        // lifecycle.
        this.toolbarContent.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
