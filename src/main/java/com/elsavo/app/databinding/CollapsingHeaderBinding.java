/*
 * Holds typed references to the views of one layout as final fields, set once by the constructor
 * that a concrete subclass calls with each view already found. The base ViewDataBinding is told
 * there are no observable local fields, so nothing in this class triggers a rebind on its own.
 * Callers read the fields directly or through getters named after layout ids. Those getters only
 * return fields, and many pair an id with a field whose name suggests another role, so each getter
 * body is the only record of which view is which.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public CollapsingHeaderBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, HPImageView headerImage, HPImageView logoImage, HPIconTextView titleText, HPIconTextView subtitleText, HPMediaView heroMedia, HPIconTextView actionText, HPIconTextView closeText, HPMediaView thumbnailMedia, HPIconTextView footerText, HPMediaView brandMedia, HPMediaView promoMedia, MaterialButton actionButton, HPIconTextView priceText, HPIconTextView oldPriceText, HPIconTextView discountText, HPIconTextView ratingText, HPMediaView iconMediaOne, HPMediaView iconMediaTwo, HPMediaView leftMedia, HPMediaView rightMedia, HPIconTextView labelText, HPIconTextView valueText, LinearLayoutCompat contentLayout, HPIconTextView footerLabel) {
        // The last argument is the number of observable local fields the base class tracks; 0
        // means none are registered for this binding.
        super(bindingComponent, root, 0);

        // Each argument is stored unchanged in the field of the same name, with no null check, so
        // a null view passed in reaches callers as a null field.
        this.appBarLayout = appBarLayout;

        this.headerImage = headerImage;

        this.logoImage = logoImage;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.heroMedia = heroMedia;

        this.actionText = actionText;

        this.closeText = closeText;

        this.thumbnailMedia = thumbnailMedia;

        this.footerText = footerText;

        this.brandMedia = brandMedia;

        this.promoMedia = promoMedia;

        this.actionButton = actionButton;

        this.priceText = priceText;

        this.oldPriceText = oldPriceText;

        this.discountText = discountText;

        this.ratingText = ratingText;

        this.iconMediaOne = iconMediaOne;

        this.iconMediaTwo = iconMediaTwo;

        this.leftMedia = leftMedia;

        this.rightMedia = rightMedia;

        this.labelText = labelText;

        this.valueText = valueText;

        this.contentLayout = contentLayout;

        this.footerLabel = footerLabel;
    }

    // fields
    public final AppBarLayout appBarLayout;

    public final HPImageView headerImage;

    public final HPImageView logoImage;

    public final HPIconTextView titleText;

    public final HPIconTextView subtitleText;

    public final HPMediaView heroMedia;

    public final HPIconTextView actionText;

    public final HPIconTextView closeText;

    public final HPMediaView thumbnailMedia;

    public final HPIconTextView footerText;

    public final HPMediaView brandMedia;

    public final HPMediaView promoMedia;

    public final MaterialButton actionButton;

    public final HPIconTextView priceText;

    public final HPIconTextView oldPriceText;

    public final HPIconTextView discountText;

    public final HPIconTextView ratingText;

    public final HPMediaView iconMediaOne;

    public final HPMediaView iconMediaTwo;

    public final HPMediaView leftMedia;

    public final HPMediaView rightMedia;

    public final HPIconTextView labelText;

    public final HPIconTextView valueText;

    public final LinearLayoutCompat contentLayout;

    public final HPIconTextView footerLabel;

    // The credit onboarding screen names these views by their layout ids (fragment_credit_onboard,
    // bound by CreditOnboardingBinding); each getter returns the field of that id.

    /** The credit_amount_hptv view. */
    public HPIconTextView getTvLimitTitle() {
        // Only appBarLayout and contentLayout lack a getter; each of the other 23 fields is
        // returned by exactly one getter below.
        return titleText;
    }

    /** The credit_limit_label_hptv view. */
    public HPIconTextView getTvLimitSubtitle() {
        return subtitleText;
    }

    /** The intro_image_hpmv view. */
    public HPMediaView getIntroImageHpmv() {
        // promoMedia, not heroMedia, backs the intro image; heroMedia is the banner image returned
        // by getCreditOnboardBannerImage.
        return promoMedia;
    }

    /** The credit_tag_hptv view. */
    public HPIconTextView getTagHitv() {
        return actionText;
    }

    /** The credit_onboard_banner_image view. */
    public HPMediaView getCreditOnboardBannerImage() {
        return heroMedia;
    }

    /** The proceed_btn view. */
    public MaterialButton getBtnCta() {
        return actionButton;
    }

    /** The tv_warning view. */
    public HPIconTextView getTvWarning() {
        // footerLabel holds the warning, while footerText holds the terms text returned by
        // getHitvTAndC, so the two are easy to swap by name.
        return footerLabel;
    }

    /** The title_why_hitv view. */
    public HPIconTextView getTvUspTitle() {
        return valueText;
    }

    /** The reason_img_1 view. */
    public HPMediaView getReasonImg1() {
        // The reason image and text pairs are spread over unrelated field names: 1 is iconMediaOne
        // with priceText, 2 is iconMediaTwo with oldPriceText, 3 is leftMedia with discountText,
        // and 4 is rightMedia with ratingText. Changing which view the constructor puts in these
        // fields changes what every reason getter returns.
        return iconMediaOne;
    }

    /** The reason_1 view. */
    public HPIconTextView getReason1() {
        return priceText;
    }

    /** The reason_img_2 view. */
    public HPMediaView getReasonImg2() {
        return iconMediaTwo;
    }

    /** The reason_2 view. */
    public HPIconTextView getReason2() {
        return oldPriceText;
    }

    /** The reason_img_3 view. */
    public HPMediaView getReasonImg3() {
        return leftMedia;
    }

    /** The reason_3 view. */
    public HPIconTextView getReason3() {
        return discountText;
    }

    /** The reason_img_4 view. */
    public HPMediaView getReasonImg4() {
        return rightMedia;
    }

    /** The reason_4 view. */
    public HPIconTextView getReason4() {
        return ratingText;
    }

    /** The demo_icon_img view. */
    public HPMediaView getDemoIconImg() {
        // The demo block uses thumbnailMedia for its icon, labelText for its title and closeText
        // for its description text.
        return thumbnailMedia;
    }

    /** The title_demo_hitv view. */
    public HPIconTextView getTitleDemoHitv() {
        return labelText;
    }

    /** The demo_descricption_hitv view. */
    public HPIconTextView getDemoDescricptionHitv() {
        return closeText;
    }

    /** The ic_tanc_note_img view. */
    public HPMediaView getIcTancNoteImg() {
        return brandMedia;
    }

    /** The hitv_t_and_c view. */
    public HPIconTextView getHitvTAndC() {
        return footerText;
    }

    /** The back_hiv view. */
    public HPImageView getBackHiv() {
        // Both back views are HPImageView fields: headerImage backs back_hiv and logoImage backs
        // back_icon.
        return headerImage;
    }

    /** The back_icon view. */
    public HPImageView getBackIcon() {
        return logoImage;
    }
}
