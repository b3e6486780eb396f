package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.ui.atomiclib.molecules.FlowLayout;

/**
 * View references of the order card's blurred-order overlay (the emptyState frame of
 * order_item_card_main): its image and title, and the top banner with its tags and title.
 */
public final class OrderItemEmptyStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageView emptyImage;

    public final SushiTextView emptyTitle;

    public final LinearLayout bannerContainer;

    public final FlowLayout flowLayout;

    public final SushiTextView bannerTitle;

    public OrderItemEmptyStateBinding(@NonNull FrameLayout rootView, ImageView emptyImage, SushiTextView emptyTitle, LinearLayout bannerContainer, FlowLayout flowLayout, SushiTextView bannerTitle) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyTitle = emptyTitle;
        this.bannerContainer = bannerContainer;
        this.flowLayout = flowLayout;
        this.bannerTitle = bannerTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemEmptyStateBinding bind(@NonNull View rootView) {
        ImageView emptyImage = rootView.findViewById(R.id.emptyImage);
        SushiTextView emptyTitle = rootView.findViewById(R.id.emptyTitle);
        LinearLayout bannerContainer = rootView.findViewById(R.id.bannerContainer);
        FlowLayout flowLayout = rootView.findViewById(R.id.flowLayout);
        SushiTextView bannerTitle = rootView.findViewById(R.id.bannerTitle);
        return new OrderItemEmptyStateBinding((FrameLayout) rootView, emptyImage, emptyTitle, bannerContainer, flowLayout, bannerTitle);
    }
}
