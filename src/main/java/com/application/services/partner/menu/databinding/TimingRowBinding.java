package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the timing_row layout; a view whose id the inflated layout lacks stays null.
 */
public final class TimingRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public TimingRowBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimingRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.timing_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimingRowBinding bind(@NonNull View rootView) {
        return new TimingRowBinding((FrameLayout) rootView);
    }
    @NonNull
    public TextView getTvServiceTypeName() {
        return rootView.findViewById(R.id.tvServiceTypeName);
    }

    @NonNull
    public TextView getTvDaysText() {
        return rootView.findViewById(R.id.tvDaysText);
    }

    @NonNull
    public TextView getTvTimeSlotsTitle() {
        return rootView.findViewById(R.id.tvTimeSlotsTitle);
    }

    @NonNull
    public TextView getTvTimeSlots() {
        return rootView.findViewById(R.id.tvTimeSlots);
    }

    @NonNull
    public LinearLayout getLlAvailableFrom() {
        return rootView.findViewById(R.id.llAvailableFrom);
    }

    @NonNull
    public TextView getTvDate() {
        return rootView.findViewById(R.id.tvDate);
    }

    @NonNull
    public TextView getTvEdit() {
        return rootView.findViewById(R.id.tvEdit);
    }
}
