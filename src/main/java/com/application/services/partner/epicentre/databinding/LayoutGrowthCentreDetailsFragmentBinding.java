package com.application.services.partner.epicentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.tabs.TabLayout;

/**
 * View references of the layout_growth_centre_details_fragment layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutGrowthCentreDetailsFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final NoContentView ncv;

    public final ViewPager2 viewPager;

    public final TabLayout tabLayoutGrp;

    public final TabLayout tabLayoutGrowthCentre;

    public final ViewPager2 pager;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final View loadingView;

    public LayoutGrowthCentreDetailsFragmentBinding(@NonNull FrameLayout rootView, NoContentView ncv, ViewPager2 viewPager, TabLayout tabLayoutGrp, TabLayout tabLayoutGrowthCentre, ViewPager2 pager, TabLayout tabLayout, Toolbar toolbar, View loadingView) {
        this.rootView = rootView;
        this.ncv = ncv;
        this.viewPager = viewPager;
        this.tabLayoutGrp = tabLayoutGrp;
        this.tabLayoutGrowthCentre = tabLayoutGrowthCentre;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGrowthCentreDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGrowthCentreDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_growth_centre_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGrowthCentreDetailsFragmentBinding bind(@NonNull View rootView) {
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
        TabLayout tabLayoutGrp = rootView.findViewById(R.id.tabLayoutGrp);
        TabLayout tabLayoutGrowthCentre = rootView.findViewById(R.id.tabLayoutGrowthCentre);
        // pager and viewPager name the one pager of the screen (the tabs collector fills viewPager,
        // the page switcher moves pager)
        ViewPager2 pager = viewPager;
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        View loadingView = rootView.findViewById(R.id.loadingView);
        return new LayoutGrowthCentreDetailsFragmentBinding((FrameLayout) rootView, ncv, viewPager, tabLayoutGrp, tabLayoutGrowthCentre, pager, tabLayout, toolbar, loadingView);
    }

    /** The screen's no-content view ({@link #ncv}), under the name the no-content binder reads. */
    @NonNull
    public NoContentView getNoContentView() {
        return ncv;
    }
}
