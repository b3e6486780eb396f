package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

/**
 * View references of the res_status_fragment layout; a view whose id the inflated layout lacks stays null.
 */
public final class ResStatusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public final View loaderView;

    public final NoContentView noContentView;

    public final FrameLayout headerContainer;

    public final FrameLayout footerContainer;

    public ResStatusBinding(@NonNull FrameLayout rootView, RecyclerView recyclerView, ProgressBar progressBar, View loaderView, NoContentView noContentView, FrameLayout headerContainer, FrameLayout footerContainer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.loaderView = loaderView;
        this.noContentView = noContentView;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.res_status_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResStatusBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        View loaderView = rootView.findViewById(R.id.loaderView);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        FrameLayout headerContainer = rootView.findViewById(R.id.headerContainer);
        FrameLayout footerContainer = rootView.findViewById(R.id.footerContainer);
        return new ResStatusBinding((FrameLayout) rootView, recyclerView, progressBar, loaderView, noContentView, headerContainer, footerContainer);
    }
}
