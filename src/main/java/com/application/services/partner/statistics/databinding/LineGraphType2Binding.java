package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the line_graph_type2 layout; a view whose id the inflated layout lacks stays null.
 */
public final class LineGraphType2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View lineChart;

    public final SushiTextView title;

    public final SushiTextView subtitle1;

    public final SushiTextView subtitle2;

    public LineGraphType2Binding(@NonNull FrameLayout rootView, View lineChart, SushiTextView title, SushiTextView subtitle1, SushiTextView subtitle2) {
        this.rootView = rootView;
        this.lineChart = lineChart;
        this.title = title;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineGraphType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineGraphType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.line_graph_type2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineGraphType2Binding bind(@NonNull View rootView) {
        View lineChart = rootView.findViewById(R.id.lineChart);
        SushiTextView title = rootView.findViewById(R.id.title);
        SushiTextView subtitle1 = rootView.findViewById(R.id.subtitle1);
        SushiTextView subtitle2 = rootView.findViewById(R.id.subtitle2);
        return new LineGraphType2Binding((FrameLayout) rootView, lineChart, title, subtitle1, subtitle2);
    }
}
