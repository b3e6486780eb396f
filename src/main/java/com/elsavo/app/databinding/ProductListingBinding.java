/*
 * Binds the product listing layout to the fields of HomeFeedBinding: toolbar, app bar, widget
 * views, filter and product lists, empty states and an included no-products layout. Views are
 * located once by id into a 46-slot array, and one slot holds the binding of the included layout
 * rather than a view. That child binding is tied to this one: invalidation, pending checks,
 * execution and the lifecycle owner are forwarded to it. Changes it reports set a bit in this
 * binding's dirty flags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.databinding.TwoTextBinding;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;
import com.elsavo.app.v2.utilities.orderdeliverystatus.HPOrderDeliveryStatusAeroBarView;
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetView;
import com.elsavo.app.v2.widgets.hpimagetextbanner.HPImageTextBannerWidgetView;
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class ProductListingBinding extends HomeFeedBinding
{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids use slots 2 to 45, because slot 1 is taken by the include and slot 0 by the root.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0 (value 1) records a change inside the included binding, and bit 1 (value 2) records a
     * full invalidation. -1 sets every bit until the constructor's invalidateAll stores 2.
     */
    public long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(46);
        sIncludes = includedLayouts;
        // Index 0 is the parent (root) slot and {1} is the bindings slot for the include. The
        // layout id tells mapBindings which binding to create, so bindings[1] holds a binding
        // object rather than a View.
        includedLayouts.setIncludes(0, new String[] { "view_hp_no_products_found" }, new int[] { 1 }, new int[] { R.layout.view_hp_no_products_found });
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        localSparseIntArray.put(R.id.toolbar_cl, 2);
        sViewsWithIds.put(R.id.toolbar_start_space, 3);
        sViewsWithIds.put(R.id.back_hiv, 4);
        sViewsWithIds.put(R.id.toolbar_sub_heading_hitv, 5);
        sViewsWithIds.put(R.id.title_hitv, 6);
        sViewsWithIds.put(R.id.sub_title_hitv, 7);
        sViewsWithIds.put(R.id.sub_title_below_space, 8);
        sViewsWithIds.put(R.id.search_mcv, 9);
        sViewsWithIds.put(R.id.search_hiv, 10);
        sViewsWithIds.put(R.id.cart_mcv, 11);
        sViewsWithIds.put(R.id.cart_icon_hpiv, 12);
        sViewsWithIds.put(R.id.cart_count_mcv, 13);
        sViewsWithIds.put(R.id.cart_count_hitv, 14);
        sViewsWithIds.put(R.id.tagline_separator, 15);
        sViewsWithIds.put(R.id.text_flipper_vf, 16);
        sViewsWithIds.put(R.id.sub_categories_rv, 17);
        sViewsWithIds.put(R.id.app_bar, 18);
        sViewsWithIds.put(R.id.heading_hitv, 19);
        sViewsWithIds.put(R.id.sub_heading_hitv, 20);
        sViewsWithIds.put(R.id.site_wide_message_widget, 21);
        sViewsWithIds.put(R.id.carousel_widget_view, 22);
        sViewsWithIds.put(R.id.image_text_banner_widget, 23);
        sViewsWithIds.put(R.id.filter_rv, 24);
        sViewsWithIds.put(R.id.swipe_layout_sv, 25);
        sViewsWithIds.put(R.id.products_rv, 26);
        sViewsWithIds.put(R.id.empty_state_llc, 27);
        sViewsWithIds.put(R.id.empty_state_image_hpiv, 28);
        sViewsWithIds.put(R.id.empty_state_header_hitv, 29);
        sViewsWithIds.put(R.id.empty_state_sub_header_hitv, 30);
        sViewsWithIds.put(R.id.empty_state_cta_hitv, 31);
        sViewsWithIds.put(R.id.sub_categories_separator, 32);
        sViewsWithIds.put(R.id.sub_categories_separator_shadow, 33);
        sViewsWithIds.put(R.id.sub_categories_group, 34);
        sViewsWithIds.put(R.id.cart_offers_success_lottie_hpmv, 35);
        sViewsWithIds.put(R.id.cart_offers_llc, 36);
        sViewsWithIds.put(R.id.cart_offers_rv, 37);
        sViewsWithIds.put(R.id.counter_hitv, 38);
        sViewsWithIds.put(R.id.aero_bar, 39);
        sViewsWithIds.put(R.id.listing_empty_state_cl, 40);
        sViewsWithIds.put(R.id.listing_empty_state_hpmv, 41);
        sViewsWithIds.put(R.id.listing_empty_state_heading_hitv, 42);
        sViewsWithIds.put(R.id.listing_empty_state_sub_heading_hitv, 43);
        sViewsWithIds.put(R.id.listing_empty_state_cta_mb, 44);
        sViewsWithIds.put(R.id.progress_cl, 45);
    }

    public ProductListingBinding(DataBindingComponent paramDataBindingComponent, View paramView)
    {
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 46, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private ProductListingBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
    {
        // The last argument is the included binding from slot 1, cast to TwoTextBinding. Every
        // other argument is a view from its id slot, in the superclass parameter order.
        super(paramDataBindingComponent, paramView, (HPOrderDeliveryStatusAeroBarView) bindings[39], (AppBarLayout) bindings[18], (HPImageView) bindings[4], (HPCarouselWidgetView) bindings[22], (HPIconTextView) bindings[14], (MaterialCardView) bindings[13], (HPImageView) bindings[12], (MaterialCardView) bindings[11], (LinearLayoutCompat) bindings[36], (RecyclerView) bindings[37], (HPMediaView) bindings[35], (HPIconTextView) bindings[38], (HPIconTextView) bindings[31], (HPIconTextView) bindings[29], (HPImageView) bindings[28], (LinearLayoutCompat) bindings[27], (HPIconTextView) bindings[30], (RecyclerView) bindings[24], (HPIconTextView) bindings[19], (HPImageTextBannerWidgetView) bindings[23], (ConstraintLayout) bindings[40], (MaterialButton) bindings[44], (HPIconTextView) bindings[42], (HPMediaView) bindings[41], (HPIconTextView) bindings[43], (RecyclerView) bindings[26], (ConstraintLayout) bindings[45], (ZIconFontTextView) bindings[10], (MaterialCardView) bindings[9], (HPSiteWideMessageWidgetView) bindings[21], (Group) bindings[34], (RecyclerView) bindings[17], (HPIconTextView) bindings[20], (HPIconTextView) bindings[7], (HPRefreshView) bindings[25], (View) bindings[15], (ViewFlipper) bindings[16], (HPIconTextView) bindings[6], (ConstraintLayout) bindings[2], (HPIconTextView) bindings[5], (TwoTextBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding as the container of the included one, so the child's rebind
        // requests go through this binding.
        setContainedBinding(this.includedBinding);
        setRootTag(paramView);
        // includedBinding must be non-null here, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            // The flags are cleared inside the lock and the child runs outside it, so the child's
            // work does not hold this binding's monitor.
            this.mDirtyFlags = 0L;
        }
        TwoTextBinding binding = this.includedBinding;
        // Makes the included binding run its own pending bindings as well.
        executeBindingsOn(binding);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            long l = this.mDirtyFlags;
            // For example, if the flags are 0 but the child is still pending after its own
            // invalidation, the check below still returns true.
            if (l != 0L)
                return true;
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        TwoTextBinding binding = this.includedBinding;
        binding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
    {
        switch (paramInt1) {
                case 0:
                    // Field id 0 is the included binding, which the cast relies on; any other id
                    // reports no change.
                    return onChangeIncludedBinding((TwoTextBinding) paramObject, paramInt2);
                default:
                    return false;
                }
    }

    private boolean onChangeIncludedBinding(TwoTextBinding paramBinding, int paramInt)
    {
        switch (paramInt) {
                // 0 means any property of the included binding changed
                case 0:
                    synchronized (this)
                    {
                        // ORs in bit 0 so that a pending full invalidation survives: 2 becomes 3,
                        // and 0 becomes 1. Returning true signals that a rebind is needed.
                        this.mDirtyFlags = (0x1L | this.mDirtyFlags);
                        return true;
                    }
                default:
                    // Other property ids of the child are ignored and do not mark this binding
                    // dirty.
                    return false;
                }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner paramLifecycleOwner)
    {
        super.setLifecycleOwner(paramLifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        this.includedBinding.setLifecycleOwner(paramLifecycleOwner);
    }

    @Override
    public final boolean setVariable(int paramInt, Object paramObject)
    {
        // Accepts every variable id without storing it.
        return true;
    }
}
