package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the bottom_sheet_reporting_time_period layout; a view whose id the inflated layout lacks stays null.
 */
public final class ReportingTimePeriodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ImageView ivClose;

    public final RecyclerView rvTimePeriod;

    public final SushiButton btnContinue;

    public ReportingTimePeriodBinding(@NonNull ConstraintLayout rootView, ImageView ivClose, RecyclerView rvTimePeriod, SushiButton btnContinue) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvTimePeriod = rvTimePeriod;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportingTimePeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportingTimePeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_reporting_time_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportingTimePeriodBinding bind(@NonNull View rootView) {
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        RecyclerView rvTimePeriod = rootView.findViewById(R.id.rvTimePeriod);
        SushiButton btnContinue = rootView.findViewById(R.id.btnContinue);
        return new ReportingTimePeriodBinding((ConstraintLayout) rootView, ivClose, rvTimePeriod, btnContinue);
    }
}
