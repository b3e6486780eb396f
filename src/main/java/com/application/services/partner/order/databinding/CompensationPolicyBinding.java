package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_delayed_order_list layout; a view whose id the inflated layout lacks stays null.
 */
public final class CompensationPolicyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView list;

    public final ImageView ivClose;

    public final SushiTextView tvDelayedOrders;

    public final Toolbar toolbarTitle;

    public final LinearLayout policyContainer;

    public final SushiTextView detailedPolicyText;

    public final ImageView closeIcon;

    public final View loadingOverlay;

    public final FrameLayout bottomGroup;

    public final SushiTextView labelText;

    public final FrameLayout stateGroup;

    public final View separatorOneGrp;

    public final View separatorTwoGrp;

    public final View refundSourceCustomGrp;

    public final TextInputLayout inputField;

    public final TextInputEditText searchEditText;

    public final View stubView;

    public final FrameLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SushiButton primaryButton;

    public final SushiButton secondaryButton;

    public final Toolbar toolbar;

    public final NoContentView noContentView;

    public final FrameLayout placeholderGroup;

    public final ProgressBar progressBar;

    public final View container;

    public final View requiredContext;

    public CompensationPolicyBinding(@NonNull FrameLayout rootView, RecyclerView list, ImageView ivClose, SushiTextView tvDelayedOrders, Toolbar toolbarTitle, LinearLayout policyContainer, SushiTextView detailedPolicyText, ImageView closeIcon, View loadingOverlay, FrameLayout bottomGroup, SushiTextView labelText, FrameLayout stateGroup, View separatorOneGrp, View separatorTwoGrp, View refundSourceCustomGrp, TextInputLayout inputField, TextInputEditText searchEditText, View stubView, FrameLayout rootLayout, RecyclerView recyclerView, SushiButton primaryButton, SushiButton secondaryButton, Toolbar toolbar, NoContentView noContentView, FrameLayout placeholderGroup, ProgressBar progressBar, View container, View requiredContext) {
        this.rootView = rootView;
        this.list = list;
        this.ivClose = ivClose;
        this.tvDelayedOrders = tvDelayedOrders;
        this.toolbarTitle = toolbarTitle;
        this.policyContainer = policyContainer;
        this.detailedPolicyText = detailedPolicyText;
        this.closeIcon = closeIcon;
        this.loadingOverlay = loadingOverlay;
        this.bottomGroup = bottomGroup;
        this.labelText = labelText;
        this.stateGroup = stateGroup;
        this.separatorOneGrp = separatorOneGrp;
        this.separatorTwoGrp = separatorTwoGrp;
        this.refundSourceCustomGrp = refundSourceCustomGrp;
        this.inputField = inputField;
        this.searchEditText = searchEditText;
        this.stubView = stubView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
        this.noContentView = noContentView;
        this.placeholderGroup = placeholderGroup;
        this.progressBar = progressBar;
        this.container = container;
        this.requiredContext = requiredContext;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompensationPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompensationPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delayed_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompensationPolicyBinding bind(@NonNull View rootView) {
        RecyclerView list = rootView.findViewById(R.id.list);
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        SushiTextView tvDelayedOrders = rootView.findViewById(R.id.tvDelayedOrders);
        Toolbar toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
        LinearLayout policyContainer = rootView.findViewById(R.id.policyContainer);
        SushiTextView detailedPolicyText = rootView.findViewById(R.id.detailedPolicyText);
        ImageView closeIcon = rootView.findViewById(R.id.closeIcon);
        View loadingOverlay = rootView.findViewById(R.id.loadingOverlay);
        FrameLayout bottomGroup = rootView.findViewById(R.id.bottomGroup);
        SushiTextView labelText = rootView.findViewById(R.id.labelText);
        FrameLayout stateGroup = rootView.findViewById(R.id.stateGroup);
        View separatorOneGrp = rootView.findViewById(R.id.separatorOneGrp);
        View separatorTwoGrp = rootView.findViewById(R.id.separatorTwoGrp);
        View refundSourceCustomGrp = rootView.findViewById(R.id.refundSourceCustomGrp);
        TextInputLayout inputField = rootView.findViewById(R.id.inputField);
        TextInputEditText searchEditText = rootView.findViewById(R.id.searchEditText);
        View stubView = rootView.findViewById(R.id.stubView);
        FrameLayout rootLayout = rootView.findViewById(R.id.rootLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        SushiButton primaryButton = rootView.findViewById(R.id.primaryButton);
        SushiButton secondaryButton = rootView.findViewById(R.id.secondaryButton);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        FrameLayout placeholderGroup = rootView.findViewById(R.id.placeholderGroup);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        View container = rootView.findViewById(R.id.container);
        View requiredContext = rootView.findViewById(R.id.requiredContext);
        return new CompensationPolicyBinding((FrameLayout) rootView, list, ivClose, tvDelayedOrders, toolbarTitle, policyContainer, detailedPolicyText, closeIcon, loadingOverlay, bottomGroup, labelText, stateGroup, separatorOneGrp, separatorTwoGrp, refundSourceCustomGrp, inputField, searchEditText, stubView, rootLayout, recyclerView, primaryButton, secondaryButton, toolbar, noContentView, placeholderGroup, progressBar, container, requiredContext);
    }
}
