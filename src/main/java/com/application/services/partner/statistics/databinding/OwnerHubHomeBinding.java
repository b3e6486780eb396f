package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the fragment_owner_hub_home layout; a view whose id the inflated layout lacks stays null.
 */
public final class OwnerHubHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView rvLorvaBex;

    public final OwnerHubToolbarBinding toolbar;

    public OwnerHubHomeBinding(@NonNull ConstraintLayout rootView, SwipeRefreshLayout swipeRefresh, RecyclerView rvLorvaBex, OwnerHubToolbarBinding toolbar) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.rvLorvaBex = rvLorvaBex;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OwnerHubHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OwnerHubHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_owner_hub_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OwnerHubHomeBinding bind(@NonNull View rootView) {
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        RecyclerView rvLorvaBex = rootView.findViewById(R.id.rvLorvaBex);
        View toolbarView = rootView.findViewById(R.id.toolbar);
        OwnerHubToolbarBinding toolbar = toolbarView == null ? null : OwnerHubToolbarBinding.bind(toolbarView);
        return new OwnerHubHomeBinding((ConstraintLayout) rootView, swipeRefresh, rvLorvaBex, toolbar);
    }
}
