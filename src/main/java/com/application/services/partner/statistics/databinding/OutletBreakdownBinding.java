package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

/**
 * View references of the fragment_reporting_outlet_breakdown layout; a view whose id the inflated layout lacks stays null.
 */
public final class OutletBreakdownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final Toolbar tbReportingOutletBreakdown;

    public final ProgressBar pbReportingOutletBreakdown;

    public final SushiTextView tvTitle;

    public final SushiTextView tvSubtitle;

    public final RecyclerView rvOutletBreakdown;

    public final ConstraintLayout clGroup;

    public final SushiTextView tvTitle2;

    public final SushiTextView tvSubtitle2;

    public final FrameLayout contentContainer;

    public final NoContentView noContentView;

    public OutletBreakdownBinding(@NonNull ConstraintLayout rootView, Toolbar tbReportingOutletBreakdown, ProgressBar pbReportingOutletBreakdown, SushiTextView tvTitle, SushiTextView tvSubtitle, RecyclerView rvOutletBreakdown, ConstraintLayout clGroup, SushiTextView tvTitle2, SushiTextView tvSubtitle2, FrameLayout contentContainer, NoContentView noContentView) {
        this.rootView = rootView;
        this.tbReportingOutletBreakdown = tbReportingOutletBreakdown;
        this.pbReportingOutletBreakdown = pbReportingOutletBreakdown;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.rvOutletBreakdown = rvOutletBreakdown;
        this.clGroup = clGroup;
        this.tvTitle2 = tvTitle2;
        this.tvSubtitle2 = tvSubtitle2;
        this.contentContainer = contentContainer;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OutletBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutletBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reporting_outlet_breakdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OutletBreakdownBinding bind(@NonNull View rootView) {
        Toolbar tbReportingOutletBreakdown = rootView.findViewById(R.id.tbReportingOutletBreakdown);
        ProgressBar pbReportingOutletBreakdown = rootView.findViewById(R.id.pbReportingOutletBreakdown);
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        SushiTextView tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        RecyclerView rvOutletBreakdown = rootView.findViewById(R.id.rvOutletBreakdown);
        ConstraintLayout clGroup = rootView.findViewById(R.id.clGroup);
        SushiTextView tvTitle2 = rootView.findViewById(R.id.tvTitle2);
        SushiTextView tvSubtitle2 = rootView.findViewById(R.id.tvSubtitle2);
        FrameLayout contentContainer = rootView.findViewById(R.id.contentContainer);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new OutletBreakdownBinding((ConstraintLayout) rootView, tbReportingOutletBreakdown, pbReportingOutletBreakdown, tvTitle, tvSubtitle, rvOutletBreakdown, clGroup, tvTitle2, tvSubtitle2, contentContainer, noContentView);
    }
}
