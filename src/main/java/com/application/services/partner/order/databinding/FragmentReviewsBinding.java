package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.databinding.FilterChipBinding;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_reviews layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentReviewsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final SushiTextView fabScrollToTop;

    public final RecyclerView rvReviews;

    public final Toolbar toolbar;

    public final SushiButton btnSelectDate;

    public final FilterChipBinding brandFilter;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final View filterSelections;

    public final ReviewsStickyHeaderBinding stickyHeader;

    public final View clearFilter;

    public final View filterGroup;

    public final NoContentView noContentView;

    public FragmentReviewsBinding(@NonNull ConstraintLayout rootView, SushiTextView fabScrollToTop, RecyclerView rvReviews, Toolbar toolbar, SushiButton btnSelectDate, FilterChipBinding brandFilter, SwipeRefreshLayout swipeRefreshLayout, View filterSelections, ReviewsStickyHeaderBinding stickyHeader, View clearFilter, View filterGroup, NoContentView noContentView) {
        this.rootView = rootView;
        this.fabScrollToTop = fabScrollToTop;
        this.rvReviews = rvReviews;
        this.toolbar = toolbar;
        this.btnSelectDate = btnSelectDate;
        this.brandFilter = brandFilter;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.filterSelections = filterSelections;
        this.stickyHeader = stickyHeader;
        this.clearFilter = clearFilter;
        this.filterGroup = filterGroup;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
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
        SushiTextView fabScrollToTop = rootView.findViewById(R.id.fabScrollToTop);
        RecyclerView rvReviews = rootView.findViewById(R.id.rvReviews);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        SushiButton btnSelectDate = rootView.findViewById(R.id.btnSelectDate);
        FilterChipBinding brandFilter = FilterChipBinding.bind(rootView.findViewById(R.id.brandFilter));
        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        View filterSelections = rootView.findViewById(R.id.filterSelections);
        ReviewsStickyHeaderBinding stickyHeader = ReviewsStickyHeaderBinding.bind(rootView.findViewById(R.id.stickyHeader));
        View clearFilter = rootView.findViewById(R.id.clearFilter);
        View filterGroup = rootView.findViewById(R.id.filterGroup);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new FragmentReviewsBinding((ConstraintLayout) rootView, fabScrollToTop, rvReviews, toolbar, btnSelectDate, brandFilter, swipeRefreshLayout, filterSelections, stickyHeader, clearFilter, filterGroup, noContentView);
    }
}
