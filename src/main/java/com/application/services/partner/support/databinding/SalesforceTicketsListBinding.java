package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the salesforce_tickets_list layout; a view whose id the inflated layout lacks stays null.
 */
public final class SalesforceTicketsListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final Toolbar toolbar;

    public final SushiButton btnFilter;

    public final View menu;

    public final RecyclerView rvAllOrders;

    public final NoContentView ncvZSupport;

    public final View header;

    public final ProgressBar progressBar;

    public final ProgressBar pbFeedbackIssue;

    public final RecyclerView recyclerView;

    public final FrameLayout bottomLayout;

    public final SushiButton submitButton;

    public final RecyclerView rvLayout;

    public final FrameLayout secondaryContainer;

    public final SushiTextView titleText;

    public final ProgressBar pbAllOrder;

    public SalesforceTicketsListBinding(@NonNull FrameLayout rootView, Toolbar toolbar, SushiButton btnFilter, View menu, RecyclerView rvAllOrders, NoContentView ncvZSupport, View header, ProgressBar progressBar, ProgressBar pbFeedbackIssue, RecyclerView recyclerView, FrameLayout bottomLayout, SushiButton submitButton, RecyclerView rvLayout, FrameLayout secondaryContainer, SushiTextView titleText, ProgressBar pbAllOrder) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnFilter = btnFilter;
        this.menu = menu;
        this.rvAllOrders = rvAllOrders;
        this.ncvZSupport = ncvZSupport;
        this.header = header;
        this.progressBar = progressBar;
        this.pbFeedbackIssue = pbFeedbackIssue;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.submitButton = submitButton;
        this.rvLayout = rvLayout;
        this.secondaryContainer = secondaryContainer;
        this.titleText = titleText;
        this.pbAllOrder = pbAllOrder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesforceTicketsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesforceTicketsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.salesforce_tickets_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesforceTicketsListBinding bind(@NonNull View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        SushiButton btnFilter = rootView.findViewById(R.id.btnFilter);
        View menu = rootView.findViewById(R.id.menu);
        RecyclerView rvAllOrders = rootView.findViewById(R.id.rvAllOrders);
        NoContentView ncvZSupport = rootView.findViewById(R.id.ncvZSupport);
        View header = rootView.findViewById(R.id.header);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        ProgressBar pbFeedbackIssue = rootView.findViewById(R.id.pbFeedbackIssue);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        FrameLayout bottomLayout = rootView.findViewById(R.id.bottomLayout);
        SushiButton submitButton = rootView.findViewById(R.id.submitButton);
        RecyclerView rvLayout = rootView.findViewById(R.id.rvLayout);
        FrameLayout secondaryContainer = rootView.findViewById(R.id.secondaryContainer);
        SushiTextView titleText = rootView.findViewById(R.id.titleText);
        ProgressBar pbAllOrder = rootView.findViewById(R.id.pbAllOrder);
        return new SalesforceTicketsListBinding((FrameLayout) rootView, toolbar, btnFilter, menu, rvAllOrders, ncvZSupport, header, progressBar, pbFeedbackIssue, recyclerView, bottomLayout, submitButton, rvLayout, secondaryContainer, titleText, pbAllOrder);
    }
}
