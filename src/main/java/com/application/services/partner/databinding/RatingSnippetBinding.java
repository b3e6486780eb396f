/*
 * Holds the views of two rating snippet layouts in one type and records which one in
 * layoutVariant. Variant 1 is built from Z text and image atoms with a RatingSnippetItem. Variant
 * 0 is built with a Barrier, images and four CenterTitleBinding sub-bindings. getRoot returns the
 * ConstraintLayout root for both.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.databinding.CenterTitleBinding;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

public final class RatingSnippetBinding implements ViewBinding {
    public final int layoutVariant;
    public final ConstraintLayout rootView;
    /**
     * The Object-typed fields take a view in variant 1 and a CenterTitleBinding in variant 0, so
     * callers must check layoutVariant before casting them.
     */
    public final Object avatarImage;
    public final Object distanceText;
    public final Object dividerView;
    public final AppCompatTextView iconText;
    public final Object priceText;
    public final View ratingContainer;
    /**
     * ratingItem holds a RatingSnippetItem in variant 1 and a SushiTextView in variant 0.
     */
    public final View ratingItem;
    public final SushiTextView ratingText;
    public final View subtitleText;
    public final View titleText;
    public final View footerView;

    /**
     * Variant 1: each field takes the argument of the same name.
     */
    public RatingSnippetBinding(ConstraintLayout rootView, ZTextView titleText, ZTextView subtitleText, View footerView, ZRoundedImageView avatarImage, ZTextView priceText, ZTextView distanceText, View dividerView, View ratingContainer, ZTextView ratingText, RatingSnippetItem ratingItem, ZIconFontTextView iconText) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerView = footerView;
        this.avatarImage = avatarImage;
        this.priceText = priceText;
        this.distanceText = distanceText;
        this.dividerView = dividerView;
        this.ratingContainer = ratingContainer;
        this.ratingText = ratingText;
        this.ratingItem = ratingItem;
        this.iconText = iconText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
    /**
     * Variant 0: the Barrier goes to titleText and the two images to subtitleText and footerView.
     * The four CenterTitleBinding arguments fill avatarImage, priceText, distanceText and
     * dividerView.
     */
    public RatingSnippetBinding(ConstraintLayout rootView, Barrier titleText, ImageView subtitleText, CenterTitleBinding avatarImage, CenterTitleBinding priceText, CenterTitleBinding distanceText, CenterTitleBinding dividerView, LinearLayout ratingContainer, SushiTextView ratingText, ImageView footerView, SushiTextView ratingItem, SushiTextView iconText) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.priceText = priceText;
        this.distanceText = distanceText;
        this.dividerView = dividerView;
        this.ratingContainer = ratingContainer;
        this.ratingText = ratingText;
        this.footerView = footerView;
        this.ratingItem = ratingItem;
        this.iconText = iconText;
    }
}
