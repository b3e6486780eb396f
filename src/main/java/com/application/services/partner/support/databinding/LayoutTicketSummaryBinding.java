package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_ticket_summary layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutTicketSummaryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView ticketSummaryTitle;

    public final View ticketSummaryID;

    public final View ticketSummaryDate;

    public final View ticketSummaryTag;

    public final FrameLayout ticketSummaryTitleContainer;

    public LayoutTicketSummaryBinding(@NonNull FrameLayout rootView, SushiTextView ticketSummaryTitle, View ticketSummaryID, View ticketSummaryDate, View ticketSummaryTag, FrameLayout ticketSummaryTitleContainer) {
        this.rootView = rootView;
        this.ticketSummaryTitle = ticketSummaryTitle;
        this.ticketSummaryID = ticketSummaryID;
        this.ticketSummaryDate = ticketSummaryDate;
        this.ticketSummaryTag = ticketSummaryTag;
        this.ticketSummaryTitleContainer = ticketSummaryTitleContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTicketSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTicketSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ticket_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTicketSummaryBinding bind(@NonNull View rootView) {
        SushiTextView ticketSummaryTitle = rootView.findViewById(R.id.ticketSummaryTitle);
        View ticketSummaryID = rootView.findViewById(R.id.ticketSummaryID);
        View ticketSummaryDate = rootView.findViewById(R.id.ticketSummaryDate);
        View ticketSummaryTag = rootView.findViewById(R.id.ticketSummaryTag);
        FrameLayout ticketSummaryTitleContainer = rootView.findViewById(R.id.ticketSummaryTitleContainer);
        return new LayoutTicketSummaryBinding((FrameLayout) rootView, ticketSummaryTitle, ticketSummaryID, ticketSummaryDate, ticketSummaryTag, ticketSummaryTitleContainer);
    }
}
