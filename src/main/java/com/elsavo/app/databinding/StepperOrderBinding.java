/*
 * Gives typed access to the views of the cart error item layout, inflated by inflate through
 * ViewDataBinding.inflateInternal. The constructor stores thirty-one views in final fields:
 * containers, cards, icon-text views, HPTextView labels, dividers and an HPStepperView. Two sets
 * of getters expose many of those fields again, the first under layout-id names and the second
 * under role names. Each getter hands back its field directly, so a getter and its field are one
 * object.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class StepperOrderBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleText;
    public final com.elsavo.app.hpuikit.atom.HPImageView logoImage;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleText;
    public final androidx.constraintlayout.widget.ConstraintLayout stepsLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView leftIcon;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView rightIcon;
    public final com.google.android.material.card.MaterialCardView firstCard;
    public final com.google.android.material.card.MaterialCardView secondCard;
    public final HPTextView primaryLabel;
    public final HPTextView secondaryLabel;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconOne;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconTwo;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconThree;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconFour;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconFive;
    public final HPTextView captionText;
    public final HPTextView headerText;
    public final com.elsavo.app.hpuikit.atom.HPImageView sideImage;
    public final HPTextView detailText;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView actionIcon;
    public final View dividerTop;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView infoIcon;
    public final View dividerBottom;
    /**
     * The only HPStepperView here; no getter exposes it, so callers reach it through this field.
     */
    public final com.elsavo.app.hpuikit.molecule.HPStepperView stepper;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView helpIcon;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView closeIcon;
    public final androidx.appcompat.widget.LinearLayoutCompat buttonRow;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView trailingIcon;

    /**
     * Thirty-one views arrive in a fixed order, and many share a type, so swapping two same-typed
     * arguments compiles but moves views between fields and getters.
     */
    public StepperOrderBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.elsavo.app.hpuikit.atom.HPIconTextView titleText
        , com.elsavo.app.hpuikit.atom.HPImageView logoImage
        , com.elsavo.app.hpuikit.atom.HPIconTextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout stepsLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , com.elsavo.app.hpuikit.atom.HPIconTextView leftIcon
        , com.elsavo.app.hpuikit.atom.HPIconTextView rightIcon
        , com.google.android.material.card.MaterialCardView firstCard
        , com.google.android.material.card.MaterialCardView secondCard
        , HPTextView primaryLabel
        , HPTextView secondaryLabel
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconOne
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconTwo
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconThree
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconFour
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconFive
        , HPTextView captionText
        , HPTextView headerText
        , com.elsavo.app.hpuikit.atom.HPImageView sideImage
        , HPTextView detailText
        , com.elsavo.app.hpuikit.atom.HPIconTextView actionIcon
        , View dividerTop
        , com.elsavo.app.hpuikit.atom.HPIconTextView infoIcon
        , View dividerBottom
        , com.elsavo.app.hpuikit.molecule.HPStepperView stepper
        , com.elsavo.app.hpuikit.atom.HPIconTextView helpIcon
        , com.elsavo.app.hpuikit.atom.HPIconTextView closeIcon
        , androidx.appcompat.widget.LinearLayoutCompat buttonRow
        , com.elsavo.app.hpuikit.atom.HPIconTextView trailingIcon
    ) {
        // 0 local fields: nothing is observed, so every view changes only through direct calls on
        // these fields.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.stepsLayout = stepsLayout;
        this.footerLayout = footerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.contentLayout = contentLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.captionText = captionText;
        this.headerText = headerText;
        this.sideImage = sideImage;
        this.detailText = detailText;
        this.actionIcon = actionIcon;
        this.dividerTop = dividerTop;
        this.infoIcon = infoIcon;
        this.dividerBottom = dividerBottom;
        this.stepper = stepper;
        this.helpIcon = helpIcon;
        this.closeIcon = closeIcon;
        this.buttonRow = buttonRow;
        this.trailingIcon = trailingIcon;
    }

    public static final int EMPTY_STATE = 0;

    /**
     * Inflates adapter_item_hp_cart_error_item_v2 and binds it with the default binding component.
     */
    public static StepperOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The parent root supplies layout params. The result is cast to StepperOrderBinding at
        // this call, so a layout bound to another binding class throws ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_cart_error_item_v2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The bestSellerHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getBestSellerHitv() {
        // bestSellerHitv and titleText are one object, so text set through either shows in the
        // same view.
        return titleText;
    }

    /** The deliveryDescriptionHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getDeliveryDescriptionHitv() {
        // Maps to rightIcon; leftIcon has no getter in either set.
        return rightIcon;
    }

    /** The offerCtaHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getOfferCtaHitv() {
        // The offer getters pair up in constructor order: the CTA getters read iconOne and
        // iconTwo, and the offer text getters read iconFour and iconFive. iconThree goes to
        // getCtaText below.
        return iconOne;
    }

    /** The offerCtaHitv2 view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getOfferCtaHitv2() {
        return iconTwo;
    }

    /** The offerHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getOfferHitv() {
        return iconFour;
    }

    /** The offerHitv2 view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getOfferHitv2() {
        return iconFive;
    }

    /** The quantityDisplayValueHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getQuantityDisplayValueHitv() {
        // quantityDisplayValueHitv maps to actionIcon, which sits between detailText and
        // dividerTop in the constructor.
        return actionIcon;
    }

    /** The superSaverOfferCtaHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getSuperSaverOfferCtaHitv() {
        // The super saver pair reads helpIcon and closeIcon, the two fields passed just before
        // buttonRow.
        return helpIcon;
    }

    /** The superSaverOfferHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getSuperSaverOfferHitv() {
        return closeIcon;
    }

    // The cart error row names these views by their roles.

    /** The mcv_top_view view. */
    public com.google.android.material.card.MaterialCardView getTagCard() {
        // The top-view getter reads secondCard and the bottom one reads firstCard, so swapping the
        // firstCard and secondCard constructor arguments swaps what these two return.
        return secondCard;
    }

    /** The mcv_bottom_view view. */
    public com.google.android.material.card.MaterialCardView getBottomCtaLayout() {
        return firstCard;
    }

    /** The offer_description_hitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getCtaText() {
        // offer_description_hitv maps to iconThree, the icon between the CTA getters' fields and
        // the offer getters' fields.
        return iconThree;
    }

    /** The new_unit_price_htv view. */
    public HPTextView getPriceText() {
        // The price getters read secondaryLabel for the new price and captionText for the old one,
        // while primaryLabel backs getMinQtyText.
        return secondaryLabel;
    }

    /** The old_unit_price_htv view. */
    public HPTextView getCompareAtPriceText() {
        return captionText;
    }

    /** The offer_container view. */
    public androidx.constraintlayout.widget.ConstraintLayout getOffersLayout() {
        // Reads contentLayout, the fourth ConstraintLayout argument, not container, stepsLayout or
        // footerLayout.
        return contentLayout;
    }

    /** The moq_hitv view. */
    public HPTextView getMinQtyText() {
        // primaryLabel and secondaryLabel are both HPTextView, so the minimum quantity and new
        // price texts rely on those two arguments arriving in order.
        return primaryLabel;
    }
}
