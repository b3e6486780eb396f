package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the order_list_item layout; a view whose id the inflated layout lacks stays null.
 */
public final class OrderListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView rootRecyclerView;

    public final View shimmerOverlayView;

    public final View overlay;

    public final View blurOverlay;

    public final RecyclerView overlayRecyclerView;

    public final SushiTextView title;

    public final SushiTextView subtitle;

    public final View icon;

    public final View separator;

    public OrderListItemBinding(@NonNull FrameLayout rootView, RecyclerView rootRecyclerView, View shimmerOverlayView, View overlay, View blurOverlay, RecyclerView overlayRecyclerView, SushiTextView title, SushiTextView subtitle, View icon, View separator) {
        this.rootView = rootView;
        this.rootRecyclerView = rootRecyclerView;
        this.shimmerOverlayView = shimmerOverlayView;
        this.overlay = overlay;
        this.blurOverlay = blurOverlay;
        this.overlayRecyclerView = overlayRecyclerView;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.separator = separator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderListItemBinding bind(@NonNull View rootView) {
        RecyclerView rootRecyclerView = rootView.findViewById(R.id.rootRecyclerView);
        View shimmerOverlayView = rootView.findViewById(R.id.shimmerOverlayView);
        View overlay = rootView.findViewById(R.id.overlay);
        View blurOverlay = rootView.findViewById(R.id.blurOverlay);
        RecyclerView overlayRecyclerView = rootView.findViewById(R.id.overlayRecyclerView);
        SushiTextView title = rootView.findViewById(R.id.title);
        SushiTextView subtitle = rootView.findViewById(R.id.subtitle);
        View icon = rootView.findViewById(R.id.icon);
        View separator = rootView.findViewById(R.id.separator);
        return new OrderListItemBinding((FrameLayout) rootView, rootRecyclerView, shimmerOverlayView, overlay, blurOverlay, overlayRecyclerView, title, subtitle, icon, separator);
    }
}
