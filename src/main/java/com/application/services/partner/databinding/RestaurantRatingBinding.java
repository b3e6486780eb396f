/*
 * Holds the views of a restaurant rating screen: a main card and a reviews card with logo, badge,
 * rating view and text for name, address, distance, timing, average price and review count, plus
 * toolbar, loader, footer and action button. Every view comes in through the constructor and is
 * exposed as a public final field; getRoot returns the ConstraintLayout root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.uikit.customviews.rating.ResRatingView;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class RestaurantRatingBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final SushiButton btnAction;

    public final MaterialCardView cardMain;

    public final MaterialCardView cardReviews;

    public final SushiRoundedImageView ivBadge;

    public final SushiRoundedImageView ivResLogo;

    public final ProgressBar pbLoading;

    /**
     * Only stored here; whatever rating it shows is set on the view by its users.
     */
    public final ResRatingView resRating;

    public final Toolbar toolbar;

    public final SushiTextView tvAddress;

    public final SushiTextView tvAvgPrice;

    public final SushiTextView tvDistance;

    public final SushiTextView tvFooter;

    public final SushiTextView tvRatingInfo;

    public final SushiTextView tvResName;

    public final SushiTextView tvReviewsCount;

    public final SushiTextView tvTiming;

    /**
     * Takes views in field order and stores each as passed, with no checks; the class has no
     * lookup of its own, so the caller must find every view first.
     */
    public RestaurantRatingBinding(ConstraintLayout rootView, SushiButton btnAction,
            MaterialCardView cardMain, MaterialCardView cardReviews,
            SushiRoundedImageView ivBadge, SushiRoundedImageView ivResLogo,
            ProgressBar pbLoading, ResRatingView resRating, Toolbar toolbar,
            SushiTextView tvAddress, SushiTextView tvAvgPrice,
            SushiTextView tvDistance, SushiTextView tvFooter,
            SushiTextView tvRatingInfo, SushiTextView tvResName,
            SushiTextView tvReviewsCount, SushiTextView tvTiming) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.cardMain = cardMain;
        this.cardReviews = cardReviews;
        this.ivBadge = ivBadge;
        this.ivResLogo = ivResLogo;
        this.pbLoading = pbLoading;
        this.resRating = resRating;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvAvgPrice = tvAvgPrice;
        this.tvDistance = tvDistance;
        this.tvFooter = tvFooter;
        this.tvRatingInfo = tvRatingInfo;
        this.tvResName = tvResName;
        this.tvReviewsCount = tvReviewsCount;
        this.tvTiming = tvTiming;
    }

    @Override
    public final View getRoot() {
        // The root is fixed at construction; there is a single layout, so no variant switch is
        // needed.
        return rootView;
    }
}
