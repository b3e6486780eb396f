/*
 * Holds thirteen view references for a card-style layout. One constructor supplies all of them and
 * keeps them in final fields, and getRoot returns the LinearLayout root. Nothing here looks views
 * up or checks for null. The caller must pass views already found in an inflated layout, and a
 * null argument simply leaves that field null.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ads.view.seekbar.RangeSeekBar;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class PromoCardBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final SushiTextView titleText;
    public final SushiTextView subtitleText;
    public final SushiTextView priceText;
    public final SushiTextView discountText;
    public final MaterialCardView cardView;
    public final SushiTextView ratingText;
    public final RecyclerView itemList;
    public final LinearLayout footerLayout;
    public final SushiButton actionButton;
    public final SushiTextView detailText;
    public final RangeSeekBar rangeSlider;
    public final SushiTextView footerText;

    /**
     * Each argument goes to the field of the same name. Order matters because titleText,
     * subtitleText, priceText and discountText are four neighbouring SushiTextView parameters: a
     * swapped pair still compiles and binds the wrong view.
     */
    public PromoCardBinding(LinearLayout rootLayout, SushiTextView titleText, SushiTextView subtitleText, SushiTextView priceText, SushiTextView discountText, MaterialCardView cardView, SushiTextView ratingText, RecyclerView itemList, LinearLayout footerLayout, SushiButton actionButton, SushiTextView detailText, RangeSeekBar rangeSlider, SushiTextView footerText) {
        super();
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.cardView = cardView;
        this.ratingText = ratingText;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.rangeSlider = rangeSlider;
        this.footerText = footerText;
    }

    /**
     * Returns rootLayout rather than cardView, so cardView is not what a caller should attach or
     * set as content.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
