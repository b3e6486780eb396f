package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_reviews layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentReviewsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View fabScrollToTop;

    public final RecyclerView rvReviews;

    public final Toolbar toolbar;

    public final SushiButton btnSelectDate;

    public final View brandFilter;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final View filterSelections;

    public final SushiTextView stickyHeader;

    public final NoContentView noContentView;

    public FragmentReviewsBinding(@NonNull FrameLayout rootView, View fabScrollToTop, RecyclerView rvReviews, Toolbar toolbar, SushiButton btnSelectDate, View brandFilter, SwipeRefreshLayout swipeRefreshLayout, View filterSelections, SushiTextView stickyHeader, NoContentView noContentView) {
        this.rootView = rootView;
        this.fabScrollToTop = fabScrollToTop;
        this.rvReviews = rvReviews;
        this.toolbar = toolbar;
        this.btnSelectDate = btnSelectDate;
        this.brandFilter = brandFilter;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.filterSelections = filterSelections;
        this.stickyHeader = stickyHeader;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewsBinding bind(@NonNull View rootView) {
        View fabScrollToTop = rootView.findViewById(R.id.fabScrollToTop);
        RecyclerView rvReviews = rootView.findViewById(R.id.rvReviews);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        SushiButton btnSelectDate = rootView.findViewById(R.id.btnSelectDate);
        View brandFilter = rootView.findViewById(R.id.brandFilter);
        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        View filterSelections = rootView.findViewById(R.id.filterSelections);
        SushiTextView stickyHeader = rootView.findViewById(R.id.stickyHeader);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new FragmentReviewsBinding((FrameLayout) rootView, fabScrollToTop, rvReviews, toolbar, btnSelectDate, brandFilter, swipeRefreshLayout, filterSelections, stickyHeader, noContentView);
    }
}
