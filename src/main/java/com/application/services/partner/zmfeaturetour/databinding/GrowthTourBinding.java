package com.application.services.partner.zmfeaturetour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the growth_tour layout; a view whose id the inflated layout lacks stays null.
 */
public final class GrowthTourBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View bottomTabs;

    public final ImageView tabIcon;

    public final View viewStepDetails;

    public final View contentView;

    public final View stepDetails;

    public final View menuAnchor;

    public final FrameLayout contentLayout;

    public GrowthTourBinding(@NonNull FrameLayout rootView, View bottomTabs, ImageView tabIcon, View viewStepDetails, View contentView, View stepDetails, View menuAnchor, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.bottomTabs = bottomTabs;
        this.tabIcon = tabIcon;
        this.viewStepDetails = viewStepDetails;
        this.contentView = contentView;
        this.stepDetails = stepDetails;
        this.menuAnchor = menuAnchor;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowthTourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowthTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.growth_tour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowthTourBinding bind(@NonNull View rootView) {
        View bottomTabs = rootView.findViewById(R.id.bottomTabs);
        ImageView tabIcon = rootView.findViewById(R.id.tabIcon);
        View viewStepDetails = rootView.findViewById(R.id.viewStepDetails);
        View contentView = rootView.findViewById(R.id.contentView);
        View stepDetails = rootView.findViewById(R.id.stepDetails);
        View menuAnchor = rootView.findViewById(R.id.menuAnchor);
        FrameLayout contentLayout = rootView.findViewById(R.id.contentLayout);
        return new GrowthTourBinding((FrameLayout) rootView, bottomTabs, tabIcon, viewStepDetails, contentView, stepDetails, menuAnchor, contentLayout);
    }
}
