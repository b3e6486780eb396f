package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the bar_graph_type_1 layout; a view whose id the inflated layout lacks stays null.
 */
public final class SegmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final FrameLayout mainContainer;

    public final SushiTextView title;

    public final SushiTextView subtitle1;

    public final SushiTextView subtitle2;

    public final SushiTextView subtitle3;

    public final View rightSeparator;

    public final LinearLayout barGraphContainer;

    public SegmentBinding(@NonNull FrameLayout rootView, FrameLayout mainContainer, SushiTextView title, SushiTextView subtitle1, SushiTextView subtitle2, SushiTextView subtitle3, View rightSeparator, LinearLayout barGraphContainer) {
        this.rootView = rootView;
        this.mainContainer = mainContainer;
        this.title = title;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.subtitle3 = subtitle3;
        this.rightSeparator = rightSeparator;
        this.barGraphContainer = barGraphContainer;
    }

    /** The bar graph's container, which the bar segments are added to. */
    public LinearLayout getContainer() {
        return barGraphContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bar_graph_type_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SegmentBinding bind(@NonNull View rootView) {
        FrameLayout mainContainer = rootView.findViewById(R.id.mainContainer);
        SushiTextView title = rootView.findViewById(R.id.title);
        SushiTextView subtitle1 = rootView.findViewById(R.id.subtitle1);
        SushiTextView subtitle2 = rootView.findViewById(R.id.subtitle2);
        SushiTextView subtitle3 = rootView.findViewById(R.id.subtitle3);
        View rightSeparator = rootView.findViewById(R.id.rightSeparator);
        LinearLayout barGraphContainer = rootView.findViewById(R.id.barGraphContainer);
        return new SegmentBinding((FrameLayout) rootView, mainContainer, title, subtitle1, subtitle2, subtitle3, rightSeparator, barGraphContainer);
    }
}
