package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

/**
 * View references of the fragment_dish_insights layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentDishInsightsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ProgressBar progressBar;

    public final Toolbar toolbarDishInsights;

    public final RecyclerView rv;

    public final View hapticView;

    public FragmentDishInsightsBinding(@NonNull FrameLayout rootView, ProgressBar progressBar, Toolbar toolbarDishInsights, RecyclerView rv, View hapticView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbarDishInsights = toolbarDishInsights;
        this.rv = rv;
        this.hapticView = hapticView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @Nullable
    public NoContentView getNcv() {
        return rootView.findViewById(R.id.ncv);
    }

    @NonNull
    public static FragmentDishInsightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDishInsightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dish_insights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDishInsightsBinding bind(@NonNull View rootView) {
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        Toolbar toolbarDishInsights = rootView.findViewById(R.id.toolbarDishInsights);
        RecyclerView rv = rootView.findViewById(R.id.rv);
        View hapticView = rootView.findViewById(R.id.hapticView);
        return new FragmentDishInsightsBinding((FrameLayout) rootView, progressBar, toolbarDishInsights, rv, hapticView);
    }
}
