package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the fragment_reporting layout; a view whose id the inflated layout lacks stays null.
 */
public final class ReportingLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ConstraintLayout clRoot;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView rvReporting;

    public final NoContentView ncv;

    public final ExtendedFloatingActionButton extendedFab;

    public final SushiTextView tvHeader;

    public final ConstraintLayout clGroup;

    public final SushiTextView tvTitle2;

    public final SushiTextView tvTitle3;

    public final SushiTextView tvSubtitle2;

    public ReportingLayoutBinding(@NonNull ConstraintLayout rootView, ConstraintLayout clRoot, SwipeRefreshLayout swipeRefresh, RecyclerView rvReporting, NoContentView ncv, ExtendedFloatingActionButton extendedFab, SushiTextView tvHeader, ConstraintLayout clGroup, SushiTextView tvTitle2, SushiTextView tvTitle3, SushiTextView tvSubtitle2) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.swipeRefresh = swipeRefresh;
        this.rvReporting = rvReporting;
        this.ncv = ncv;
        this.extendedFab = extendedFab;
        this.tvHeader = tvHeader;
        this.clGroup = clGroup;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvSubtitle2 = tvSubtitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The screen's floating action button (extendedFab), under the name the padding runnable reads. */
    public ExtendedFloatingActionButton getFab() {
        return extendedFab;
    }

    /** The list that keeps room below it for the floating button (rvReporting). */
    public RecyclerView getPaddedView() {
        return rvReporting;
    }

    @NonNull
    public static ReportingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reporting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportingLayoutBinding bind(@NonNull View rootView) {
        ConstraintLayout clRoot = rootView.findViewById(R.id.clRoot);
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        RecyclerView rvReporting = rootView.findViewById(R.id.rvReporting);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        ExtendedFloatingActionButton extendedFab = rootView.findViewById(R.id.extendedFab);
        SushiTextView tvHeader = rootView.findViewById(R.id.tvHeader);
        ConstraintLayout clGroup = rootView.findViewById(R.id.clGroup);
        SushiTextView tvTitle2 = rootView.findViewById(R.id.tvTitle2);
        SushiTextView tvTitle3 = rootView.findViewById(R.id.tvTitle3);
        SushiTextView tvSubtitle2 = rootView.findViewById(R.id.tvSubtitle2);
        return new ReportingLayoutBinding((ConstraintLayout) rootView, clRoot, swipeRefresh, rvReporting, ncv, extendedFab, tvHeader, clGroup, tvTitle2, tvTitle3, tvSubtitle2);
    }
}
