/*
 * Holds the views of a product card under a ConstraintLayout root that getRoot() returns. The card
 * has a title, a subtitle, five tags, a flow layout, an icon, and price and footer texts. The
 * constructor stores whatever views the caller passes, in order. Only rootView and tagFive carry
 * @NonNull, so the other fields hold null whenever the caller passes null.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.FlowLayout;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

public final class ProductTagsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final LinearLayout tagsContainer;

    public final SushiTextView titleText;

    public final SushiTextView subtitleText;

    public final LinearLayout bottomContainer;

    public final SushiTextView leftText;

    public final SushiTextView rightText;

    public final SushiTag tagOne;

    public final SushiTag tagTwo;

    public final SushiTag tagThree;

    public final SushiTag tagFour;

    public final FlowLayout flowLayout;

    @NonNull
    public final SushiTag tagFive;

    public final SushiIconTextView iconView;

    public final SushiTextView priceText;

    public final SushiTextView footerText;

    /**
     * Parameter order matches field order, so positions map one to one. For example, the twelfth
     * argument is flowLayout and the thirteenth is tagFive.
     */
    public ProductTagsBinding(
            @NonNull ConstraintLayout rootView,
            LinearLayout tagsContainer,
            SushiTextView titleText,
            SushiTextView subtitleText,
            LinearLayout bottomContainer,
            SushiTextView leftText,
            SushiTextView rightText,
            SushiTag tagOne,
            SushiTag tagTwo,
            SushiTag tagThree,
            SushiTag tagFour,
            FlowLayout flowLayout,
            SushiTag tagFive,
            SushiIconTextView iconView,
            SushiTextView priceText,
            SushiTextView footerText) {
        this.rootView = rootView;
        this.tagsContainer = tagsContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomContainer = bottomContainer;
        this.leftText = leftText;
        this.rightText = rightText;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.tagThree = tagThree;
        this.tagFour = tagFour;
        this.flowLayout = flowLayout;
        this.tagFive = tagFive;
        this.iconView = iconView;
        this.priceText = priceText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
