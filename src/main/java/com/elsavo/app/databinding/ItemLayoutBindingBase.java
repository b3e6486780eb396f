/*
 * Abstract binding that stores seventeen views handed in by a subclass as public final fields, one
 * per constructor parameter in the same order, and declares zero observed local fields. Five
 * getters expose some of those fields under role names and return the stored references directly,
 * with no lookup.
 */
package com.elsavo.app.databinding;

import android.view.View;

public abstract class ItemLayoutBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final com.zomato.ui.atomiclib.atom.ZIconFontTextView iconView;
    public final android.view.View divider;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView primaryIconView;
    public final com.google.android.material.card.MaterialCardView primaryCard;
    public final com.zomato.ui.atomiclib.atom.ZRoundedImageView roundedImage;
    public final com.google.android.material.card.MaterialCardView secondaryCard;
    public final com.zomato.ui.atomiclib.atom.ZIconFontTextView secondaryIconView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.elsavo.app.hpuikit.atom.HPImageView imageView;
    public final com.google.android.material.card.MaterialCardView thirdCard;
    public final androidx.appcompat.widget.AppCompatEditText inputText;
    public final com.zomato.ui.atomiclib.atom.ZIconFontTextView fontIconView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView actionIconView;
    public final android.widget.ViewFlipper viewFlipper;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView closeIconView;
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    public final com.elsavo.app.hpuikit.atom.HPImageView secondImageView;

    /**
     * Several parameters share a type: three MaterialCardView cards, three ZIconFontTextView
     * icons, three HPIconTextView views and two HPImageView images. A subclass that passes these
     * in the wrong order still compiles, but the fields and every role getter below then hold the
     * wrong views.
     */
    public ItemLayoutBindingBase(Object bindingComponent, View root,
        com.zomato.ui.atomiclib.atom.ZIconFontTextView iconView, android.view.View divider, com.elsavo.app.hpuikit.atom.HPIconTextView primaryIconView,
        com.google.android.material.card.MaterialCardView primaryCard, com.zomato.ui.atomiclib.atom.ZRoundedImageView roundedImage, com.google.android.material.card.MaterialCardView secondaryCard,
        com.zomato.ui.atomiclib.atom.ZIconFontTextView secondaryIconView, androidx.constraintlayout.widget.ConstraintLayout container, com.elsavo.app.hpuikit.atom.HPImageView imageView,
        com.google.android.material.card.MaterialCardView thirdCard, androidx.appcompat.widget.AppCompatEditText inputText, com.zomato.ui.atomiclib.atom.ZIconFontTextView fontIconView,
        com.elsavo.app.hpuikit.atom.HPIconTextView actionIconView, android.widget.ViewFlipper viewFlipper, com.elsavo.app.hpuikit.atom.HPIconTextView closeIconView,
        androidx.appcompat.widget.LinearLayoutCompat linearLayout, com.elsavo.app.hpuikit.atom.HPImageView secondImageView
) {
        // The 0 is the local field count, so this class registers no observable fields of its own.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.divider = divider;
        this.primaryIconView = primaryIconView;
        this.primaryCard = primaryCard;
        this.roundedImage = roundedImage;
        this.secondaryCard = secondaryCard;
        this.secondaryIconView = secondaryIconView;
        this.container = container;
        this.imageView = imageView;
        this.thirdCard = thirdCard;
        this.inputText = inputText;
        this.fontIconView = fontIconView;
        this.actionIconView = actionIconView;
        this.viewFlipper = viewFlipper;
        this.closeIconView = closeIconView;
        this.linearLayout = linearLayout;
        this.secondImageView = secondImageView;
    }

    // Role names the home header reader uses for the included search bar (view_hp_search_bar):
    // the bar's root, its card (search_bar_mcv), search icon (search_hpiv), camera icon
    // (camera_hpiv) and the line before it (camera_line).
    public androidx.constraintlayout.widget.ConstraintLayout getSearchBarContainer() {
        return container;
    }

    /**
     * The search card is the third card field; primaryCard and secondaryCard are not reached
     * through any getter here.
     */
    public com.google.android.material.card.MaterialCardView getSearchCard() {
        return thirdCard;
    }

    public com.zomato.ui.atomiclib.atom.ZIconFontTextView getSearchIcon() {
        return fontIconView;
    }

    /**
     * The camera icon comes from iconView, while the search icon above comes from fontIconView.
     * Both are ZIconFontTextView, so swapping the two getters would compile and only show up at
     * run time.
     */
    public com.zomato.ui.atomiclib.atom.ZIconFontTextView getCameraIcon() {
        return iconView;
    }

    public android.view.View getCameraDivider() {
        return divider;
    }
}
