package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_rating_tile layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutRatingTileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tileRatingTitle;

    public final SushiTextView tileRatingAction;

    public final View tileRatingView;

    public final View rating;

    public final View deliveryRating;

    public LayoutRatingTileBinding(@NonNull FrameLayout rootView, SushiTextView tileRatingTitle, SushiTextView tileRatingAction, View tileRatingView, View rating, View deliveryRating) {
        this.rootView = rootView;
        this.tileRatingTitle = tileRatingTitle;
        this.tileRatingAction = tileRatingAction;
        this.tileRatingView = tileRatingView;
        this.rating = rating;
        this.deliveryRating = deliveryRating;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRatingTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRatingTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rating_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRatingTileBinding bind(@NonNull View rootView) {
        SushiTextView tileRatingTitle = rootView.findViewById(R.id.tileRatingTitle);
        SushiTextView tileRatingAction = rootView.findViewById(R.id.tileRatingAction);
        View tileRatingView = rootView.findViewById(R.id.tileRatingView);
        View rating = rootView.findViewById(R.id.rating);
        View deliveryRating = rootView.findViewById(R.id.deliveryRating);
        return new LayoutRatingTileBinding((FrameLayout) rootView, tileRatingTitle, tileRatingAction, tileRatingView, rating, deliveryRating);
    }
}
