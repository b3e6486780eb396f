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
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the support_customer_instructions layout; a view whose id the inflated layout lacks stays null.
 */
public final class SupportCustomerInstructionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView customerInstructionOrderIdText;

    public final SushiTextView customerInstructionOrderStateTag;

    public final SushiTextView customerInstructionOrderItemsText;

    public final SushiTextView customerInstructionText;

    public final FrameLayout customerInstructionActionContainer;

    public final SushiButton customerInstructionFulfilButton;

    public final SushiButton customerInstructionRejectButton;

    public final SushiTextView customerInstructionAcceptanceStateText;

    public final FrameLayout customerInstructionContainer;

    public final ProgressBar customerInstructionProgressBar;

    public SupportCustomerInstructionsBinding(@NonNull FrameLayout rootView, SushiTextView customerInstructionOrderIdText, SushiTextView customerInstructionOrderStateTag, SushiTextView customerInstructionOrderItemsText, SushiTextView customerInstructionText, FrameLayout customerInstructionActionContainer, SushiButton customerInstructionFulfilButton, SushiButton customerInstructionRejectButton, SushiTextView customerInstructionAcceptanceStateText, FrameLayout customerInstructionContainer, ProgressBar customerInstructionProgressBar) {
        this.rootView = rootView;
        this.customerInstructionOrderIdText = customerInstructionOrderIdText;
        this.customerInstructionOrderStateTag = customerInstructionOrderStateTag;
        this.customerInstructionOrderItemsText = customerInstructionOrderItemsText;
        this.customerInstructionText = customerInstructionText;
        this.customerInstructionActionContainer = customerInstructionActionContainer;
        this.customerInstructionFulfilButton = customerInstructionFulfilButton;
        this.customerInstructionRejectButton = customerInstructionRejectButton;
        this.customerInstructionAcceptanceStateText = customerInstructionAcceptanceStateText;
        this.customerInstructionContainer = customerInstructionContainer;
        this.customerInstructionProgressBar = customerInstructionProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportCustomerInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupportCustomerInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.support_customer_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportCustomerInstructionsBinding bind(@NonNull View rootView) {
        SushiTextView customerInstructionOrderIdText = rootView.findViewById(R.id.customerInstructionOrderIdText);
        SushiTextView customerInstructionOrderStateTag = rootView.findViewById(R.id.customerInstructionOrderStateTag);
        SushiTextView customerInstructionOrderItemsText = rootView.findViewById(R.id.customerInstructionOrderItemsText);
        SushiTextView customerInstructionText = rootView.findViewById(R.id.customerInstructionText);
        FrameLayout customerInstructionActionContainer = rootView.findViewById(R.id.customerInstructionActionContainer);
        SushiButton customerInstructionFulfilButton = rootView.findViewById(R.id.customerInstructionFulfilButton);
        SushiButton customerInstructionRejectButton = rootView.findViewById(R.id.customerInstructionRejectButton);
        SushiTextView customerInstructionAcceptanceStateText = rootView.findViewById(R.id.customerInstructionAcceptanceStateText);
        FrameLayout customerInstructionContainer = rootView.findViewById(R.id.customerInstructionContainer);
        ProgressBar customerInstructionProgressBar = rootView.findViewById(R.id.customerInstructionProgressBar);
        return new SupportCustomerInstructionsBinding((FrameLayout) rootView, customerInstructionOrderIdText, customerInstructionOrderStateTag, customerInstructionOrderItemsText, customerInstructionText, customerInstructionActionContainer, customerInstructionFulfilButton, customerInstructionRejectButton, customerInstructionAcceptanceStateText, customerInstructionContainer, customerInstructionProgressBar);
    }
}
