package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the ticket_feedback_details layout; a view whose id the inflated layout lacks stays null.
 */
public final class TicketFeedbackDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final FrameLayout contentContainer;

    public final View loader;

    public TicketFeedbackDetailsBinding(@NonNull FrameLayout rootView, FrameLayout contentContainer, View loader) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_feedback_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketFeedbackDetailsBinding bind(@NonNull View rootView) {
        FrameLayout contentContainer = rootView.findViewById(R.id.contentContainer);
        View loader = rootView.findViewById(R.id.loader);
        return new TicketFeedbackDetailsBinding((FrameLayout) rootView, contentContainer, loader);
    }
}
