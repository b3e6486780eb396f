package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_order_alerts layout (the new-order alerts sheet).
 */
public final class FragmentOrderAlertsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /** The coordinator that moves the sheet; drags on the aerobar are passed to it. */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout alertsSheet;

    @NonNull
    public final FrameLayout aerobar;

    @NonNull
    public final MaterialCardView aerobarCard;

    @NonNull
    public final SushiTextView aerobarTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressView;

    public FragmentOrderAlertsBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout alertsSheet,
            @NonNull FrameLayout aerobar, @NonNull MaterialCardView aerobarCard,
            @NonNull SushiTextView aerobarTitle, @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.coordinator = rootView;
        this.alertsSheet = alertsSheet;
        this.aerobar = aerobar;
        this.aerobarCard = aerobarCard;
        this.aerobarTitle = aerobarTitle;
        this.recyclerView = recyclerView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderAlertsBinding bind(@NonNull View rootView) {
        LinearLayout alertsSheet = rootView.findViewById(R.id.alertsSheet);
        FrameLayout aerobar = rootView.findViewById(R.id.aerobar);
        MaterialCardView aerobarCard = rootView.findViewById(R.id.aerobarCard);
        SushiTextView aerobarTitle = rootView.findViewById(R.id.aerobarTitle);
        RecyclerView recyclerView = rootView.findViewById(R.id.alertsList);
        ProgressBar progressView = rootView.findViewById(R.id.alertsProgress);
        return new FragmentOrderAlertsBinding((CoordinatorLayout) rootView, alertsSheet, aerobar, aerobarCard,
                aerobarTitle, recyclerView, progressView);
    }
}
