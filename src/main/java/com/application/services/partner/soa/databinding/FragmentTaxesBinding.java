package com.application.services.partner.soa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.tabs.TabLayout;

/**
 * View references of the fragment_taxes layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentTaxesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ProgressBar pbLoader;

    public final NoContentView ncv;

    public final TabLayout tabLayout;

    public final RecyclerView rvTaxes;

    public final Toolbar tbTaxes;

    public final View loadingView;

    public final ProgressBar progressView;

    public final NoContentView noContentView;

    public final RecyclerView recyclerView;

    public FragmentTaxesBinding(@NonNull FrameLayout rootView, ProgressBar pbLoader, NoContentView ncv, TabLayout tabLayout, RecyclerView rvTaxes, Toolbar tbTaxes, View loadingView, ProgressBar progressView, NoContentView noContentView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.pbLoader = pbLoader;
        this.ncv = ncv;
        this.tabLayout = tabLayout;
        this.rvTaxes = rvTaxes;
        this.tbTaxes = tbTaxes;
        this.loadingView = loadingView;
        this.progressView = progressView;
        this.noContentView = noContentView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaxesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaxesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_taxes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaxesBinding bind(@NonNull View rootView) {
        ProgressBar pbLoader = rootView.findViewById(R.id.pbLoader);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        RecyclerView rvTaxes = rootView.findViewById(R.id.rvTaxes);
        Toolbar tbTaxes = rootView.findViewById(R.id.tbTaxes);
        View loadingView = rootView.findViewById(R.id.loadingView);
        ProgressBar progressView = rootView.findViewById(R.id.progressView);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        return new FragmentTaxesBinding((FrameLayout) rootView, pbLoader, ncv, tabLayout, rvTaxes, tbTaxes, loadingView, progressView, noContentView, recyclerView);
    }
}
