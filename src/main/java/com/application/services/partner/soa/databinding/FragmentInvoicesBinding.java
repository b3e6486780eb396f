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
 * View references of the fragment_invoices layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentInvoicesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ProgressBar pbLoader;

    public final NoContentView ncv;

    public final TabLayout tabLayout;

    public final RecyclerView rvInvoices;

    public final Toolbar tbInvoices;

    public final ProgressBar progress;

    public final RecyclerView recyclerView;

    public final ProgressBar progressView;

    public final NoContentView noContentView;

    public FragmentInvoicesBinding(@NonNull FrameLayout rootView, ProgressBar pbLoader, NoContentView ncv, TabLayout tabLayout, RecyclerView rvInvoices, Toolbar tbInvoices, ProgressBar progress, RecyclerView recyclerView, ProgressBar progressView, NoContentView noContentView) {
        this.rootView = rootView;
        this.pbLoader = pbLoader;
        this.ncv = ncv;
        this.tabLayout = tabLayout;
        this.rvInvoices = rvInvoices;
        this.tbInvoices = tbInvoices;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_invoices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvoicesBinding bind(@NonNull View rootView) {
        ProgressBar pbLoader = rootView.findViewById(R.id.pbLoader);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        RecyclerView rvInvoices = rootView.findViewById(R.id.rvInvoices);
        Toolbar tbInvoices = rootView.findViewById(R.id.tbInvoices);
        ProgressBar progress = rootView.findViewById(R.id.progress);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        ProgressBar progressView = rootView.findViewById(R.id.progressView);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new FragmentInvoicesBinding((FrameLayout) rootView, pbLoader, ncv, tabLayout, rvInvoices, tbInvoices, progress, recyclerView, progressView, noContentView);
    }
}
