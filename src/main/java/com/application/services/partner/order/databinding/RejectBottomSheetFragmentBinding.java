package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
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
 * View references of the reject_bottom_sheet_fragment layout; a view whose id the inflated layout lacks stays null.
 */
public final class RejectBottomSheetFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RadioGroup rgReasons;

    public final SushiButton btnRejectOrder;

    public final SushiTextView tvWarningMessage;

    public final ProgressBar pbLoader;

    public final SushiTextView titleText;

    public final ProgressBar progressBar;

    public final View navBarBinding;

    public final View headerView;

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

    public RejectBottomSheetFragmentBinding(@NonNull FrameLayout rootView, RadioGroup rgReasons, SushiButton btnRejectOrder, SushiTextView tvWarningMessage, ProgressBar pbLoader, SushiTextView titleText, ProgressBar progressBar, View navBarBinding, View headerView, View loadingOverlay, FrameLayout bottomGroup, SushiTextView labelText, FrameLayout stateGroup, View separatorOneGrp, View separatorTwoGrp, View refundSourceCustomGrp, TextInputLayout inputField, TextInputEditText searchEditText, View stubView, FrameLayout rootLayout, RecyclerView recyclerView, SushiButton primaryButton, SushiButton secondaryButton, Toolbar toolbar, NoContentView noContentView) {
        this.rootView = rootView;
        this.rgReasons = rgReasons;
        this.btnRejectOrder = btnRejectOrder;
        this.tvWarningMessage = tvWarningMessage;
        this.pbLoader = pbLoader;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.navBarBinding = navBarBinding;
        this.headerView = headerView;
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
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RejectBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RejectBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reject_bottom_sheet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RejectBottomSheetFragmentBinding bind(@NonNull View rootView) {
        RadioGroup rgReasons = rootView.findViewById(R.id.rgReasons);
        SushiButton btnRejectOrder = rootView.findViewById(R.id.btnRejectOrder);
        SushiTextView tvWarningMessage = rootView.findViewById(R.id.tvWarningMessage);
        ProgressBar pbLoader = rootView.findViewById(R.id.pbLoader);
        SushiTextView titleText = rootView.findViewById(R.id.titleText);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        View navBarBinding = rootView.findViewById(R.id.navBarBinding);
        View headerView = rootView.findViewById(R.id.headerView);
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
        return new RejectBottomSheetFragmentBinding((FrameLayout) rootView, rgReasons, btnRejectOrder, tvWarningMessage, pbLoader, titleText, progressBar, navBarBinding, headerView, loadingOverlay, bottomGroup, labelText, stateGroup, separatorOneGrp, separatorTwoGrp, refundSourceCustomGrp, inputField, searchEditText, stubView, rootLayout, recyclerView, primaryButton, secondaryButton, toolbar, noContentView);
    }
}
