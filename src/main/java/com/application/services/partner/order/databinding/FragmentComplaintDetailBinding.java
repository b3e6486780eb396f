package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * View references of the fragment_complaint_detail layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentComplaintDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView rvComplaintDetail;

    public final View grpButtons;

    public final View grpProgressbar;

    public final SushiTextView tvRefundQuestion;

    public final ImageView ivBack;

    public final SushiButton btnPositive;

    public final SushiTextView tvOrderTime;

    public final SushiTextView tvToolbarSubtitle;

    public final View grpRefund;

    public final SushiTextView tvCancel;

    public final SushiButton btnNegative;

    public final ProgressBar pbRefund;

    public final ProgressBar progressView;

    public final NoContentView noContentView;

    public final FrameLayout rootLayout;

    public final View loadingView;

    public final View loaderView;

    public final View appContext;

    public final View timelineStripConfig;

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

    public final RecyclerView recyclerView;

    public final SushiButton primaryButton;

    public final SushiButton secondaryButton;

    public final Toolbar toolbar;

    public FragmentComplaintDetailBinding(@NonNull FrameLayout rootView, RecyclerView rvComplaintDetail, View grpButtons, View grpProgressbar, SushiTextView tvRefundQuestion, ImageView ivBack, SushiButton btnPositive, SushiTextView tvOrderTime, SushiTextView tvToolbarSubtitle, View grpRefund, SushiTextView tvCancel, SushiButton btnNegative, ProgressBar pbRefund, ProgressBar progressView, NoContentView noContentView, FrameLayout rootLayout, View loadingView, View loaderView, View appContext, View timelineStripConfig, View loadingOverlay, FrameLayout bottomGroup, SushiTextView labelText, FrameLayout stateGroup, View separatorOneGrp, View separatorTwoGrp, View refundSourceCustomGrp, TextInputLayout inputField, TextInputEditText searchEditText, View stubView, RecyclerView recyclerView, SushiButton primaryButton, SushiButton secondaryButton, Toolbar toolbar) {
        this.rootView = rootView;
        this.rvComplaintDetail = rvComplaintDetail;
        this.grpButtons = grpButtons;
        this.grpProgressbar = grpProgressbar;
        this.tvRefundQuestion = tvRefundQuestion;
        this.ivBack = ivBack;
        this.btnPositive = btnPositive;
        this.tvOrderTime = tvOrderTime;
        this.tvToolbarSubtitle = tvToolbarSubtitle;
        this.grpRefund = grpRefund;
        this.tvCancel = tvCancel;
        this.btnNegative = btnNegative;
        this.pbRefund = pbRefund;
        this.progressView = progressView;
        this.noContentView = noContentView;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.loaderView = loaderView;
        this.appContext = appContext;
        this.timelineStripConfig = timelineStripConfig;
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
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentComplaintDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_complaint_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentComplaintDetailBinding bind(@NonNull View rootView) {
        RecyclerView rvComplaintDetail = rootView.findViewById(R.id.rvComplaintDetail);
        View grpButtons = rootView.findViewById(R.id.grpButtons);
        View grpProgressbar = rootView.findViewById(R.id.grpProgressbar);
        SushiTextView tvRefundQuestion = rootView.findViewById(R.id.tvRefundQuestion);
        ImageView ivBack = rootView.findViewById(R.id.ivBack);
        SushiButton btnPositive = rootView.findViewById(R.id.btnPositive);
        SushiTextView tvOrderTime = rootView.findViewById(R.id.tvOrderTime);
        SushiTextView tvToolbarSubtitle = rootView.findViewById(R.id.tvToolbarSubtitle);
        View grpRefund = rootView.findViewById(R.id.grpRefund);
        SushiTextView tvCancel = rootView.findViewById(R.id.tvCancel);
        SushiButton btnNegative = rootView.findViewById(R.id.btnNegative);
        ProgressBar pbRefund = rootView.findViewById(R.id.pbRefund);
        ProgressBar progressView = rootView.findViewById(R.id.progressView);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        FrameLayout rootLayout = rootView.findViewById(R.id.rootLayout);
        View loadingView = rootView.findViewById(R.id.loadingView);
        View loaderView = rootView.findViewById(R.id.loaderView);
        View appContext = rootView.findViewById(R.id.appContext);
        View timelineStripConfig = rootView.findViewById(R.id.timelineStripConfig);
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
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        SushiButton primaryButton = rootView.findViewById(R.id.primaryButton);
        SushiButton secondaryButton = rootView.findViewById(R.id.secondaryButton);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        return new FragmentComplaintDetailBinding((FrameLayout) rootView, rvComplaintDetail, grpButtons, grpProgressbar, tvRefundQuestion, ivBack, btnPositive, tvOrderTime, tvToolbarSubtitle, grpRefund, tvCancel, btnNegative, pbRefund, progressView, noContentView, rootLayout, loadingView, loaderView, appContext, timelineStripConfig, loadingOverlay, bottomGroup, labelText, stateGroup, separatorOneGrp, separatorTwoGrp, refundSourceCustomGrp, inputField, searchEditText, stubView, recyclerView, primaryButton, secondaryButton, toolbar);
    }
}
