package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.indicator.CircleIndicator;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_item_ticket_preview layout (the recent tickets card of the help
 * screen); a view whose id the inflated layout lacks stays null.
 */
public final class LayoutItemTicketPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tvTicketHeader;

    public final Group ticketPreviewGroup;

    public final RecyclerView rvTicketsPreview;

    public final CircleIndicator indicator;

    public LayoutItemTicketPreviewBinding(@NonNull FrameLayout rootView, SushiTextView tvTicketHeader, Group ticketPreviewGroup, RecyclerView rvTicketsPreview, CircleIndicator indicator) {
        this.rootView = rootView;
        this.tvTicketHeader = tvTicketHeader;
        this.ticketPreviewGroup = ticketPreviewGroup;
        this.rvTicketsPreview = rvTicketsPreview;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemTicketPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemTicketPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_ticket_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemTicketPreviewBinding bind(@NonNull View rootView) {
        SushiTextView tvTicketHeader = rootView.findViewById(R.id.tvTicketHeader);
        Group ticketPreviewGroup = rootView.findViewById(R.id.ticketPreviewGroup);
        RecyclerView rvTicketsPreview = rootView.findViewById(R.id.rvTicketsPreview);
        CircleIndicator indicator = rootView.findViewById(R.id.indicator);
        return new LayoutItemTicketPreviewBinding((FrameLayout) rootView, tvTicketHeader, ticketPreviewGroup, rvTicketsPreview, indicator);
    }
}
