package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the repeats_on_weekdays layout (the edit-timings "repeats on" row: title, weekday grid, date range).
 */
public final class RepeatsOnWeekdaysBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final TextView tvSelectedDaysTitle;

    public final RecyclerView rvDaysList;

    public final RepeatsOnDateRangeBinding visibleSlot;

    public RepeatsOnWeekdaysBinding(@NonNull LinearLayout rootView, TextView tvSelectedDaysTitle, RecyclerView rvDaysList, RepeatsOnDateRangeBinding visibleSlot) {
        this.rootView = rootView;
        this.tvSelectedDaysTitle = tvSelectedDaysTitle;
        this.rvDaysList = rvDaysList;
        this.visibleSlot = visibleSlot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RepeatsOnWeekdaysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RepeatsOnWeekdaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.repeats_on_weekdays, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RepeatsOnWeekdaysBinding bind(@NonNull View rootView) {
        TextView tvSelectedDaysTitle = rootView.findViewById(R.id.tvSelectedDaysTitle);
        RecyclerView rvDaysList = rootView.findViewById(R.id.rvDaysList);
        RepeatsOnDateRangeBinding visibleSlot = RepeatsOnDateRangeBinding.bind(rootView.findViewById(R.id.visibleSlot));
        return new RepeatsOnWeekdaysBinding((LinearLayout) rootView, tvSelectedDaysTitle, rvDaysList, visibleSlot);
    }
}
