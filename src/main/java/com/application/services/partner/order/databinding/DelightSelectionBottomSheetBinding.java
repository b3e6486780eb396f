package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * View references of the delight_selection_bottom_sheet layout; a view whose id the inflated layout lacks stays null.
 */
public final class DelightSelectionBottomSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final Toolbar toolBar;

    public final RecyclerView rvSnippets;

    public final ImageView ivClose;

    public final SushiButton secondaryButton;

    public final SushiButton primaryButton;

    public final View dividerView;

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

    public final Toolbar toolbar;

    public final NoContentView noContentView;

    public DelightSelectionBottomSheetBinding(@NonNull FrameLayout rootView, Toolbar toolBar, RecyclerView rvSnippets, ImageView ivClose, SushiButton secondaryButton, SushiButton primaryButton, View dividerView, View loadingOverlay, FrameLayout bottomGroup, SushiTextView labelText, FrameLayout stateGroup, View separatorOneGrp, View separatorTwoGrp, View refundSourceCustomGrp, TextInputLayout inputField, TextInputEditText searchEditText, View stubView, FrameLayout rootLayout, RecyclerView recyclerView, Toolbar toolbar, NoContentView noContentView) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.rvSnippets = rvSnippets;
        this.ivClose = ivClose;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.dividerView = dividerView;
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
        this.toolbar = toolbar;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelightSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelightSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delight_selection_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelightSelectionBottomSheetBinding bind(@NonNull View rootView) {
        Toolbar toolBar = rootView.findViewById(R.id.toolBar);
        RecyclerView rvSnippets = rootView.findViewById(R.id.rvSnippets);
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        SushiButton secondaryButton = rootView.findViewById(R.id.secondaryButton);
        SushiButton primaryButton = rootView.findViewById(R.id.primaryButton);
        View dividerView = rootView.findViewById(R.id.dividerView);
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
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new DelightSelectionBottomSheetBinding((FrameLayout) rootView, toolBar, rvSnippets, ivClose, secondaryButton, primaryButton, dividerView, loadingOverlay, bottomGroup, labelText, stateGroup, separatorOneGrp, separatorTwoGrp, refundSourceCustomGrp, inputField, searchEditText, stubView, rootLayout, recyclerView, toolbar, noContentView);
    }
}
