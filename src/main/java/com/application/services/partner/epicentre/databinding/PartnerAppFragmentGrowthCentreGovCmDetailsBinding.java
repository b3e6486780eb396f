package com.application.services.partner.epicentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

/**
 * View references of the partner_app_fragment_growth_centre_gov_cm_details layout; a view whose id the inflated layout lacks stays null.
 */
public final class PartnerAppFragmentGrowthCentreGovCmDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final NoContentView noContentView;

    public PartnerAppFragmentGrowthCentreGovCmDetailsBinding(@NonNull FrameLayout rootView, NoContentView noContentView) {
        this.rootView = rootView;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartnerAppFragmentGrowthCentreGovCmDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartnerAppFragmentGrowthCentreGovCmDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.partner_app_fragment_growth_centre_gov_cm_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartnerAppFragmentGrowthCentreGovCmDetailsBinding bind(@NonNull View rootView) {
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new PartnerAppFragmentGrowthCentreGovCmDetailsBinding((FrameLayout) rootView, noContentView);
    }
}
