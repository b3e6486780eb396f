/*
 * Holds typed references to the views of a listing layout as final fields set once by the
 * constructor, including a nested binding for an included layout. The static inflate helper
 * inflates that listing layout through ViewDataBinding.inflateInternal with the default binding
 * component, and it is how callers obtain a concrete instance. The base class is given one
 * observable local field slot. getEmptyListLayout returns the nested binding under a second name.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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

public abstract class HomeFeedBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public HomeFeedBinding(Object bindingComponent, View root, HPOrderDeliveryStatusAeroBarView deliveryStatusBar, AppBarLayout appBarLayout, HPImageView headerImage, HPCarouselWidgetView carouselWidget, HPIconTextView titleText, MaterialCardView summaryCard, HPImageView iconImage, MaterialCardView promoCard, LinearLayoutCompat topActionsLayout, RecyclerView primaryList, HPMediaView detailMedia, HPIconTextView subtitleText, HPIconTextView helperText, HPIconTextView buttonText, HPImageView badgeImage, LinearLayoutCompat bottomLayout, HPIconTextView emptyText, RecyclerView secondaryList, HPIconTextView counterText, HPImageTextBannerWidgetView imageTextBanner, ConstraintLayout bannerContainer, MaterialButton ctaButton, HPIconTextView priceText, HPMediaView mediaView, HPIconTextView footerText, RecyclerView tertiaryList, ConstraintLayout contentContainer, ZIconFontTextView iconFontText, MaterialCardView infoCard, HPSiteWideMessageWidgetView siteMessage, Group itemsGroup, RecyclerView gridList, HPIconTextView errorText, HPIconTextView retryText, HPRefreshView refreshView, View dividerView, ViewFlipper messageFlipper, HPIconTextView statusText, ConstraintLayout overlayContainer, HPIconTextView hintText, TwoTextBinding includedBinding) {
        // The 1 gives the base class one observable local field slot, where the view-only bindings
        // in this package pass 0; a subclass that registers an observable must use local field id
        // 0.
        super(bindingComponent, root, 1);

        // Each argument is stored unchanged in the same-named field, and nulls are not checked.
        this.deliveryStatusBar = deliveryStatusBar;

        this.appBarLayout = appBarLayout;

        this.headerImage = headerImage;

        this.carouselWidget = carouselWidget;

        this.titleText = titleText;

        this.summaryCard = summaryCard;

        this.iconImage = iconImage;

        this.promoCard = promoCard;

        this.topActionsLayout = topActionsLayout;

        this.primaryList = primaryList;

        this.detailMedia = detailMedia;

        this.subtitleText = subtitleText;

        this.helperText = helperText;

        this.buttonText = buttonText;

        this.badgeImage = badgeImage;

        this.bottomLayout = bottomLayout;

        this.emptyText = emptyText;

        this.secondaryList = secondaryList;

        this.counterText = counterText;

        this.imageTextBanner = imageTextBanner;

        this.bannerContainer = bannerContainer;

        this.ctaButton = ctaButton;

        this.priceText = priceText;

        this.mediaView = mediaView;

        this.footerText = footerText;

        this.tertiaryList = tertiaryList;

        this.contentContainer = contentContainer;

        this.iconFontText = iconFontText;

        this.infoCard = infoCard;

        this.siteMessage = siteMessage;

        this.itemsGroup = itemsGroup;

        this.gridList = gridList;

        this.errorText = errorText;

        this.retryText = retryText;

        this.refreshView = refreshView;

        this.dividerView = dividerView;

        this.messageFlipper = messageFlipper;

        this.statusText = statusText;

        this.overlayContainer = overlayContainer;

        this.hintText = hintText;

        // A separate binding object for an included layout; its views are reached through its own
        // fields, not through this class.
        this.includedBinding = includedBinding;
    }

    // fields
    public final HPOrderDeliveryStatusAeroBarView deliveryStatusBar;

    public final AppBarLayout appBarLayout;

    public final HPImageView headerImage;

    public final HPCarouselWidgetView carouselWidget;

    public final HPIconTextView titleText;

    public final MaterialCardView summaryCard;

    public final HPImageView iconImage;

    public final MaterialCardView promoCard;

    public final LinearLayoutCompat topActionsLayout;

    public final RecyclerView primaryList;

    public final HPMediaView detailMedia;

    public final HPIconTextView subtitleText;

    public final HPIconTextView helperText;

    public final HPIconTextView buttonText;

    public final HPImageView badgeImage;

    public final LinearLayoutCompat bottomLayout;

    public final HPIconTextView emptyText;

    public final RecyclerView secondaryList;

    public final HPIconTextView counterText;

    public final HPImageTextBannerWidgetView imageTextBanner;

    public final ConstraintLayout bannerContainer;

    public final MaterialButton ctaButton;

    public final HPIconTextView priceText;

    public final HPMediaView mediaView;

    public final HPIconTextView footerText;

    public final RecyclerView tertiaryList;

    public final ConstraintLayout contentContainer;

    public final ZIconFontTextView iconFontText;

    public final MaterialCardView infoCard;

    public final HPSiteWideMessageWidgetView siteMessage;

    /**
     * A ConstraintLayout Group, so visibility set on it applies to every view it references.
     */
    public final Group itemsGroup;

    public final RecyclerView gridList;

    public final HPIconTextView errorText;

    public final HPIconTextView retryText;

    public final HPRefreshView refreshView;

    public final View dividerView;

    /**
     * A ViewFlipper shows one child at a time; which child is shown is set through the flipper
     * itself, not through this binding.
     */
    public final ViewFlipper messageFlipper;

    public final HPIconTextView statusText;

    public final ConstraintLayout overlayContainer;

    public final HPIconTextView hintText;

    public final TwoTextBinding includedBinding;

    /** The included "no products found" layout (view_hp_no_products_found), as the listing's state observer names it. */
    public TwoTextBinding getEmptyListLayout() {
        // Returns the same object as includedBinding, so changes made through either name are seen
        // through the other.
        return includedBinding;
    }

    /**
     * Inflates fragment_hp_generic_listing and binds it with the default binding component.
     */
    public static HomeFeedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
        // returns the binding the default component builds for that layout. The generic return is
        // cast to HomeFeedBinding, so if the layout maps to another binding class a
        // ClassCastException follows.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_generic_listing, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
