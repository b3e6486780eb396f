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
 * View references of the partner_app_fragment_lead_list_details_tab layout; a view whose id the inflated layout lacks stays null.
 */
public final class PartnerAppFragmentLeadListDetailsTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final NoContentView noContentView;

    public PartnerAppFragmentLeadListDetailsTabBinding(@NonNull FrameLayout rootView, NoContentView noContentView) {
        this.rootView = rootView;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartnerAppFragmentLeadListDetailsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartnerAppFragmentLeadListDetailsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.partner_app_fragment_lead_list_details_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartnerAppFragmentLeadListDetailsTabBinding bind(@NonNull View rootView) {
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new PartnerAppFragmentLeadListDetailsTabBinding((FrameLayout) rootView, noContentView);
    }
}
