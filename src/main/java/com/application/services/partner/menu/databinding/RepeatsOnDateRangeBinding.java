package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the repeats_on_date_range layout (the "repeats on" row's date range: from, to and the clear icon).
 */
public final class RepeatsOnDateRangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final Button fromTime;

    public final Button toTime;

    public final TextView tvDeleteIcon;

    public RepeatsOnDateRangeBinding(@NonNull LinearLayout rootView, Button fromTime, Button toTime, TextView tvDeleteIcon) {
        this.rootView = rootView;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.tvDeleteIcon = tvDeleteIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RepeatsOnDateRangeBinding bind(@NonNull View rootView) {
        Button fromTime = rootView.findViewById(R.id.fromTime);
        Button toTime = rootView.findViewById(R.id.toTime);
        TextView tvDeleteIcon = rootView.findViewById(R.id.tvDeleteIcon);
        return new RepeatsOnDateRangeBinding((LinearLayout) rootView, fromTime, toTime, tvDeleteIcon);
    }
}
