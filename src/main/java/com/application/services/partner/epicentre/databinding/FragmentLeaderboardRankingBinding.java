package com.application.services.partner.epicentre.databinding;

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
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_leaderboard_ranking layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentLeaderboardRankingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final Toolbar toolbar;

    public final RecyclerView rvLeaderboardRanking;

    public final SwipeRefreshLayout swipeRefresh;

    public final SushiTextView bottomContainerTitle;

    public final SushiTextView bottomContainerSubtitle;

    public final SushiButton bottomContainerRightButton;

    public final RecyclerView recyclerView;

    public FragmentLeaderboardRankingBinding(@NonNull FrameLayout rootView, Toolbar toolbar, RecyclerView rvLeaderboardRanking, SwipeRefreshLayout swipeRefresh, SushiTextView bottomContainerTitle, SushiTextView bottomContainerSubtitle, SushiButton bottomContainerRightButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rvLeaderboardRanking = rvLeaderboardRanking;
        this.swipeRefresh = swipeRefresh;
        this.bottomContainerTitle = bottomContainerTitle;
        this.bottomContainerSubtitle = bottomContainerSubtitle;
        this.bottomContainerRightButton = bottomContainerRightButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLeaderboardRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLeaderboardRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_leaderboard_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The container of the bottom header (title, subtitle, right button); null when absent. */
    @Nullable
    public View getBottomContainer() {
        return rootView.findViewById(R.id.bottomContainer);
    }

    @NonNull
    public static FragmentLeaderboardRankingBinding bind(@NonNull View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        RecyclerView rvLeaderboardRanking = rootView.findViewById(R.id.rvLeaderboardRanking);
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        SushiTextView bottomContainerTitle = rootView.findViewById(R.id.bottomContainerTitle);
        SushiTextView bottomContainerSubtitle = rootView.findViewById(R.id.bottomContainerSubtitle);
        SushiButton bottomContainerRightButton = rootView.findViewById(R.id.bottomContainerRightButton);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        return new FragmentLeaderboardRankingBinding((FrameLayout) rootView, toolbar, rvLeaderboardRanking, swipeRefresh, bottomContainerTitle, bottomContainerSubtitle, bottomContainerRightButton, recyclerView);
    }
}
