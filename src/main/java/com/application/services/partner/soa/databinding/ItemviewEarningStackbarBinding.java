package com.application.services.partner.soa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * View references of the itemview_earning_stackbar layout (the statements' earnings graph): the stacked bar chart.
 */
public final class ItemviewEarningStackbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final BarChart stackedBarChart;

    public ItemviewEarningStackbarBinding(@NonNull FrameLayout rootView, BarChart stackedBarChart) {
        this.rootView = rootView;
        this.stackedBarChart = stackedBarChart;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemviewEarningStackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.itemview_earning_stackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemviewEarningStackbarBinding bind(@NonNull View rootView) {
        BarChart stackedBarChart = rootView.findViewById(R.id.stackedBarChart);
        return new ItemviewEarningStackbarBinding((FrameLayout) rootView, stackedBarChart);
    }
}
