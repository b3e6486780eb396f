package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

/**
 * View references of the order_list layout; a view whose id the inflated layout lacks stays null.
 */
public final class OrderListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SwipeRefreshLayout swipeRefresh;

    public final NoContentView ncv;

    public final RecyclerView rootRv;

    /** The progress overlay shown while a click action's request runs (OrderListResultListener). */
    public View loadingView;

    public OrderListBinding(@NonNull FrameLayout rootView, SwipeRefreshLayout swipeRefresh, NoContentView ncv, RecyclerView rootRv) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.ncv = ncv;
        this.rootRv = rootRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderListBinding bind(@NonNull View rootView) {
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        RecyclerView rootRv = rootView.findViewById(R.id.rootRv);
        OrderListBinding binding = new OrderListBinding((FrameLayout) rootView, swipeRefresh, ncv, rootRv);
        binding.loadingView = rootView.findViewById(R.id.loadingView);
        return binding;
    }
}
