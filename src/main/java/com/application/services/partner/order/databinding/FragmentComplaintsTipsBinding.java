package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.tabs.TabLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_complaints_tips layout (the complaint tips screen).
 * headerView holds the tab strip, actionView the banner, and bodyView the tips list.
 */
public final class FragmentComplaintsTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout headerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout actionView;

    @NonNull
    public final SushiTextView tvBanner;

    @NonNull
    public final FrameLayout bodyView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final View footerView;

    @NonNull
    public final ProgressBar progressBar;

    public FragmentComplaintsTipsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull FrameLayout headerView, @NonNull TabLayout tabLayout,
            @NonNull FrameLayout actionView, @NonNull SushiTextView tvBanner,
            @NonNull FrameLayout bodyView, @NonNull RecyclerView listView,
            @NonNull View footerView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.headerView = headerView;
        this.tabLayout = tabLayout;
        this.actionView = actionView;
        this.tvBanner = tvBanner;
        this.bodyView = bodyView;
        this.listView = listView;
        this.footerView = footerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The screen's no-content view (shown by its state observer when the tips fail to load). */
    @Nullable
    public NoContentView getEmptyStateView() {
        return rootView.findViewById(R.id.emptyStateView);
    }

    @NonNull
    public static FragmentComplaintsTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentComplaintsTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_complaints_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentComplaintsTipsBinding bind(@NonNull View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        FrameLayout headerView = rootView.findViewById(R.id.headerView);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        FrameLayout actionView = rootView.findViewById(R.id.actionView);
        SushiTextView tvBanner = rootView.findViewById(R.id.tvBanner);
        FrameLayout bodyView = rootView.findViewById(R.id.bodyView);
        RecyclerView listView = rootView.findViewById(R.id.listView);
        View footerView = rootView.findViewById(R.id.footerView);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        return new FragmentComplaintsTipsBinding((LinearLayout) rootView, toolbar, headerView,
                tabLayout, actionView, tvBanner, bodyView, listView, footerView, progressBar);
    }
}
