package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * View references of the past_order_item_card layout; a view whose id the inflated layout lacks stays null.
 */
public final class PastOrderItemCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    public final SushiTag statusTag;

    public final SushiTag statusTagSecondary;

    public final SushiTextView tvDate;

    public final RecyclerView recyclerview;

    public final ConstraintLayout titleWithIconsSnippet;

    public final AppCompatImageView ivRight;

    public final SushiTextView tvTitle;

    public final SushiIconTextView icLeft;

    public final SushiCircleImageView ivLeft;

    public PastOrderItemCardBinding(@NonNull MaterialCardView rootView, SushiTag statusTag, SushiTag statusTagSecondary, SushiTextView tvDate, RecyclerView recyclerview, ConstraintLayout titleWithIconsSnippet, AppCompatImageView ivRight, SushiTextView tvTitle, SushiIconTextView icLeft, SushiCircleImageView ivLeft) {
        this.rootView = rootView;
        this.statusTag = statusTag;
        this.statusTagSecondary = statusTagSecondary;
        this.tvDate = tvDate;
        this.recyclerview = recyclerview;
        this.titleWithIconsSnippet = titleWithIconsSnippet;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.icLeft = icLeft;
        this.ivLeft = ivLeft;
    }

    /** Takes the views the screen looked up itself, in this order; the others stay null. */
    public PastOrderItemCardBinding(@NonNull MaterialCardView rootView, SushiIconTextView icLeft, SushiCircleImageView ivLeft, AppCompatImageView ivRight, RecyclerView recyclerview, SushiTag statusTag, SushiTag statusTagSecondary, ConstraintLayout titleWithIconsSnippet, SushiTextView tvDate, SushiTextView tvTitle) {
        this.rootView = rootView;
        this.statusTag = statusTag;
        this.statusTagSecondary = statusTagSecondary;
        this.tvDate = tvDate;
        this.recyclerview = recyclerview;
        this.titleWithIconsSnippet = titleWithIconsSnippet;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.icLeft = icLeft;
        this.ivLeft = ivLeft;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PastOrderItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PastOrderItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.past_order_item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PastOrderItemCardBinding bind(@NonNull View rootView) {
        SushiTag statusTag = rootView.findViewById(R.id.statusTag);
        SushiTag statusTagSecondary = rootView.findViewById(R.id.statusTagSecondary);
        SushiTextView tvDate = rootView.findViewById(R.id.tvDate);
        RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
        ConstraintLayout titleWithIconsSnippet = rootView.findViewById(R.id.titleWithIconsSnippet);
        AppCompatImageView ivRight = rootView.findViewById(R.id.ivRight);
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        SushiIconTextView icLeft = rootView.findViewById(R.id.icLeft);
        SushiCircleImageView ivLeft = rootView.findViewById(R.id.ivLeft);
        return new PastOrderItemCardBinding((MaterialCardView) rootView, statusTag, statusTagSecondary, tvDate, recyclerview, titleWithIconsSnippet, ivRight, tvTitle, icLeft, ivLeft);
    }
}
