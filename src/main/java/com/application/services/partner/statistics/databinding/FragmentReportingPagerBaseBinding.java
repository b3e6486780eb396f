package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the fragment_reporting_pager_base layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentReportingPagerBaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final Toolbar tbReporting;

    public final ImageView imgNavDrawer;

    public final ImageView iconDownloadReporting;

    public final TabLayout tabLayoutReporting;

    public final ProgressBar pbReportingTabs;

    public final ViewPager2 vpTabs;

    public final NoContentView ncv;

    public FragmentReportingPagerBaseBinding(@NonNull ConstraintLayout rootView, Toolbar tbReporting, ImageView imgNavDrawer, ImageView iconDownloadReporting, TabLayout tabLayoutReporting, ProgressBar pbReportingTabs, ViewPager2 vpTabs, NoContentView ncv) {
        this.rootView = rootView;
        this.tbReporting = tbReporting;
        this.imgNavDrawer = imgNavDrawer;
        this.iconDownloadReporting = iconDownloadReporting;
        this.tabLayoutReporting = tabLayoutReporting;
        this.pbReportingTabs = pbReportingTabs;
        this.vpTabs = vpTabs;
        this.ncv = ncv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportingPagerBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportingPagerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reporting_pager_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportingPagerBaseBinding bind(@NonNull View rootView) {
        Toolbar tbReporting = rootView.findViewById(R.id.tbReporting);
        ImageView imgNavDrawer = rootView.findViewById(R.id.imgNavDrawer);
        ImageView iconDownloadReporting = rootView.findViewById(R.id.iconDownloadReporting);
        TabLayout tabLayoutReporting = rootView.findViewById(R.id.tabLayoutReporting);
        ProgressBar pbReportingTabs = rootView.findViewById(R.id.pbReportingTabs);
        ViewPager2 vpTabs = rootView.findViewById(R.id.vpTabs);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        return new FragmentReportingPagerBaseBinding((ConstraintLayout) rootView, tbReporting, imgNavDrawer, iconDownloadReporting, tabLayoutReporting, pbReportingTabs, vpTabs, ncv);
    }
}
