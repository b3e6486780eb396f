package com.application.services.partner.zmfeaturetour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_side_menu_tour layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentSideMenuTourBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    public final View viewStepDetails;

    public final NestedScrollView scrollView;

    public final View resRowView;

    public final SushiTextView tvAppVersion;

    public final View tab1;

    public final View tab2;

    public final View tab3;

    public final View tab4;

    public final View tab5;

    public final View tab6;

    public final View menuAnchor;

    public final View stepDetails;

    public final FrameLayout contentLayout;

    public FragmentSideMenuTourBinding(@NonNull MaterialCardView rootView, View viewStepDetails, NestedScrollView scrollView, View resRowView, SushiTextView tvAppVersion, View tab1, View tab2, View tab3, View tab4, View tab5, View tab6, View menuAnchor, View stepDetails, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.viewStepDetails = viewStepDetails;
        this.scrollView = scrollView;
        this.resRowView = resRowView;
        this.tvAppVersion = tvAppVersion;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tab6 = tab6;
        this.menuAnchor = menuAnchor;
        this.stepDetails = stepDetails;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSideMenuTourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSideMenuTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_side_menu_tour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSideMenuTourBinding bind(@NonNull View rootView) {
        View viewStepDetails = rootView.findViewById(R.id.viewStepDetails);
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
        View resRowView = rootView.findViewById(R.id.resRowView);
        SushiTextView tvAppVersion = rootView.findViewById(R.id.tvAppVersion);
        View tab1 = rootView.findViewById(R.id.tab1);
        View tab2 = rootView.findViewById(R.id.tab2);
        View tab3 = rootView.findViewById(R.id.tab3);
        View tab4 = rootView.findViewById(R.id.tab4);
        View tab5 = rootView.findViewById(R.id.tab5);
        View tab6 = rootView.findViewById(R.id.tab6);
        View menuAnchor = rootView.findViewById(R.id.menuAnchor);
        View stepDetails = rootView.findViewById(R.id.stepDetails);
        FrameLayout contentLayout = rootView.findViewById(R.id.contentLayout);
        return new FragmentSideMenuTourBinding((MaterialCardView) rootView, viewStepDetails, scrollView, resRowView, tvAppVersion, tab1, tab2, tab3, tab4, tab5, tab6, menuAnchor, stepDetails, contentLayout);
    }
}
