package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the ticket_feedback layout; a view whose id the inflated layout lacks stays null.
 */
public final class TicketFeedbackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiButton submitButton;

    public final SushiButton ticketFeedbackDismissButton;

    public final SushiTextView ticketFeedbackInput;

    public final SushiButton ticketFeedbackActionButton;

    public final SushiButton dismissButton;

    public final LinearLayout tagsFlowLayout;

    public final SushiTextView pageTitle;

    public final SushiTextView title;

    public final View input;

    public final ProgressBar progressBar;

    public final ProgressBar pbFeedbackIssue;

    public final RecyclerView recyclerView;

    public final FrameLayout bottomLayout;

    public final RecyclerView rvAllOrders;

    public final RecyclerView rvLayout;

    public final View loadingView;

    public final FrameLayout contentGroup;

    public final TextInputEditText feedbackEditText;

    public TicketFeedbackBinding(@NonNull FrameLayout rootView, SushiButton submitButton, SushiButton ticketFeedbackDismissButton, SushiTextView ticketFeedbackInput, SushiButton ticketFeedbackActionButton, SushiButton dismissButton, LinearLayout tagsFlowLayout, SushiTextView pageTitle, SushiTextView title, View input, ProgressBar progressBar, ProgressBar pbFeedbackIssue, RecyclerView recyclerView, FrameLayout bottomLayout, RecyclerView rvAllOrders, RecyclerView rvLayout, View loadingView, FrameLayout contentGroup, TextInputEditText feedbackEditText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.ticketFeedbackDismissButton = ticketFeedbackDismissButton;
        this.ticketFeedbackInput = ticketFeedbackInput;
        this.ticketFeedbackActionButton = ticketFeedbackActionButton;
        this.dismissButton = dismissButton;
        this.tagsFlowLayout = tagsFlowLayout;
        this.pageTitle = pageTitle;
        this.title = title;
        this.input = input;
        this.progressBar = progressBar;
        this.pbFeedbackIssue = pbFeedbackIssue;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.rvAllOrders = rvAllOrders;
        this.rvLayout = rvLayout;
        this.loadingView = loadingView;
        this.contentGroup = contentGroup;
        this.feedbackEditText = feedbackEditText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ticket_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketFeedbackBinding bind(@NonNull View rootView) {
        SushiButton submitButton = rootView.findViewById(R.id.submitButton);
        SushiButton ticketFeedbackDismissButton = rootView.findViewById(R.id.ticketFeedbackDismissButton);
        SushiTextView ticketFeedbackInput = rootView.findViewById(R.id.ticketFeedbackInput);
        SushiButton ticketFeedbackActionButton = rootView.findViewById(R.id.ticketFeedbackActionButton);
        SushiButton dismissButton = rootView.findViewById(R.id.dismissButton);
        LinearLayout tagsFlowLayout = rootView.findViewById(R.id.tagsFlowLayout);
        SushiTextView pageTitle = rootView.findViewById(R.id.pageTitle);
        SushiTextView title = rootView.findViewById(R.id.title);
        View input = rootView.findViewById(R.id.input);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        ProgressBar pbFeedbackIssue = rootView.findViewById(R.id.pbFeedbackIssue);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        FrameLayout bottomLayout = rootView.findViewById(R.id.bottomLayout);
        RecyclerView rvAllOrders = rootView.findViewById(R.id.rvAllOrders);
        RecyclerView rvLayout = rootView.findViewById(R.id.rvLayout);
        View loadingView = rootView.findViewById(R.id.loadingView);
        FrameLayout contentGroup = rootView.findViewById(R.id.contentGroup);
        TextInputEditText feedbackEditText = rootView.findViewById(R.id.feedbackEditText);
        return new TicketFeedbackBinding((FrameLayout) rootView, submitButton, ticketFeedbackDismissButton, ticketFeedbackInput, ticketFeedbackActionButton, dismissButton, tagsFlowLayout, pageTitle, title, input, progressBar, pbFeedbackIssue, recyclerView, bottomLayout, rvAllOrders, rvLayout, loadingView, contentGroup, feedbackEditText);
    }
}
