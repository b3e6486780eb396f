package com.application.services.partner.order.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the reviews screen's sticky header card (the stickyHeader card of
 * fragment_reviews): its title, subtitle, action button and start icon texts.
 */
public final class ReviewsStickyHeaderBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    public final SushiTextView title;

    public final SushiTextView subTitle;

    public final SushiTextView actionButton;

    public final SushiTextView startIcon;

    public ReviewsStickyHeaderBinding(@NonNull MaterialCardView rootView, SushiTextView title, SushiTextView subTitle, SushiTextView actionButton, SushiTextView startIcon) {
        this.rootView = rootView;
        this.title = title;
        this.subTitle = subTitle;
        this.actionButton = actionButton;
        this.startIcon = startIcon;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewsStickyHeaderBinding bind(@NonNull View rootView) {
        SushiTextView title = rootView.findViewById(R.id.title);
        SushiTextView subTitle = rootView.findViewById(R.id.subTitle);
        SushiTextView actionButton = rootView.findViewById(R.id.actionButton);
        SushiTextView startIcon = rootView.findViewById(R.id.startIcon);
        return new ReviewsStickyHeaderBinding((MaterialCardView) rootView, title, subTitle, actionButton, startIcon);
    }
}
