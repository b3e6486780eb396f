package com.application.services.partner.soa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_settlements layout; a view whose id the inflated layout lacks stays null.
 */
public final class SettlementsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View loading;

    public final SushiTextView tbSubtitle;

    public final SushiButton btnSelectDates;

    public final View hsvDateFilters;

    public final SwipeRefreshLayout swipeRefresh;

    public final ImageView ivBack;

    public final RecyclerView rvSettlements;

    public final SushiButton btnThisMonth;

    public final SushiButton btnLastMonth;

    public final SushiButton btnDownloadCsv;

    public final SushiTextView tbTitle;

    public final NoContentView ncv;

    public final View currentCycleTab;

    public final View previousCycleTab;

    public final View customDateTab;

    public SettlementsBinding(@NonNull FrameLayout rootView, View loading, SushiTextView tbSubtitle, SushiButton btnSelectDates, View hsvDateFilters, SwipeRefreshLayout swipeRefresh, ImageView ivBack, RecyclerView rvSettlements, SushiButton btnThisMonth, SushiButton btnLastMonth, SushiButton btnDownloadCsv, SushiTextView tbTitle, NoContentView ncv, View currentCycleTab, View previousCycleTab, View customDateTab) {
        this.rootView = rootView;
        this.loading = loading;
        this.tbSubtitle = tbSubtitle;
        this.btnSelectDates = btnSelectDates;
        this.hsvDateFilters = hsvDateFilters;
        this.swipeRefresh = swipeRefresh;
        this.ivBack = ivBack;
        this.rvSettlements = rvSettlements;
        this.btnThisMonth = btnThisMonth;
        this.btnLastMonth = btnLastMonth;
        this.btnDownloadCsv = btnDownloadCsv;
        this.tbTitle = tbTitle;
        this.ncv = ncv;
        this.currentCycleTab = currentCycleTab;
        this.previousCycleTab = previousCycleTab;
        this.customDateTab = customDateTab;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettlementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettlementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settlements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettlementsBinding bind(@NonNull View rootView) {
        View loading = rootView.findViewById(R.id.loading);
        SushiTextView tbSubtitle = rootView.findViewById(R.id.tbSubtitle);
        SushiButton btnSelectDates = rootView.findViewById(R.id.btnSelectDates);
        View hsvDateFilters = rootView.findViewById(R.id.hsvDateFilters);
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        ImageView ivBack = rootView.findViewById(R.id.ivBack);
        RecyclerView rvSettlements = rootView.findViewById(R.id.rvSettlements);
        SushiButton btnThisMonth = rootView.findViewById(R.id.btnThisMonth);
        SushiButton btnLastMonth = rootView.findViewById(R.id.btnLastMonth);
        SushiButton btnDownloadCsv = rootView.findViewById(R.id.btnDownloadCsv);
        SushiTextView tbTitle = rootView.findViewById(R.id.tbTitle);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        View currentCycleTab = rootView.findViewById(R.id.currentCycleTab);
        View previousCycleTab = rootView.findViewById(R.id.previousCycleTab);
        View customDateTab = rootView.findViewById(R.id.customDateTab);
        return new SettlementsBinding((FrameLayout) rootView, loading, tbSubtitle, btnSelectDates, hsvDateFilters, swipeRefresh, ivBack, rvSettlements, btnThisMonth, btnLastMonth, btnDownloadCsv, tbTitle, ncv, currentCycleTab, previousCycleTab, customDateTab);
    }
}
