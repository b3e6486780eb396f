package com.application.services.partner.epicentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

/**
 * View references of the layout_leadlist_details_fragment layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutLeadlistDetailsFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final NoContentView ncv;

    public final ProgressBar pbLoader;

    public final Toolbar toolbar;

    public final RecyclerView rvLeadListTabDetails;

    public final SwipeRefreshLayout swipeRefresh;

    public final NoContentView emptyStateView;

    public LayoutLeadlistDetailsFragmentBinding(@NonNull FrameLayout rootView, NoContentView ncv, ProgressBar pbLoader, Toolbar toolbar, RecyclerView rvLeadListTabDetails, SwipeRefreshLayout swipeRefresh, NoContentView emptyStateView) {
        this.rootView = rootView;
        this.ncv = ncv;
        this.pbLoader = pbLoader;
        this.toolbar = toolbar;
        this.rvLeadListTabDetails = rvLeadListTabDetails;
        this.swipeRefresh = swipeRefresh;
        this.emptyStateView = emptyStateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLeadlistDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLeadlistDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_leadlist_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLeadlistDetailsFragmentBinding bind(@NonNull View rootView) {
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        ProgressBar pbLoader = rootView.findViewById(R.id.pbLoader);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        RecyclerView rvLeadListTabDetails = rootView.findViewById(R.id.rvLeadListTabDetails);
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        NoContentView emptyStateView = rootView.findViewById(R.id.emptyStateView);
        return new LayoutLeadlistDetailsFragmentBinding((FrameLayout) rootView, ncv, pbLoader, toolbar, rvLeadListTabDetails, swipeRefresh, emptyStateView);
    }
}
