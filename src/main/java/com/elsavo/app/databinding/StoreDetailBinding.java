/*
 * Holds typed references to the views of a details screen for a subclass that finds them and
 * passes all nineteen to the constructor. The views include an app bar, a ViewPager2, two
 * RecyclerViews, three MaterialCardViews and an add-to-cart view. Each one lands in a final public
 * field. The static inflate method builds a bound instance from fragment_product_details_v2, and
 * the getters expose thirteen of the fields under other names, each returning the same object as
 * its field.
 */
package com.elsavo.app.databinding;

import android.view.View;

public abstract class StoreDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Fixed to 0 in the static block; it is a class constant, not per-binding state.
     */
    public static final int NONE;

    /**
     * The view fields are public and final: each is set once in the constructor and then read
     * either directly or through the getters below.
     */
    public final com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2 addToCartView;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.elsavo.app.hpuikit.atom.HPImageView backButton;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomButton;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView backText;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final com.elsavo.app.hpuikit.atom.HPImageView closeButton;
    public final com.google.android.material.card.MaterialCardView cardView3;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView chatIcon;
    public final androidx.recyclerview.widget.RecyclerView items;
    public final com.elsavo.app.hpuikit.atom.HPTextView resturantTitle;
    public final androidx.recyclerview.widget.RecyclerView rulesList;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final com.zomato.ui.atomiclib.atom.ZIconFontTextView reviewIcon;
    public final com.google.android.material.card.MaterialCardView reviewsCard;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView reviewsIcon2;
    public final androidx.constraintlayout.widget.ConstraintLayout rulesLayout;
    public final com.zomato.ui.lib.snippets.ZImageWithTextView viewDetails;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView reviewsText;

    static {
        NONE = 0;
    }

    public StoreDetailBinding(Object _bindingComponent, View _root
        , com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2 addToCartView
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.elsavo.app.hpuikit.atom.HPImageView backButton
        , androidx.constraintlayout.widget.ConstraintLayout bottomButton
        , com.elsavo.app.hpuikit.atom.HPIconTextView backText
        , com.google.android.material.card.MaterialCardView cardView
        , com.elsavo.app.hpuikit.atom.HPImageView closeButton
        , com.google.android.material.card.MaterialCardView cardView3
        , com.elsavo.app.hpuikit.atom.HPIconTextView chatIcon
        , androidx.recyclerview.widget.RecyclerView items
        , com.elsavo.app.hpuikit.atom.HPTextView resturantTitle
        , androidx.recyclerview.widget.RecyclerView rulesList
        , androidx.viewpager2.widget.ViewPager2 pager
        , com.zomato.ui.atomiclib.atom.ZIconFontTextView reviewIcon
        , com.google.android.material.card.MaterialCardView reviewsCard
        , com.elsavo.app.hpuikit.atom.HPIconTextView reviewsIcon2
        , androidx.constraintlayout.widget.ConstraintLayout rulesLayout
        , com.zomato.ui.lib.snippets.ZImageWithTextView viewDetails
        , com.elsavo.app.hpuikit.atom.HPIconTextView reviewsText
    ) {
        // 0 local observable fields, so ViewDataBinding allocates no field observers for this
        // binding.
        super(_bindingComponent, _root, 0);
        // Arguments are stored in parameter order with no checks. Because cardView, cardView3 and
        // reviewsCard share one type, and several HPIconTextViews do too, a subclass that passed
        // views in another order would compile and leave fields holding the wrong views.
        this.addToCartView = addToCartView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.bottomButton = bottomButton;
        this.backText = backText;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.cardView3 = cardView3;
        this.chatIcon = chatIcon;
        this.items = items;
        this.resturantTitle = resturantTitle;
        this.rulesList = rulesList;
        this.pager = pager;
        this.reviewIcon = reviewIcon;
        this.reviewsCard = reviewsCard;
        this.reviewsIcon2 = reviewsIcon2;
        this.rulesLayout = rulesLayout;
        this.viewDetails = viewDetails;
        this.reviewsText = reviewsText;
    }

    /**
     * Inflates fragment_product_details_v2 and binds it with the default binding component.
     */
    public static StoreDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal returns whatever binding the layout maps to, cast to StoreDetailBinding.
        // root supplies the layout params and, when attachToRoot is true, becomes the parent of
        // the inflated view.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_product_details_v2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // The screen's readers name the views by their role; each getter returns the field of that view.

    /** cart_count_hitv: the cart count. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTitleIcon() {
        // Each getter is a plain field read with no null check, so a field that was passed as null
        // comes back as null.
        return backText;
    }

    /** cart_icon_hpiv: the cart icon. */
    public com.elsavo.app.hpuikit.atom.HPImageView getLogoImage() {
        return closeButton;
    }

    /** cart_mcv: the cart button. */
    public com.google.android.material.card.MaterialCardView getOfferCard() {
        return cardView3;
    }

    /** images_rv: the image thumbnails. */
    public androidx.recyclerview.widget.RecyclerView getItemsList() {
        // Returns the same RecyclerView as the items field, so an adapter set through either one
        // is seen through both.
        return items;
    }

    /** toolbar_cl: the toolbar. */
    public androidx.constraintlayout.widget.ConstraintLayout getFooterLayout() {
        return rulesLayout;
    }

    /** back_hiv: the back icon. */
    public com.elsavo.app.hpuikit.atom.HPImageView getHeroImage() {
        return backButton;
    }

    /** search_hiv: the search icon. */
    public com.zomato.ui.atomiclib.atom.ZIconFontTextView getIconText() {
        return reviewIcon;
    }

    /** bottom_cl: the bottom container. */
    public androidx.constraintlayout.widget.ConstraintLayout getContentLayout() {
        return bottomButton;
    }

    /** heading_tv: the price. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getCloseIcon() {
        return chatIcon;
    }

    /** sub_heading_tv: the price's subheading. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getBottomIcon() {
        return reviewsIcon2;
    }

    /** moq_hitv: the minimum quantity pill. */
    public com.elsavo.app.hpuikit.atom.HPTextView getMinQty() {
        return resturantTitle;
    }

    /** variants_tv: the variants label. */
    public com.zomato.ui.lib.snippets.ZImageWithTextView getVariantsTv() {
        // Returns the viewDetails field unchanged; no other getter here returns this type.
        return viewDetails;
    }

    /** view_details_tv: the primary CTA. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getActionIcon() {
        return reviewsText;
    }
}
