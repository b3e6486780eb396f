package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_analytics_fragment layout; a view whose id the inflated layout lacks stays null.
 */
public final class ResGrowthDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView rvAnalytics;

    public final SwipeRefreshLayout swipeRefresh;

    public final SushiButton bottomContainerLeftButton;

    public final SushiButton bottomContainerRightButton;

    public final FrameLayout bottomContainer;

    public final Toolbar toolbar;

    public final NoContentView ncv;

    public final FrameLayout appBarLayout;

    public final ConstraintLayout clStepCompletion;

    public final ProgressBar progressBar;

    public final SushiTextView tvTitle;

    public final SushiTextView tvSubtitle;

    public final View rlProgressView;

    public final FrameLayout cardMetricDetailLayout;

    public final View lottieView;

    public final View containerView;

    public final SushiTextView countLabel;

    public final SushiTextView clearView;

    public final View list;

    public final NoContentView noContentView;

    public ResGrowthDetailsBinding(@NonNull FrameLayout rootView, RecyclerView rvAnalytics, SwipeRefreshLayout swipeRefresh, SushiButton bottomContainerLeftButton, SushiButton bottomContainerRightButton, FrameLayout bottomContainer, Toolbar toolbar, NoContentView ncv, FrameLayout appBarLayout, ConstraintLayout clStepCompletion, ProgressBar progressBar, SushiTextView tvTitle, SushiTextView tvSubtitle, View rlProgressView, FrameLayout cardMetricDetailLayout, View lottieView, View containerView, SushiTextView countLabel, SushiTextView clearView, View list, NoContentView noContentView) {
        this.rootView = rootView;
        this.rvAnalytics = rvAnalytics;
        this.swipeRefresh = swipeRefresh;
        this.bottomContainerLeftButton = bottomContainerLeftButton;
        this.bottomContainerRightButton = bottomContainerRightButton;
        this.bottomContainer = bottomContainer;
        this.toolbar = toolbar;
        this.ncv = ncv;
        this.appBarLayout = appBarLayout;
        this.clStepCompletion = clStepCompletion;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.rlProgressView = rlProgressView;
        this.cardMetricDetailLayout = cardMetricDetailLayout;
        this.lottieView = lottieView;
        this.containerView = containerView;
        this.countLabel = countLabel;
        this.clearView = clearView;
        this.list = list;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResGrowthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResGrowthDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_analytics_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResGrowthDetailsBinding bind(@NonNull View rootView) {
        RecyclerView rvAnalytics = rootView.findViewById(R.id.rvAnalytics);
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        SushiButton bottomContainerLeftButton = rootView.findViewById(R.id.bottomContainerLeftButton);
        SushiButton bottomContainerRightButton = rootView.findViewById(R.id.bottomContainerRightButton);
        FrameLayout bottomContainer = rootView.findViewById(R.id.bottomContainer);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        FrameLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
        ConstraintLayout clStepCompletion = rootView.findViewById(R.id.clStepCompletion);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        SushiTextView tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        View rlProgressView = rootView.findViewById(R.id.rlProgressView);
        FrameLayout cardMetricDetailLayout = rootView.findViewById(R.id.cardMetricDetailLayout);
        View lottieView = rootView.findViewById(R.id.lottieView);
        View containerView = rootView.findViewById(R.id.containerView);
        SushiTextView countLabel = rootView.findViewById(R.id.countLabel);
        SushiTextView clearView = rootView.findViewById(R.id.clearView);
        View list = rootView.findViewById(R.id.list);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new ResGrowthDetailsBinding((FrameLayout) rootView, rvAnalytics, swipeRefresh, bottomContainerLeftButton, bottomContainerRightButton, bottomContainer, toolbar, ncv, appBarLayout, clStepCompletion, progressBar, tvTitle, tvSubtitle, rlProgressView, cardMetricDetailLayout, lottieView, containerView, countLabel, clearView, list, noContentView);
    }
}
