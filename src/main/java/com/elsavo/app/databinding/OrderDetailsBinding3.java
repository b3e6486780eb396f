/*
 * Binds an order-details layout of 54 slots that mixes plain views with eight included child
 * bindings. The public constructor maps the tree with both the include table and the id table. The
 * private constructor passes views to the base class, keeps the other included bindings as fields,
 * and attaches every child with setContainedBinding. Invalidation, pending checks, lifecycle owner
 * and binding execution then fan out from this binding to each child in one fixed order, while
 * this binding's own state is a single dirty-flag word.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPRatingView;
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetView;
import com.zomato.ui.lib.snippets.ZImageWithTextView;

public final class OrderDetailsBinding3 extends ProductDetailsContentBinding {

    /**
     * Declares which layouts are included in which container slot. Each setIncludes call gives the
     * container index, the layout names, the slots the child bindings go to, and the layout
     * resources.
     */
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndexes;

    static {
        // 54 matches the array size passed to mapBindings. Slot 0 is the root, 1 to 5 are include
        // containers, 6 to 13 are child bindings, and 14 to 53 are id-mapped views.
        includedLayouts = new IncludedLayouts(54);
        includedLayouts.setIncludes(
                1, new String[]{"layout_order_details_order_status_v2"},
                new int[]{6},
                new int[]{R.layout.layout_order_details_order_status_v2});
        includedLayouts.setIncludes(
                2, new String[]{"layout_order_details_redirection_tag"},
                new int[]{7},
                new int[]{R.layout.layout_order_details_redirection_tag});
        // Container 3 holds the same refund layout twice. Each copy gets its own slot (8 and 9)
        // and later its own field, refundBinding1 and refundBinding2.
        includedLayouts.setIncludes(
                3, new String[]{"layout_item_refund_details", "layout_item_refund_details"},
                new int[]{8, 9},
                new int[]{R.layout.layout_item_refund_details, R.layout.layout_item_refund_details});
        includedLayouts.setIncludes(
                4, new String[]{"layout_item_payment_details", "layout_item_payment_details"},
                new int[]{10, 11},
                new int[]{R.layout.layout_item_payment_details, R.layout.layout_item_payment_details});
        includedLayouts.setIncludes(
                5, new String[]{"layout_item_payment_total_details", "layout_item_payment_total_details"},
                new int[]{12, 13},
                new int[]{R.layout.layout_item_payment_total_details, R.layout.layout_item_payment_total_details});

        // Id-mapped views start at 14 so they never collide with the include slots 1 to 13.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.nested_scroll_view, 14);
        viewIdIndexes.put(R.id.carousel_widget_view, 15);
        viewIdIndexes.put(R.id.ratingMcv, 16);
        viewIdIndexes.put(R.id.ratingTitleHitv, 17);
        viewIdIndexes.put(R.id.ratingDateHitv, 18);
        viewIdIndexes.put(R.id.ratingSeparator, 19);
        viewIdIndexes.put(R.id.ratingFeedbackHitv, 20);
        viewIdIndexes.put(R.id.ratingView, 21);
        viewIdIndexes.put(R.id.refundV2Mcv, 22);
        viewIdIndexes.put(R.id.refundHeadingHitv, 23);
        viewIdIndexes.put(R.id.downloadCreditHitv, 24);
        viewIdIndexes.put(R.id.refundFooterHitv, 25);
        viewIdIndexes.put(R.id.paymentDetailsMcv, 26);
        viewIdIndexes.put(R.id.paymentDetailsCl, 27);
        viewIdIndexes.put(R.id.paymentDetailsHitv, 28);
        viewIdIndexes.put(R.id.paymentDetailsCownloadInvoiceHitv, 29);
        viewIdIndexes.put(R.id.paymentDetailsSeparator3, 30);
        viewIdIndexes.put(R.id.paymentDetailsSpace2, 31);
        viewIdIndexes.put(R.id.paymentDetailsSeparator4, 32);
        viewIdIndexes.put(R.id.paymentDetailsCTACl, 33);
        viewIdIndexes.put(R.id.paymentCTACl, 34);
        viewIdIndexes.put(R.id.paymentCTAHitv, 35);
        viewIdIndexes.put(R.id.priceDetailsMcv, 36);
        viewIdIndexes.put(R.id.plus_text_image, 37);
        viewIdIndexes.put(R.id.priceDetailsCl, 38);
        viewIdIndexes.put(R.id.priceDetailsHitv, 39);
        viewIdIndexes.put(R.id.separator1, 40);
        viewIdIndexes.put(R.id.pricingDetailsDataRv, 41);
        viewIdIndexes.put(R.id.separator2, 42);
        viewIdIndexes.put(R.id.totalLabelHitv, 43);
        viewIdIndexes.put(R.id.totalValueHitv, 44);
        viewIdIndexes.put(R.id.cancelOrderMcv, 45);
        viewIdIndexes.put(R.id.cancelOrderImageHpiv, 46);
        viewIdIndexes.put(R.id.cancelOrderHeadingHitv, 47);
        viewIdIndexes.put(R.id.cancelOrderSubHeadingHitv, 48);
        viewIdIndexes.put(R.id.cancelOrderCtaHitv, 49);
        viewIdIndexes.put(R.id.chatDetailsMcv, 50);
        viewIdIndexes.put(R.id.chatHiv, 51);
        viewIdIndexes.put(R.id.chatHeadingHitv, 52);
        viewIdIndexes.put(R.id.chatSubHeadingHitv, 53);
    }

    /**
     * Child bindings for the included layouts in slots 7 to 13. They are final and set before
     * invalidateAll runs, which dereferences each one.
     */
    public final OrderDetailsRedirectionBaseBinding redirectionTagBinding;
    public final CardActionBinding refundBinding1;
    public final CardActionBinding refundBinding2;
    public final IconTextsBinding2 paymentDetailsBinding1;
    public final IconTextsBinding2 paymentDetailsBinding2;
    public final IconTextPairBinding paymentTotalBinding1;
    public final IconTextPairBinding paymentTotalBinding2;
    /**
     * invalidateAll sets bit 0x2, and a change reported on the base class's included binding sets
     * bit 0x1. -1 marks everything dirty until the constructor finishes.
     */
    public long dirtyFlags = -1;

    public OrderDetailsBinding3(DataBindingComponent component, View rootView) {
        // The include table is passed so that mapBindings creates child bindings for slots 6 to 13
        // instead of leaving them as bare views.
        this(component, rootView, mapBindings(component, rootView, 54, includedLayouts, viewIdIndexes));
    }

    private OrderDetailsBinding3(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slot 6 is cast to OrderStatusBinding, the child binding for container 1's order status
        // include. Container slots 2, 3, 4 and 5 are passed as LinearLayoutCompat views.
        super(
                component,
                rootView,
                (HPIconTextView) bindings[49],
                (HPIconTextView) bindings[47],
                (HPImageView) bindings[46],
                (MaterialCardView) bindings[45],
                (HPIconTextView) bindings[48],
                (HPCarouselWidgetView) bindings[15],
                (MaterialCardView) bindings[50],
                (HPIconTextView) bindings[52],
                (HPImageView) bindings[51],
                (HPIconTextView) bindings[53],
                (ConstraintLayout) bindings[0],
                (HPIconTextView) bindings[24],
                (NestedScrollView) bindings[14],
                (LinearLayoutCompat) bindings[2],
                (OrderStatusBinding) bindings[6],
                (ConstraintLayout) bindings[34],
                (HPIconTextView) bindings[35],
                (ConstraintLayout) bindings[33],
                (HPIconTextView) bindings[29],
                (HPIconTextView) bindings[28],
                (LinearLayoutCompat) bindings[4],
                (MaterialCardView) bindings[26],
                (LinearLayoutCompat) bindings[5],
                (ZImageWithTextView) bindings[37],
                (ConstraintLayout) bindings[38],
                (HPIconTextView) bindings[39],
                (LinearLayout) bindings[36],
                (RecyclerView) bindings[41],
                (HPIconTextView) bindings[18],
                (HPIconTextView) bindings[20],
                (MaterialCardView) bindings[16],
                (HPIconTextView) bindings[17],
                (HPRatingView) bindings[21],
                (HPIconTextView) bindings[25],
                (HPIconTextView) bindings[23],
                (LinearLayoutCompat) bindings[3],
                (MaterialCardView) bindings[22],
                (HPIconTextView) bindings[43],
                (HPIconTextView) bindings[44]);
        // Views without a field in the base binding; only type-checked here
        ConstraintLayout paymentDetailsCl = (ConstraintLayout) bindings[27];
        Space paymentDetailsSpace2 = (Space) bindings[31];
        View paymentDetailsSeparator3 = (View) bindings[30];
        View paymentDetailsSeparator4 = (View) bindings[32];
        View ratingSeparator = (View) bindings[19];
        View separator1 = (View) bindings[40];
        View separator2 = (View) bindings[42];
        // Clears the mapping tags on the root and container views. Container 1 has no base-class
        // field, so it is reached through a local.
        this.rootLayout.setTag(null);
        LinearLayoutCompat containerLl = (LinearLayoutCompat) bindings[1];
        containerLl.setTag(null);
        redirectionTagBinding = (OrderDetailsRedirectionBaseBinding) bindings[7];
        // setContainedBinding makes this binding the parent of each child, so a child's rebind
        // request is routed through this binding.
        setContainedBinding(redirectionTagBinding);
        refundBinding1 = (CardActionBinding) bindings[8];
        setContainedBinding(refundBinding1);
        refundBinding2 = (CardActionBinding) bindings[9];
        setContainedBinding(refundBinding2);
        paymentDetailsBinding1 = (IconTextsBinding2) bindings[10];
        setContainedBinding(paymentDetailsBinding1);
        paymentDetailsBinding2 = (IconTextsBinding2) bindings[11];
        setContainedBinding(paymentDetailsBinding2);
        paymentTotalBinding1 = (IconTextPairBinding) bindings[12];
        setContainedBinding(paymentTotalBinding1);
        paymentTotalBinding2 = (IconTextPairBinding) bindings[13];
        setContainedBinding(paymentTotalBinding2);
        this.contentLayout.setTag(null);
        // The base class's included binding is attached the same way as the seven fields above.
        setContainedBinding(this.includedFooterBinding);
        this.tagsLayout.setTag(null);
        this.optionsLayout.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(rootView);
        // Must follow every field assignment, because invalidateAll calls invalidateAll on each
        // child.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Sets only bit 0x2, which replaces any earlier 0x1 from a field change. Each child is
        // then invalidated, so the whole tree rebinds on the next pass.
        synchronized (this) { dirtyFlags = 2L; }
        this.includedFooterBinding.invalidateAll();
        this.redirectionTagBinding.invalidateAll();
        refundBinding1.invalidateAll();
        refundBinding2.invalidateAll();
        paymentDetailsBinding1.invalidateAll();
        paymentDetailsBinding2.invalidateAll();
        paymentTotalBinding1.invalidateAll();
        paymentTotalBinding2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flag first, under the lock, then each child in field order, and
            // returns true at the first dirty one. For example, a pending refundBinding2 is found
            // after the four checks before it.
            if (dirtyFlags != 0) return true;
        }
        if (this.includedFooterBinding.hasPendingBindings()) return true;
        if (this.redirectionTagBinding.hasPendingBindings()) return true;
        if (refundBinding1.hasPendingBindings()) return true;
        if (refundBinding2.hasPendingBindings()) return true;
        if (paymentDetailsBinding1.hasPendingBindings()) return true;
        if (paymentDetailsBinding2.hasPendingBindings()) return true;
        if (paymentTotalBinding1.hasPendingBindings()) return true;
        return paymentTotalBinding2.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base call sets the owner for this binding, and each child then gets the same owner,
        // so the included layouts follow the parent's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedFooterBinding.setLifecycleOwner(lifecycleOwner);
        this.redirectionTagBinding.setLifecycleOwner(lifecycleOwner);
        refundBinding1.setLifecycleOwner(lifecycleOwner);
        refundBinding2.setLifecycleOwner(lifecycleOwner);
        paymentDetailsBinding1.setLifecycleOwner(lifecycleOwner);
        paymentDetailsBinding2.setLifecycleOwner(lifecycleOwner);
        paymentTotalBinding1.setLifecycleOwner(lifecycleOwner);
        paymentTotalBinding2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is handled, and its object is treated as an OrderStatusBinding. Any
        // other id returns false without marking anything dirty.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedFooterBinding((OrderStatusBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedFooterBinding(OrderStatusBinding binding, int fieldId) {
        // fieldId 0 sets bit 0x1, so flags of 0 become 1 and hasPendingBindings turns true. Other
        // field ids leave the flags unchanged and return false.
        if (fieldId == 0) {
            synchronized (this) { dirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // All variable ids are reported as accepted, and the value is dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared under the lock before any child runs. An invalidation raised while
        // the children execute sets it again instead of being lost.
        synchronized (this) { dirtyFlags = 0; }
        // executeBindingsOn runs each child's pending bindings in the same order used by
        // invalidateAll and hasPendingBindings. This binding writes nothing to its own views.
        executeBindingsOn(this.includedFooterBinding);
        executeBindingsOn(this.redirectionTagBinding);
        executeBindingsOn(refundBinding1);
        executeBindingsOn(refundBinding2);
        executeBindingsOn(paymentDetailsBinding1);
        executeBindingsOn(paymentDetailsBinding2);
        executeBindingsOn(paymentTotalBinding1);
        executeBindingsOn(paymentTotalBinding2);
    }
}
