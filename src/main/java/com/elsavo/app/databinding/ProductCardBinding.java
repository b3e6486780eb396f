/*
 * Holds typed references to the many views of the adapter_item_hp_listing_product_v2 listing card.
 * The constructor assigns fifty views to final fields in one call, and inflate creates the binding
 * with the default component. Two groups of getters then give callers names taken from the layout.
 * Each getter returns one of the same field objects, so a view reached through a getter and
 * through its field is one view, and changes made through either show on the card.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public abstract class ProductCardBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    /**
     * Returned as well by getAddToMyListHpmv.
     */
    public final HPMediaView media;
    public final StaticTextView nameText;
    public final ConstraintLayout contentLayout;
    public final HPIconTextView favoriteIcon;
    public final HPImageView thumbnail;
    public final HPImageView badgeImage;
    public final HPIconTextView shareIcon;
    public final View divider;
    public final ConstraintLayout priceLayout;
    /**
     * Not reached by any getter, so callers use the field directly.
     */
    public final ConstraintLayout stockLayout;
    public final HPIconTextView priceIcon;
    public final LinearLayoutCompat actionsLayout;
    public final ConstraintLayout quantityLayout;
    public final ConstraintLayout counterLayout;
    public final HPIconTextView decrementIcon;
    public final HPImageView verifiedImage;
    public final HPIconTextView incrementIcon;
    public final HPImageView logoImage;
    public final HPTextView descriptionText;
    public final StaticTextView brandText;
    public final ConstraintLayout badgeLayout;
    public final HPIconTextView infoIcon;
    public final HPIconTextView ratingIcon;
    public final HPIconTextView starIcon;
    public final HPIconTextView deliveryIcon;
    public final HPIconTextView timerIcon;
    public final HPIconTextView alertIcon;
    public final ZTextView offerText;
    public final ZTextView discountText;
    public final ConstraintLayout offerLayout;
    public final StaticTextView mrpText;
    public final HPImageView promoImage;
    public final HPTextView unitText;
    public final StaticTextView sellingPriceText;
    public final View separatorTop;
    public final HPIconTextView expandIcon;
    public final View separatorBottom;
    /**
     * A shimmer layout draws its effect only while it is started; the caller controls starting and
     * stopping.
     */
    public final ShimmerFrameLayout shimmer;
    public final HPStepperView stepper;
    public final HPIconTextView addIcon;
    public final HPIconTextView removeIcon;
    public final LinearLayoutCompat tagsLayout;
    public final HPIconTextView tagIcon;
    /**
     * A ViewFlipper shows one child at a time, so whatever is added to it is shown one child after
     * another, not side by side.
     */
    public final ViewFlipper imageFlipper;
    public final ConstraintLayout bottomLayout;
    public final ZIconFontTextView backIcon;
    public final ZTextView ctaText;
    public final HPImageView heroImage;
    public final HPIconTextView heartIcon;

    /**
     * The arguments mostly follow the field order, with one exception: the two ConstraintLayouts
     * after shareIcon become priceLayout and stockLayout, and the View after them becomes divider,
     * even though divider is declared earlier. Many neighbours share a type, such as the six
     * HPIconTextViews from hPIconTextView6 to hPIconTextView11. A shifted argument compiles and
     * fills the wrong field.
     */
    public ProductCardBinding(Object obj, View view, HPMediaView hPMediaView,
                              StaticTextView staticTextView, ConstraintLayout constraintLayout, HPIconTextView hPIconTextView,
                              HPImageView hPImageView, HPImageView hPImageView2, HPIconTextView hPIconTextView2,
                              ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, View view2,
                              HPIconTextView hPIconTextView3, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout4,
                              ConstraintLayout constraintLayout5, HPIconTextView hPIconTextView4, HPImageView hPImageView3,
                              HPIconTextView hPIconTextView5, HPImageView hPImageView4, HPTextView hPTextView, StaticTextView staticTextView2,
                              ConstraintLayout constraintLayout6, HPIconTextView hPIconTextView6, HPIconTextView hPIconTextView7,
                              HPIconTextView hPIconTextView8, HPIconTextView hPIconTextView9, HPIconTextView hPIconTextView10,
                              HPIconTextView hPIconTextView11, ZTextView zTextView, ZTextView zTextView2, ConstraintLayout constraintLayout7,
                              StaticTextView staticTextView3, HPImageView hPImageView5, HPTextView hPTextView2, StaticTextView staticTextView4,
                              View view3, HPIconTextView hPIconTextView12, View view4, ShimmerFrameLayout shimmerFrameLayout, HPStepperView hPStepperView,
                              HPIconTextView hPIconTextView13, HPIconTextView hPIconTextView14, LinearLayoutCompat linearLayoutCompat2, HPIconTextView hPIconTextView15,
                              ViewFlipper viewFlipper, ConstraintLayout constraintLayout8, ZIconFontTextView zIconFontTextView, ZTextView zTextView3,
                              HPImageView hPImageView6, HPIconTextView hPIconTextView16) {
		// Zero local fields, so the base class tracks no observables.
		super(obj, view, 0);
		this.media = hPMediaView;
		this.nameText = staticTextView;
		this.contentLayout = constraintLayout;
		this.favoriteIcon = hPIconTextView;
		this.thumbnail = hPImageView;
		this.badgeImage = hPImageView2;
		this.shareIcon = hPIconTextView2;
		this.priceLayout = constraintLayout2;
		this.stockLayout = constraintLayout3;
		this.divider = view2;
		this.priceIcon = hPIconTextView3;
		this.actionsLayout = linearLayoutCompat;
		this.quantityLayout = constraintLayout4;
		this.counterLayout = constraintLayout5;
		this.decrementIcon = hPIconTextView4;
		this.verifiedImage = hPImageView3;
		this.incrementIcon = hPIconTextView5;
		this.logoImage = hPImageView4;
		this.descriptionText = hPTextView;
		this.brandText = staticTextView2;
		this.badgeLayout = constraintLayout6;
		this.infoIcon = hPIconTextView6;
		this.ratingIcon = hPIconTextView7;
		this.starIcon = hPIconTextView8;
		this.deliveryIcon = hPIconTextView9;
		this.timerIcon = hPIconTextView10;
		this.alertIcon = hPIconTextView11;
		this.offerText = zTextView;
		this.discountText = zTextView2;
		this.offerLayout = constraintLayout7;
		this.mrpText = staticTextView3;
		this.promoImage = hPImageView5;
		this.unitText = hPTextView2;
		this.sellingPriceText = staticTextView4;
		this.separatorTop = view3;
		this.expandIcon = hPIconTextView12;
		this.separatorBottom = view4;
		this.shimmer = shimmerFrameLayout;
		this.stepper = hPStepperView;
		this.addIcon = hPIconTextView13;
		this.removeIcon = hPIconTextView14;
		this.tagsLayout = linearLayoutCompat2;
		this.tagIcon = hPIconTextView15;
		this.imageFlipper = viewFlipper;
		this.bottomLayout = constraintLayout8;
		this.backIcon = zIconFontTextView;
		this.ctaText = zTextView3;
		this.heroImage = hPImageView6;
		this.heartIcon = hPIconTextView16;
    }

    /**
     * Inflates adapter_item_hp_listing_product_v2 and binds it with the default binding component.
     */
    public static ProductCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates the listing product card and returns it bound with the default binding
        // component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_listing_product_v2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The addToMyListHpmv view. */
    public HPMediaView getAddToMyListHpmv() {
        // Same object as the media field, the first view argument.
        return media;
    }

    /** The bestSellerHitv view. */
    public HPIconTextView getBestSellerHitv() {
        // Same object as favoriteIcon, the first HPIconTextView argument.
        return favoriteIcon;
    }

    /** The cardHeaderTextHitv view. */
    public HPIconTextView getCardHeaderTextHitv() {
        // Same object as shareIcon, the second HPIconTextView argument.
        return shareIcon;
    }

    /** The clickView view. */
    public View getClickView() {
        // Same object as divider, the View argument passed after the two ConstraintLayouts
        // priceLayout and stockLayout.
        return divider;
    }

    /** The contentMiddleContainer view. */
    public ConstraintLayout getContentMiddleContainer() {
        // Same object as counterLayout, the fifth ConstraintLayout argument, not contentLayout.
        return counterLayout;
    }

    /** The deliveryDescriptionHitv view. */
    public HPIconTextView getDeliveryDescriptionHitv() {
        // Same object as incrementIcon, the fifth HPIconTextView argument.
        return incrementIcon;
    }

    /** The offerCtaHitv view. */
    public HPIconTextView getOfferCtaHitv() {
        // Same object as infoIcon, the sixth HPIconTextView argument.
        return infoIcon;
    }

    /** The offerCtaHitv2 view. */
    public HPIconTextView getOfferCtaHitv2() {
        // Same object as ratingIcon, the seventh HPIconTextView argument.
        return ratingIcon;
    }

    /** The offerExclusionTextHitv view. */
    public HPIconTextView getOfferExclusionTextHitv() {
        // Same object as deliveryIcon, the ninth HPIconTextView argument. The eighth, starIcon,
        // has no getter.
        return deliveryIcon;
    }

    /** The offerHitv view. */
    public HPIconTextView getOfferHitv() {
        // Same object as timerIcon, the tenth HPIconTextView argument.
        return timerIcon;
    }

    /** The offerHitv2 view. */
    public HPIconTextView getOfferHitv2() {
        // Same object as alertIcon, the eleventh HPIconTextView argument.
        return alertIcon;
    }

    /** The parentCl view. */
    public ConstraintLayout getParentCl() {
        // Same object as offerLayout, the seventh ConstraintLayout argument.
        return offerLayout;
    }

    /** The superSaverOfferCtaHitv view. */
    public HPIconTextView getSuperSaverOfferCtaHitv() {
        // Same object as addIcon, the thirteenth HPIconTextView argument.
        return addIcon;
    }

    /** The superSaverOfferHitv view. */
    public HPIconTextView getSuperSaverOfferHitv() {
        // Same object as removeIcon, the fourteenth HPIconTextView argument.
        return removeIcon;
    }

    /** The tooltipContainerCl view. */
    public ConstraintLayout getTooltipContainerCl() {
        // Same object as bottomLayout, the eighth and last ConstraintLayout argument.
        return bottomLayout;
    }

    // The listing card names these views by their roles; each getter returns the field of that layout id.

    /** The tooltip_tag_hitv view. */
    public ZTextView getTitleText() {
        // Same object as ctaText, the third ZTextView argument.
        return ctaText;
    }

    /** The tooltip_icon view. */
    public ZIconFontTextView getIconText() {
        // Same object as backIcon, the only ZIconFontTextView argument.
        return backIcon;
    }

    /** The price_subheading_hitv view. */
    public StaticTextView getSubHeadingText() {
        // Same object as mrpText, the third StaticTextView argument.
        return mrpText;
    }

    /** The offer_container view. */
    public ConstraintLayout getOfferLayout2() {
        // Returns badgeLayout, the sixth ConstraintLayout argument, not offerLayout. getParentCl
        // is the getter that returns offerLayout.
        return badgeLayout;
    }

    /** The separator_view view. */
    public View getPageIndicator() {
        // Same object as separatorBottom, the last plain View argument.
        return separatorBottom;
    }

    /** The super_saver_offer_llc view. */
    public LinearLayoutCompat getTagsLayout2() {
        // Same object as tagsLayout, the second LinearLayoutCompat argument. actionsLayout is the
        // first.
        return tagsLayout;
    }

    /** The stepper view. */
    public HPStepperView getStepperView() {
        // Same object as stepper, the only HPStepperView argument.
        return stepper;
    }

    /** The moq_hitv view. */
    public HPTextView getMinQtyText() {
        // Same object as descriptionText, the first HPTextView argument. unitText is the second.
        return descriptionText;
    }

    /** The composite_cta_hitv view. */
    public HPIconTextView getNonServiceableText() {
        // Same object as priceIcon, the third HPIconTextView argument.
        return priceIcon;
    }
}
