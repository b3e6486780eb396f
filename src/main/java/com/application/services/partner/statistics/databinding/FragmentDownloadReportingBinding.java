package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the fragment_download_reporting layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentDownloadReportingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public final RecyclerView rv;

    public final SushiButton actionButton;

    /** The page's progress view (R.id.loader), shown while the state is loading. */
    public View loader;

    public FragmentDownloadReportingBinding(@NonNull ConstraintLayout rootView, Toolbar toolbar, RecyclerView rv, SushiButton actionButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rv = rv;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadReportingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadReportingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_download_reporting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadReportingBinding bind(@NonNull View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        RecyclerView rv = rootView.findViewById(R.id.rv);
        SushiButton actionButton = rootView.findViewById(R.id.actionButton);
        FragmentDownloadReportingBinding binding = new FragmentDownloadReportingBinding((ConstraintLayout) rootView, toolbar, rv, actionButton);
        binding.loader = rootView.findViewById(R.id.loader);
        return binding;
    }
}
