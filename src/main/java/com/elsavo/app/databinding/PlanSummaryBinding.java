/*
 * Abstract binding for the adapter_hp_item_text_image_2 layout that stores fifteen views as public
 * final fields and adds getters exposing those same fields under other names. The getters do no
 * lookup and simply return the stored references. getPrimaryCtaTv and getViewBottomPrimary share
 * one view, so code using either name touches the same widget. The static helper inflates the
 * layout with the default component.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;

public abstract class PlanSummaryBinding extends ViewDataBinding {

    public final ZRoundedImageView bannerImage;

    public final HPIconTextView actionText;

    public final HPIconTextView badgeText;

    public final LinearLayoutCompat contentContainer;

    public final ZRoundedImageView productImage;

    public final LinearLayoutCompat headerContainer;


    public final LinearLayoutCompat footerContainer;


    public final HPImageView leftIcon;

    public final Space spacer;

    public final HPImageView rightIcon;

    public final StaticIconView statusIcon;

    public final AppCompatTextView titleText;

    public final ZTextView primaryText;

    public final ZTextView secondaryText;

    public final ZTextView tertiaryText;
/**
 * Parameters run header, content, title, two icons, product image, badge, three texts, status
 * icon, banner, action, footer, spacer, an order unlike the field declarations. Several adjacent
 * parameters share a type, so misordered arguments compile silently. VIEW_STATE_DEFAULT, 0, is the
 * observable-field count.
 */
public PlanSummaryBinding(Object _bindingComponent,View _root,LinearLayoutCompat headerContainer,LinearLayoutCompat contentContainer,AppCompatTextView titleText,HPImageView leftIcon,HPImageView rightIcon,ZRoundedImageView productImage,HPIconTextView badgeText,ZTextView primaryText,ZTextView secondaryText,ZTextView tertiaryText,StaticIconView statusIcon,ZRoundedImageView bannerImage,HPIconTextView actionText,LinearLayoutCompat footerContainer,Space spacer){super(_bindingComponent,_root,VIEW_STATE_DEFAULT);this.headerContainer=headerContainer;this.contentContainer=contentContainer;this.titleText=titleText;this.leftIcon=leftIcon;this.rightIcon=rightIcon;this.productImage=productImage;this.badgeText=badgeText;this.primaryText=primaryText;this.secondaryText=secondaryText;this.tertiaryText=tertiaryText;this.statusIcon=statusIcon;this.bannerImage=bannerImage;this.actionText=actionText;this.footerContainer=footerContainer;this.spacer=spacer;}public static final int VIEW_STATE_DEFAULT=0x0;

    /**
     * Inflates adapter_hp_item_text_image_2 and binds it with the default binding component.
     */
    public static PlanSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates with the default component; attachToRoot controls whether the new view joins
        // root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_text_image_2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The primaryCtaTv view. */
    public HPIconTextView getPrimaryCtaTv() {
        // Same field as getViewBottomPrimary, so both return one view.
        return actionText;
    }

    // The text-image widget names these views by their role; each getter returns the field of that view.

    /** imageUrl (iconImage). */
    public ZRoundedImageView getImageUrl() {
        // productImage and bannerImage share a type; this getter returns productImage, while
        // getViewState returns bannerImage.
        return productImage;
    }

    /** viewIcon (overlayIcon). */
    public StaticIconView getViewIcon() {
        return statusIcon;
    }

    /** viewState (overlayImage). */
    public ZRoundedImageView getViewState() {
        return bannerImage;
    }

    /** tvTitle (label1Tv). */
    public ZTextView getTvTitle() {
        // The three ZTextView getters map in order: getTvTitle to primaryText, getTvSubTitle to
        // secondaryText and getTvRewardPoints to tertiaryText.
        return primaryText;
    }

    /** textTitleTag (label1Tag). */
    public HPIconTextView getTextTitleTag() {
        return badgeText;
    }

    /** tvSubTitle (label2Tv). */
    public ZTextView getTvSubTitle() {
        return secondaryText;
    }

    /** tvRewardPoints (label3Tv). */
    public ZTextView getTvRewardPoints() {
        return tertiaryText;
    }

    /** edit (iconHiv1). */
    public HPImageView getEdit() {
        // Returns leftIcon; getShareCode returns rightIcon.
        return leftIcon;
    }

    /** shareCode (iconHiv2). */
    public HPImageView getShareCode() {
        return rightIcon;
    }

    /** customTextView (iconFontTv). */
    public AppCompatTextView getCustomTextView() {
        return titleText;
    }

    /** buttonBottomContainer (bottomLlc). */
    public LinearLayoutCompat getButtonBottomContainer() {
        // Returns headerContainer, while getViewBottomLayout returns footerContainer.
        return headerContainer;
    }

    /** viewBottomPrimary (primaryCtaTv). */
    public HPIconTextView getViewBottomPrimary() {
        return actionText;
    }

    /** viewBottomLayout (rootLlc). */
    public LinearLayoutCompat getViewBottomLayout() {
        // footerContainer is final, so repeated calls always return the same instance.
        return footerContainer;
    }
}
