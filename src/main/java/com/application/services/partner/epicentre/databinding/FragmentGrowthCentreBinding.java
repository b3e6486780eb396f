package com.application.services.partner.epicentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.tabs.TabLayout;

/**
 * View references of the layout_leadlist_tab_fragment layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentGrowthCentreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ProgressBar progressBar;

    public final TabLayout tabLayoutGrp;

    public final NoContentView ncv;

    public final TabLayout tabLayoutLeadlist;

    public final ViewPager2 viewPager;

    public final TabLayout tabLayoutGrowthCentre;

    public final TabLayout tabLayout;

    public final ViewPager2 pager;

    public final NoContentView noContentView;

    /** The page toolbar; null when the inflated layout has none. */
    public Toolbar toolbar;

    public FragmentGrowthCentreBinding(@NonNull FrameLayout rootView, ProgressBar progressBar, TabLayout tabLayoutGrp, NoContentView ncv, TabLayout tabLayoutLeadlist, ViewPager2 viewPager, TabLayout tabLayoutGrowthCentre, TabLayout tabLayout, ViewPager2 pager, NoContentView noContentView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tabLayoutGrp = tabLayoutGrp;
        this.ncv = ncv;
        this.tabLayoutLeadlist = tabLayoutLeadlist;
        this.viewPager = viewPager;
        this.tabLayoutGrowthCentre = tabLayoutGrowthCentre;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGrowthCentreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGrowthCentreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_leadlist_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGrowthCentreBinding bind(@NonNull View rootView) {
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        TabLayout tabLayoutGrp = rootView.findViewById(R.id.tabLayoutGrp);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        TabLayout tabLayoutLeadlist = rootView.findViewById(R.id.tabLayoutLeadlist);
        ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
        TabLayout tabLayoutGrowthCentre = rootView.findViewById(R.id.tabLayoutGrowthCentre);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        ViewPager2 pager = rootView.findViewById(R.id.pager);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        FragmentGrowthCentreBinding binding = new FragmentGrowthCentreBinding((FrameLayout) rootView, progressBar, tabLayoutGrp, ncv, tabLayoutLeadlist, viewPager, tabLayoutGrowthCentre, tabLayout, pager, noContentView);
        binding.toolbar = rootView.findViewById(R.id.toolbar);
        return binding;
    }
}
