/*
 * Holds typed references to the parts of a screen and inflates its layout through data binding. A
 * subclass passes 39 arguments in a fixed order: 38 views and one included OrderStatusBinding. The
 * constructor stores each one in a public final field of the same name. Nine getters return some
 * of the HPIconTextView fields under layout-id names, so the same view can be reached by two
 * names.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPRatingView;
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetView;
import com.zomato.ui.lib.snippets.ZImageWithTextView;

public abstract class ProductDetailsContentBinding extends ViewDataBinding {

    public final HPIconTextView addIconView;

    /**
     * This HPRatingView is the thirty-third argument. It is separate from ratingIconView, which is
     * an HPIconTextView.
     */
    public final HPRatingView ratingBar;

    public final HPCarouselWidgetView carouselView;

    public final HPIconTextView footerIconView;

    public final HPIconTextView footerLabelView;

    /**
     * This is an included layout's binding rather than a view, passed as the fifteenth constructor
     * argument.
     */
    public final OrderStatusBinding includedFooterBinding;

    public final HPIconTextView backIconView;

    public final HPIconTextView shareIconView;

    public final HPIconTextView priceTextView;

    public final HPIconTextView footerOneView;

    public final HPIconTextView footerTwoView;

    /**
     * This is the only ZImageWithTextView argument, so putting it in the wrong position fails to
     * compile.
     */
    public final ZImageWithTextView badgeView;

    public final HPIconTextView discountView;

    public final HPIconTextView stockView;

    public final HPIconTextView reviewTextView;

    public final HPIconTextView subtitleView;

    /**
     * This is the only RecyclerView argument, the twenty-eighth.
     */
    public final RecyclerView recommendationsList;

    public final HPIconTextView actionOneView;

    public final HPIconTextView actionTwoView;

    public final HPIconTextView deliveryView;

    /**
     * The argument order differs from the field order, and 17 arguments are HPIconTextView and 5
     * are MaterialCardView. Swapping two of the same type compiles but binds the wrong view; only
     * arguments of a unique type, such as scrollView or dividerLayout, are checked by the
     * compiler.
     */
    public ProductDetailsContentBinding(java.lang.Object _bindingComponent,
                                        android.view.View _root,
                                        HPIconTextView backIconView,
                                        HPIconTextView shareIconView,
                                        HPImageView productImageView,
                                        MaterialCardView productCardView,
                                        HPIconTextView addIconView,
                                        HPCarouselWidgetView carouselView,
                                        MaterialCardView infoCardView,
                                        HPIconTextView priceTextView,
                                        HPImageView thumbnailImageView,
                                        HPIconTextView ratingIconView,
                                        ConstraintLayout rootLayout,
                                        HPIconTextView subtitleView,
                                        NestedScrollView scrollView,
                                        LinearLayoutCompat contentLayout,
                                        OrderStatusBinding includedFooterBinding,
                                        ConstraintLayout bottomLayout,
                                        HPIconTextView discountView,
                                        ConstraintLayout priceLayout,
                                        HPIconTextView deliveryView,
                                        HPIconTextView stockView,
                                        LinearLayoutCompat tagsLayout,
                                        MaterialCardView tagCardView,
                                        LinearLayoutCompat optionsLayout,
                                        ZImageWithTextView badgeView,
                                        ConstraintLayout reviewLayout,
                                        HPIconTextView reviewTextView,
                                        LinearLayout dividerLayout,
                                        RecyclerView recommendationsList,
                                        HPIconTextView actionOneView,
                                        HPIconTextView actionTwoView,
                                        MaterialCardView promoCardView,
                                        HPIconTextView promoTextView,
                                        HPRatingView ratingBar,
                                        HPIconTextView footerOneView,
                                        HPIconTextView footerTwoView,
                                        LinearLayoutCompat footerLayout,
                                        MaterialCardView footerCardView,
                                        HPIconTextView footerIconView,
                                        HPIconTextView footerLabelView) {
        // The 1 is the base class's count of observable local fields.
        super(_bindingComponent, _root, 1);
        this.backIconView = backIconView;
        this.shareIconView = shareIconView;
        this.productImageView = productImageView;
        this.productCardView = productCardView;
        this.addIconView = addIconView;
        this.carouselView = carouselView;
        this.infoCardView = infoCardView;
        this.priceTextView = priceTextView;
        this.thumbnailImageView = thumbnailImageView;
        this.ratingIconView = ratingIconView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.includedFooterBinding = includedFooterBinding;
        this.bottomLayout = bottomLayout;
        this.discountView = discountView;
        this.priceLayout = priceLayout;
        this.deliveryView = deliveryView;
        this.stockView = stockView;
        this.tagsLayout = tagsLayout;
        this.tagCardView = tagCardView;
        this.optionsLayout = optionsLayout;
        this.badgeView = badgeView;
        this.reviewLayout = reviewLayout;
        this.reviewTextView = reviewTextView;
        this.dividerLayout = dividerLayout;
        this.recommendationsList = recommendationsList;
        this.actionOneView = actionOneView;
        this.actionTwoView = actionTwoView;
        this.promoCardView = promoCardView;
        this.promoTextView = promoTextView;
        this.ratingBar = ratingBar;
        this.footerOneView = footerOneView;
        this.footerTwoView = footerTwoView;
        this.footerLayout = footerLayout;
        this.footerCardView = footerCardView;
        this.footerIconView = footerIconView;
        this.footerLabelView = footerLabelView;
    }

    /**
     * This and the fields below are declared after the constructor, but because they are final
     * they are still assigned once inside it.
     */
    public final HPImageView productImageView;

    public final MaterialCardView productCardView;

    public final MaterialCardView infoCardView;

    public final HPImageView thumbnailImageView;

    public final HPIconTextView ratingIconView;

    public final ConstraintLayout rootLayout;

    /**
     * This is the only NestedScrollView argument, the thirteenth.
     */
    public final NestedScrollView scrollView;

    public final LinearLayoutCompat contentLayout;

    public final ConstraintLayout bottomLayout;

    public final ConstraintLayout priceLayout;

    public final LinearLayoutCompat tagsLayout;

    public final MaterialCardView tagCardView;

    public final LinearLayoutCompat optionsLayout;

    public final ConstraintLayout reviewLayout;

    public final LinearLayout dividerLayout;

    public final MaterialCardView promoCardView;

    public final HPIconTextView promoTextView;

    public final LinearLayoutCompat footerLayout;

    public final MaterialCardView footerCardView;

    public final static int DEFAULT_VARIANT = 0;

    /**
     * Inflates fragment_hp_order_details_summary and binds it with the default binding component.
     */
    public static ProductDetailsContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The binding generated for the named layout is cast to this class, so that layout's
        // generated binding must extend it. attachToRoot decides whether the inflated view is
        // added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_order_details_summary, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The cancelOrderHeadingHitv view. */
    public HPIconTextView getCancelOrderHeadingHitv() {
        // Returns shareIconView, the second constructor argument, itself and not a copy.
        return shareIconView;
    }

    /** The cancelOrderSubHeadingHitv view. */
    public HPIconTextView getCancelOrderSubHeadingHitv() {
        // Returns addIconView, the fifth constructor argument.
        return addIconView;
    }

    /** The chatHeadingHitv view. */
    public HPIconTextView getChatHeadingHitv() {
        // Returns priceTextView, the eighth constructor argument.
        return priceTextView;
    }

    /** The chatSubHeadingHitv view. */
    public HPIconTextView getChatSubHeadingHitv() {
        // Returns ratingIconView, the tenth constructor argument.
        return ratingIconView;
    }

    /** The paymentDetailsCownloadInvoiceHitv view. */
    public HPIconTextView getPaymentDetailsCownloadInvoiceHitv() {
        // Returns deliveryView, the nineteenth constructor argument.
        return deliveryView;
    }

    /** The paymentDetailsHitv view. */
    public HPIconTextView getPaymentDetailsHitv() {
        // Returns stockView, the twentieth constructor argument.
        return stockView;
    }

    /** The priceDetailsHitv view. */
    public HPIconTextView getPriceDetailsHitv() {
        // Returns reviewTextView, the twenty-sixth constructor argument.
        return reviewTextView;
    }

    /** The totalLabelHitv view. */
    public HPIconTextView getTotalLabelHitv() {
        // Returns footerIconView, the thirty-eighth constructor argument.
        return footerIconView;
    }

    /** The totalValueHitv view. */
    public HPIconTextView getTotalValueHitv() {
        // Returns footerLabelView, the last constructor argument.
        return footerLabelView;
    }
}
