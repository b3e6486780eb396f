package com.application.services.partner.epicentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

/**
 * View references of the growth_centre_gov_cm_fragment layout; a view whose id the inflated layout lacks stays null.
 */
public final class GrowthCentreGovCmBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final NoContentView ncv;

    public final View loader;

    public final Toolbar toolbar;

    public final ViewPager2 pager;

    public final NoContentView noContentView;

    public GrowthCentreGovCmBinding(@NonNull FrameLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, NoContentView ncv, View loader, Toolbar toolbar, ViewPager2 pager, NoContentView noContentView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.ncv = ncv;
        this.loader = loader;
        this.toolbar = toolbar;
        this.pager = pager;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowthCentreGovCmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowthCentreGovCmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.growth_centre_gov_cm_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowthCentreGovCmBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        View loader = rootView.findViewById(R.id.loader);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ViewPager2 pager = rootView.findViewById(R.id.pager);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new GrowthCentreGovCmBinding((FrameLayout) rootView, recyclerView, swipeRefresh, ncv, loader, toolbar, pager, noContentView);
    }
}
