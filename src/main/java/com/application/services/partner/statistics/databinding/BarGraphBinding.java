package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the bar_graph layout; a view whose id the inflated layout lacks stays null.
 */
public final class BarGraphBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageView imgNoOrders;

    public final View lineChart;

    public final View viewTipInfo;

    public final SushiTextView tvMessage;

    public final View tagLegend;

    public final View axisRight;

    public final View description;

    public final View legend;

    public final View xAxis;

    public final View axisLeft;

    public final View cardTipInfo;

    public final SushiTextView tvTipTitle;

    public final SushiTextView tvTipSubtitle;

    public final SushiButton btnTip;

    public final LinearLayout llTextList;

    public final SushiTextView tvTipMessage;

    public BarGraphBinding(@NonNull FrameLayout rootView, ImageView imgNoOrders, View lineChart, View viewTipInfo, SushiTextView tvMessage, View tagLegend, View axisRight, View description, View legend, View xAxis, View axisLeft, View cardTipInfo, SushiTextView tvTipTitle, SushiTextView tvTipSubtitle, SushiButton btnTip, LinearLayout llTextList, SushiTextView tvTipMessage) {
        this.rootView = rootView;
        this.imgNoOrders = imgNoOrders;
        this.lineChart = lineChart;
        this.viewTipInfo = viewTipInfo;
        this.tvMessage = tvMessage;
        this.tagLegend = tagLegend;
        this.axisRight = axisRight;
        this.description = description;
        this.legend = legend;
        this.xAxis = xAxis;
        this.axisLeft = axisLeft;
        this.cardTipInfo = cardTipInfo;
        this.tvTipTitle = tvTipTitle;
        this.tvTipSubtitle = tvTipSubtitle;
        this.btnTip = btnTip;
        this.llTextList = llTextList;
        this.tvTipMessage = tvTipMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The tip card's constraint container holding btnTip and llTextList, looked up in the layout. */
    @NonNull
    public ConstraintLayout getConstraintLayout() {
        return rootView.findViewById(R.id.constraintLayout);
    }

    @NonNull
    public static BarGraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bar_graph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarGraphBinding bind(@NonNull View rootView) {
        ImageView imgNoOrders = rootView.findViewById(R.id.imgNoOrders);
        View lineChart = rootView.findViewById(R.id.lineChart);
        View viewTipInfo = rootView.findViewById(R.id.viewTipInfo);
        SushiTextView tvMessage = rootView.findViewById(R.id.tvMessage);
        View tagLegend = rootView.findViewById(R.id.tagLegend);
        View axisRight = rootView.findViewById(R.id.axisRight);
        View description = rootView.findViewById(R.id.description);
        View legend = rootView.findViewById(R.id.legend);
        View xAxis = rootView.findViewById(R.id.xAxis);
        View axisLeft = rootView.findViewById(R.id.axisLeft);
        View cardTipInfo = rootView.findViewById(R.id.cardTipInfo);
        SushiTextView tvTipTitle = rootView.findViewById(R.id.tvTipTitle);
        SushiTextView tvTipSubtitle = rootView.findViewById(R.id.tvTipSubtitle);
        SushiButton btnTip = rootView.findViewById(R.id.btnTip);
        LinearLayout llTextList = rootView.findViewById(R.id.llTextList);
        SushiTextView tvTipMessage = rootView.findViewById(R.id.tvTipMessage);
        return new BarGraphBinding((FrameLayout) rootView, imgNoOrders, lineChart, viewTipInfo, tvMessage, tagLegend, axisRight, description, legend, xAxis, axisLeft, cardTipInfo, tvTipTitle, tvTipSubtitle, btnTip, llTextList, tvTipMessage);
    }
}
