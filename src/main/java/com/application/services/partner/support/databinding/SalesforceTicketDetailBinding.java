package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.support.ui.customviews.HelpfulWidget;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.textfield.TextInputEditText;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the salesforce_ticket_detail layout; a view whose id the inflated layout lacks stays null.
 */
public final class SalesforceTicketDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView rvTicketDetail;

    public final FrameLayout ticketDetailsInputGroup;

    public final HelpfulWidget ticketDetailsHelpfulWidget;

    public final FrameLayout reopenTicketContainer;

    public final ImageView ivAttach;

    public final TextInputEditText etMsg;

    public final ImageView ivSend;

    public final FrameLayout ticketDetailsContainer;

    public final NoContentView ncvZSupport;

    public final ProgressBar progressBar;

    public final EditText replyInput;

    public final View ticketDetailsCommentBanner;

    public final View header;

    public final RecyclerView rvIssueCategories;

    public final NestedScrollView scrollView;

    public final TextInputEditText etSearchInput;

    public final NestedScrollView scrollOperatingHours;

    public final SushiButton reopenButton;

    public final ProgressBar pbFeedbackIssue;

    public final RecyclerView recyclerView;

    public final FrameLayout bottomLayout;

    public final RecyclerView rvAllOrders;

    public final SushiButton submitButton;

    public final RecyclerView rvLayout;

    public final View editTimeRV;

    public SalesforceTicketDetailBinding(@NonNull FrameLayout rootView, RecyclerView rvTicketDetail, FrameLayout ticketDetailsInputGroup, HelpfulWidget ticketDetailsHelpfulWidget, FrameLayout reopenTicketContainer, ImageView ivAttach, TextInputEditText etMsg, ImageView ivSend, FrameLayout ticketDetailsContainer, NoContentView ncvZSupport, ProgressBar progressBar, EditText replyInput, View ticketDetailsCommentBanner, View header, RecyclerView rvIssueCategories, NestedScrollView scrollView, TextInputEditText etSearchInput, NestedScrollView scrollOperatingHours, SushiButton reopenButton, ProgressBar pbFeedbackIssue, RecyclerView recyclerView, FrameLayout bottomLayout, RecyclerView rvAllOrders, SushiButton submitButton, RecyclerView rvLayout, View editTimeRV) {
        this.rootView = rootView;
        this.rvTicketDetail = rvTicketDetail;
        this.ticketDetailsInputGroup = ticketDetailsInputGroup;
        this.ticketDetailsHelpfulWidget = ticketDetailsHelpfulWidget;
        this.reopenTicketContainer = reopenTicketContainer;
        this.ivAttach = ivAttach;
        this.etMsg = etMsg;
        this.ivSend = ivSend;
        this.ticketDetailsContainer = ticketDetailsContainer;
        this.ncvZSupport = ncvZSupport;
        this.progressBar = progressBar;
        this.replyInput = replyInput;
        this.ticketDetailsCommentBanner = ticketDetailsCommentBanner;
        this.header = header;
        this.rvIssueCategories = rvIssueCategories;
        this.scrollView = scrollView;
        this.etSearchInput = etSearchInput;
        this.scrollOperatingHours = scrollOperatingHours;
        this.reopenButton = reopenButton;
        this.pbFeedbackIssue = pbFeedbackIssue;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.rvAllOrders = rvAllOrders;
        this.submitButton = submitButton;
        this.rvLayout = rvLayout;
        this.editTimeRV = editTimeRV;
    }

    /** The send icon of the reply row, as the input tint listener names it. */
    public final ImageView getSendButton() {
        return ivSend;
    }

    /** The reply text input, as the ticket observer names it. */
    public final EditText getTicketInput() {
        return replyInput;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesforceTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesforceTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.salesforce_ticket_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesforceTicketDetailBinding bind(@NonNull View rootView) {
        RecyclerView rvTicketDetail = rootView.findViewById(R.id.rvTicketDetail);
        FrameLayout ticketDetailsInputGroup = rootView.findViewById(R.id.ticketDetailsInputGroup);
        HelpfulWidget ticketDetailsHelpfulWidget = rootView.findViewById(R.id.ticketDetailsHelpfulWidget);
        FrameLayout reopenTicketContainer = rootView.findViewById(R.id.reopenTicketContainer);
        ImageView ivAttach = rootView.findViewById(R.id.ivAttach);
        TextInputEditText etMsg = rootView.findViewById(R.id.etMsg);
        ImageView ivSend = rootView.findViewById(R.id.ivSend);
        FrameLayout ticketDetailsContainer = rootView.findViewById(R.id.ticketDetailsContainer);
        NoContentView ncvZSupport = rootView.findViewById(R.id.ncvZSupport);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        EditText replyInput = rootView.findViewById(R.id.replyInput);
        View ticketDetailsCommentBanner = rootView.findViewById(R.id.ticketDetailsCommentBanner);
        View header = rootView.findViewById(R.id.header);
        RecyclerView rvIssueCategories = rootView.findViewById(R.id.rvIssueCategories);
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
        TextInputEditText etSearchInput = rootView.findViewById(R.id.etSearchInput);
        NestedScrollView scrollOperatingHours = rootView.findViewById(R.id.scrollOperatingHours);
        SushiButton reopenButton = rootView.findViewById(R.id.reopenButton);
        ProgressBar pbFeedbackIssue = rootView.findViewById(R.id.pbFeedbackIssue);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        FrameLayout bottomLayout = rootView.findViewById(R.id.bottomLayout);
        RecyclerView rvAllOrders = rootView.findViewById(R.id.rvAllOrders);
        SushiButton submitButton = rootView.findViewById(R.id.submitButton);
        RecyclerView rvLayout = rootView.findViewById(R.id.rvLayout);
        View editTimeRV = rootView.findViewById(R.id.editTimeRV);
        return new SalesforceTicketDetailBinding((FrameLayout) rootView, rvTicketDetail, ticketDetailsInputGroup, ticketDetailsHelpfulWidget, reopenTicketContainer, ivAttach, etMsg, ivSend, ticketDetailsContainer, ncvZSupport, progressBar, replyInput, ticketDetailsCommentBanner, header, rvIssueCategories, scrollView, etSearchInput, scrollOperatingHours, reopenButton, pbFeedbackIssue, recyclerView, bottomLayout, rvAllOrders, submitButton, rvLayout, editTimeRV);
    }

    /** The ticket title row of the details header; null when the layout has none. */
    public SushiTextView getTvTicketTitle() {
        return rootView.findViewById(R.id.tvTicketTitle);
    }

    /** The "created at" row of the details header; null when the layout has none. */
    public SushiTextView getTvTicketCreatedAt() {
        return rootView.findViewById(R.id.tvTicketCreatedAt);
    }

    /** The text of the comment banner (ticketDetailsCommentBanner); null when absent. */
    public SushiTextView getTicketDetailsCommentBannerText() {
        return rootView.findViewById(R.id.ticketDetailsCommentBannerText);
    }

    /** The close icon of the comment banner; null when absent. */
    public View getTicketDetailsCommentBannerCloseIcon() {
        return rootView.findViewById(R.id.ticketDetailsCommentBannerCloseIcon);
    }
}
