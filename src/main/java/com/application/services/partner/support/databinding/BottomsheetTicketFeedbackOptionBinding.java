package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the bottomsheet_ticket_feedback_option layout; a view whose id the inflated layout lacks stays null.
 */
public final class BottomsheetTicketFeedbackOptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiButton ticketFeedbackOptionDismissButton;

    public final SushiButton ticketFeedbackOptionShareFeedbackButton;

    public final SushiButton ticketFeedbackOptionReopenTicketButton;

    public BottomsheetTicketFeedbackOptionBinding(@NonNull FrameLayout rootView, SushiButton ticketFeedbackOptionDismissButton, SushiButton ticketFeedbackOptionShareFeedbackButton, SushiButton ticketFeedbackOptionReopenTicketButton) {
        this.rootView = rootView;
        this.ticketFeedbackOptionDismissButton = ticketFeedbackOptionDismissButton;
        this.ticketFeedbackOptionShareFeedbackButton = ticketFeedbackOptionShareFeedbackButton;
        this.ticketFeedbackOptionReopenTicketButton = ticketFeedbackOptionReopenTicketButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetTicketFeedbackOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetTicketFeedbackOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_ticket_feedback_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetTicketFeedbackOptionBinding bind(@NonNull View rootView) {
        SushiButton ticketFeedbackOptionDismissButton = rootView.findViewById(R.id.ticketFeedbackOptionDismissButton);
        SushiButton ticketFeedbackOptionShareFeedbackButton = rootView.findViewById(R.id.ticketFeedbackOptionShareFeedbackButton);
        SushiButton ticketFeedbackOptionReopenTicketButton = rootView.findViewById(R.id.ticketFeedbackOptionReopenTicketButton);
        return new BottomsheetTicketFeedbackOptionBinding((FrameLayout) rootView, ticketFeedbackOptionDismissButton, ticketFeedbackOptionShareFeedbackButton, ticketFeedbackOptionReopenTicketButton);
    }
}
