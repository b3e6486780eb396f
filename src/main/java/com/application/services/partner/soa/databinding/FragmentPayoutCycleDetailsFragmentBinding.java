package com.application.services.partner.soa.databinding;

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
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the fragment_payout_cycle_details_fragment layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentPayoutCycleDetailsFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View loading;

    public final Toolbar tbPayoutCycleDetails;

    public final RecyclerView rvPayoutCycleDetails;

    public final LinearLayout llButtonContainer;

    public final SushiButton btnPrimary;

    public final SushiButton btnSecondary;

    public final View loadingView;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    public final FrameLayout contentLayout;

    public final NoContentView noContentView;

    public FragmentPayoutCycleDetailsFragmentBinding(@NonNull FrameLayout rootView, View loading, Toolbar tbPayoutCycleDetails, RecyclerView rvPayoutCycleDetails, LinearLayout llButtonContainer, SushiButton btnPrimary, SushiButton btnSecondary, View loadingView, ProgressBar progressBar, Toolbar toolbar, FrameLayout contentLayout, NoContentView noContentView) {
        this.rootView = rootView;
        this.loading = loading;
        this.tbPayoutCycleDetails = tbPayoutCycleDetails;
        this.rvPayoutCycleDetails = rvPayoutCycleDetails;
        this.llButtonContainer = llButtonContainer;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayoutCycleDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayoutCycleDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payout_cycle_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayoutCycleDetailsFragmentBinding bind(@NonNull View rootView) {
        View loading = rootView.findViewById(R.id.loading);
        Toolbar tbPayoutCycleDetails = rootView.findViewById(R.id.tbPayoutCycleDetails);
        RecyclerView rvPayoutCycleDetails = rootView.findViewById(R.id.rvPayoutCycleDetails);
        LinearLayout llButtonContainer = rootView.findViewById(R.id.llButtonContainer);
        SushiButton btnPrimary = rootView.findViewById(R.id.btnPrimary);
        SushiButton btnSecondary = rootView.findViewById(R.id.btnSecondary);
        View loadingView = rootView.findViewById(R.id.loadingView);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        FrameLayout contentLayout = rootView.findViewById(R.id.contentLayout);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new FragmentPayoutCycleDetailsFragmentBinding((FrameLayout) rootView, loading, tbPayoutCycleDetails, rvPayoutCycleDetails, llButtonContainer, btnPrimary, btnSecondary, loadingView, progressBar, toolbar, contentLayout, noContentView);
    }
}
