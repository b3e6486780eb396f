package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the oos_sheet layout; a view whose id the inflated layout lacks stays null.
 */
public final class OosSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView supportOOSPenaltyMessage;

    public final View supportOOSCallCustomerInfo;

    public final View supportOOSInfo;

    public final SushiTextView supportOOSTitle;

    public final SushiButton supportOOSRejectButton;

    public final SushiButton supportOOSActionButton;

    public final SushiButton supportOOSDismissButton;

    public final View supportOOSButtonContent;

    public final ProgressBar supportOOSLoader;

    public final ProgressBar progressLoader;

    public final SushiTextView fssaiLabel;

    public final TextInputLayout fssaiInputField;

    public final FrameLayout ticketFormContainer;

    public OosSheetBinding(@NonNull FrameLayout rootView, SushiTextView supportOOSPenaltyMessage, View supportOOSCallCustomerInfo, View supportOOSInfo, SushiTextView supportOOSTitle, SushiButton supportOOSRejectButton, SushiButton supportOOSActionButton, SushiButton supportOOSDismissButton, View supportOOSButtonContent, ProgressBar supportOOSLoader, ProgressBar progressLoader, SushiTextView fssaiLabel, TextInputLayout fssaiInputField, FrameLayout ticketFormContainer) {
        this.rootView = rootView;
        this.supportOOSPenaltyMessage = supportOOSPenaltyMessage;
        this.supportOOSCallCustomerInfo = supportOOSCallCustomerInfo;
        this.supportOOSInfo = supportOOSInfo;
        this.supportOOSTitle = supportOOSTitle;
        this.supportOOSRejectButton = supportOOSRejectButton;
        this.supportOOSActionButton = supportOOSActionButton;
        this.supportOOSDismissButton = supportOOSDismissButton;
        this.supportOOSButtonContent = supportOOSButtonContent;
        this.supportOOSLoader = supportOOSLoader;
        this.progressLoader = progressLoader;
        this.fssaiLabel = fssaiLabel;
        this.fssaiInputField = fssaiInputField;
        this.ticketFormContainer = ticketFormContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OosSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OosSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.oos_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OosSheetBinding bind(@NonNull View rootView) {
        SushiTextView supportOOSPenaltyMessage = rootView.findViewById(R.id.supportOOSPenaltyMessage);
        View supportOOSCallCustomerInfo = rootView.findViewById(R.id.supportOOSCallCustomerInfo);
        View supportOOSInfo = rootView.findViewById(R.id.supportOOSInfo);
        SushiTextView supportOOSTitle = rootView.findViewById(R.id.supportOOSTitle);
        SushiButton supportOOSRejectButton = rootView.findViewById(R.id.supportOOSRejectButton);
        SushiButton supportOOSActionButton = rootView.findViewById(R.id.supportOOSActionButton);
        SushiButton supportOOSDismissButton = rootView.findViewById(R.id.supportOOSDismissButton);
        View supportOOSButtonContent = rootView.findViewById(R.id.supportOOSButtonContent);
        ProgressBar supportOOSLoader = rootView.findViewById(R.id.supportOOSLoader);
        ProgressBar progressLoader = rootView.findViewById(R.id.progressLoader);
        SushiTextView fssaiLabel = rootView.findViewById(R.id.fssaiLabel);
        TextInputLayout fssaiInputField = rootView.findViewById(R.id.fssaiInputField);
        FrameLayout ticketFormContainer = rootView.findViewById(R.id.ticketFormContainer);
        return new OosSheetBinding((FrameLayout) rootView, supportOOSPenaltyMessage, supportOOSCallCustomerInfo, supportOOSInfo, supportOOSTitle, supportOOSRejectButton, supportOOSActionButton, supportOOSDismissButton, supportOOSButtonContent, supportOOSLoader, progressLoader, fssaiLabel, fssaiInputField, ticketFormContainer);
    }
}
