package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the order_extra_message layout; a view whose id the inflated layout lacks stays null.
 */
public final class OrderExtraMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ConstraintLayout clOrderMsg;

    public final ImageView ivStart;

    public final SushiTextView tvHeader;

    public final SushiTextView tvMessage;

    public final SushiTextView tvDishName;

    public final SushiTextView tvTag;

    public final View icTvEnd;

    public OrderExtraMessageBinding(@NonNull FrameLayout rootView, ConstraintLayout clOrderMsg, ImageView ivStart, SushiTextView tvHeader, SushiTextView tvMessage, SushiTextView tvDishName, SushiTextView tvTag, View icTvEnd) {
        this.rootView = rootView;
        this.clOrderMsg = clOrderMsg;
        this.ivStart = ivStart;
        this.tvHeader = tvHeader;
        this.tvMessage = tvMessage;
        this.tvDishName = tvDishName;
        this.tvTag = tvTag;
        this.icTvEnd = icTvEnd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderExtraMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderExtraMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_extra_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderExtraMessageBinding bind(@NonNull View rootView) {
        ConstraintLayout clOrderMsg = rootView.findViewById(R.id.clOrderMsg);
        ImageView ivStart = rootView.findViewById(R.id.ivStart);
        SushiTextView tvHeader = rootView.findViewById(R.id.tvHeader);
        SushiTextView tvMessage = rootView.findViewById(R.id.tvMessage);
        SushiTextView tvDishName = rootView.findViewById(R.id.tvDishName);
        SushiTextView tvTag = rootView.findViewById(R.id.tvTag);
        View icTvEnd = rootView.findViewById(R.id.icTvEnd);
        return new OrderExtraMessageBinding((FrameLayout) rootView, clOrderMsg, ivStart, tvHeader, tvMessage, tvDishName, tvTag, icTvEnd);
    }
}
