package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View references of the search_location layout; a view whose id the inflated layout lacks stays null.
 */
public final class SearchLocationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ProgressBar progressBar;

    public final RecyclerView rvSnippets;

    public final View currentLocation;

    public final Toolbar toolbar;

    public final View searchLocation;

    public final ImageView ivClose;

    public final View emptyView;

    public final RecyclerView rvIssueCategories;

    public final NestedScrollView scrollView;

    public final TextInputEditText etSearchInput;

    public final NestedScrollView scrollOperatingHours;

    public SearchLocationBinding(@NonNull FrameLayout rootView, ProgressBar progressBar, RecyclerView rvSnippets, View currentLocation, Toolbar toolbar, View searchLocation, ImageView ivClose, View emptyView, RecyclerView rvIssueCategories, NestedScrollView scrollView, TextInputEditText etSearchInput, NestedScrollView scrollOperatingHours) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvSnippets = rvSnippets;
        this.currentLocation = currentLocation;
        this.toolbar = toolbar;
        this.searchLocation = searchLocation;
        this.ivClose = ivClose;
        this.emptyView = emptyView;
        this.rvIssueCategories = rvIssueCategories;
        this.scrollView = scrollView;
        this.etSearchInput = etSearchInput;
        this.scrollOperatingHours = scrollOperatingHours;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchLocationBinding bind(@NonNull View rootView) {
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        RecyclerView rvSnippets = rootView.findViewById(R.id.rvSnippets);
        View currentLocation = rootView.findViewById(R.id.currentLocation);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        View searchLocation = rootView.findViewById(R.id.searchLocation);
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        View emptyView = rootView.findViewById(R.id.emptyView);
        RecyclerView rvIssueCategories = rootView.findViewById(R.id.rvIssueCategories);
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
        TextInputEditText etSearchInput = rootView.findViewById(R.id.etSearchInput);
        NestedScrollView scrollOperatingHours = rootView.findViewById(R.id.scrollOperatingHours);
        return new SearchLocationBinding((FrameLayout) rootView, progressBar, rvSnippets, currentLocation, toolbar, searchLocation, ivClose, emptyView, rvIssueCategories, scrollView, etSearchInput, scrollOperatingHours);
    }
}
