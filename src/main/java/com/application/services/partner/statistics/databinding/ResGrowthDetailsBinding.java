package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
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

    public final AppBarLayout appBarLayout;

    public final ConstraintLayout clStepCompletion;

    public final ProgressBar progressBar;

    public final SushiTextView tvTitle;

    public final SushiTextView tvSubtitle;

    public final ProgressStepsBinding rlProgressView;

    public final FrameLayout cardMetricDetailLayout;

    public final LottieAnimationView lottieView;

    public final View containerView;

    public final SushiTextView countLabel;

    public final SushiTextView clearView;

    public final RecyclerView list;

    public final NoContentView noContentView;

    // The analytics header and bottom card texts (AnalyticsStateCollector); looked up by bind().
    public View headerGroup;

    public SushiTextView headerTitle;

    public SushiTextView headerRightText;

    public SushiTextView bottomTitle;

    public SushiTextView bottomSubtitle;

    public View separator;

    // The step completion banner's text and button (TipsDataRenderer); looked up by bind().
    public SushiTextView tvStepText;

    public SushiButton btnPositive;

    /** The pull-to-refresh layout under the name the state collector reads. */
    public SwipeRefreshLayout getRefresh() {
        return swipeRefresh;
    }

    /** The bottom container: the header's bottom card. */
    public FrameLayout getBottomCard() {
        return bottomContainer;
    }

    public SushiButton getBottomLeftButton() {
        return bottomContainerLeftButton;
    }

    public SushiButton getBottomRightButton() {
        return bottomContainerRightButton;
    }

    public ResGrowthDetailsBinding(@NonNull FrameLayout rootView, RecyclerView rvAnalytics, SwipeRefreshLayout swipeRefresh, SushiButton bottomContainerLeftButton, SushiButton bottomContainerRightButton, FrameLayout bottomContainer, Toolbar toolbar, NoContentView ncv, AppBarLayout appBarLayout, ConstraintLayout clStepCompletion, ProgressBar progressBar, SushiTextView tvTitle, SushiTextView tvSubtitle, ProgressStepsBinding rlProgressView, FrameLayout cardMetricDetailLayout, LottieAnimationView lottieView, View containerView, SushiTextView countLabel, SushiTextView clearView, RecyclerView list, NoContentView noContentView) {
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

    /** The growth actions list (list), under the name the growth details screen reads. */
    public RecyclerView getRecyclerView() {
        return list;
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
        AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
        ConstraintLayout clStepCompletion = rootView.findViewById(R.id.clStepCompletion);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        SushiTextView tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        ProgressStepsBinding rlProgressView = ProgressStepsBinding.bind(rootView.findViewById(R.id.rlProgressView));
        FrameLayout cardMetricDetailLayout = rootView.findViewById(R.id.cardMetricDetailLayout);
        LottieAnimationView lottieView = rootView.findViewById(R.id.lottieView);
        View containerView = rootView.findViewById(R.id.containerView);
        SushiTextView countLabel = rootView.findViewById(R.id.countLabel);
        SushiTextView clearView = rootView.findViewById(R.id.clearView);
        RecyclerView list = rootView.findViewById(R.id.list);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        ResGrowthDetailsBinding binding = new ResGrowthDetailsBinding((FrameLayout) rootView, rvAnalytics, swipeRefresh, bottomContainerLeftButton, bottomContainerRightButton, bottomContainer, toolbar, ncv, appBarLayout, clStepCompletion, progressBar, tvTitle, tvSubtitle, rlProgressView, cardMetricDetailLayout, lottieView, containerView, countLabel, clearView, list, noContentView);
        binding.headerGroup = rootView.findViewById(R.id.headerGroup);
        binding.tvStepText = rootView.findViewById(R.id.tvStepText);
        binding.btnPositive = rootView.findViewById(R.id.btnPositive);
        binding.headerTitle = rootView.findViewById(R.id.headerTitle);
        binding.headerRightText = rootView.findViewById(R.id.headerRightText);
        binding.bottomTitle = rootView.findViewById(R.id.bottomTitle);
        binding.bottomSubtitle = rootView.findViewById(R.id.bottomSubtitle);
        binding.separator = rootView.findViewById(R.id.separator);
        return binding;
    }
}
