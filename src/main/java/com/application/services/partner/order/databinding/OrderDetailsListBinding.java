package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the item_view_order_details_list layout; a view whose id the inflated layout lacks stays null.
 */
public final class OrderDetailsListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView rvOrderDetailsList;

    public final ImageView arrowIcon;

    public final View topSeparator;

    public OrderDetailsListBinding(@NonNull FrameLayout rootView, RecyclerView rvOrderDetailsList, ImageView arrowIcon, View topSeparator) {
        this.rootView = rootView;
        this.rvOrderDetailsList = rvOrderDetailsList;
        this.arrowIcon = arrowIcon;
        this.topSeparator = topSeparator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDetailsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_order_details_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailsListBinding bind(@NonNull View rootView) {
        RecyclerView rvOrderDetailsList = rootView.findViewById(R.id.rvOrderDetailsList);
        ImageView arrowIcon = rootView.findViewById(R.id.arrowIcon);
        View topSeparator = rootView.findViewById(R.id.topSeparator);
        return new OrderDetailsListBinding((FrameLayout) rootView, rvOrderDetailsList, arrowIcon, topSeparator);
    }
}
