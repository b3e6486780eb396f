package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the layout_item_ticket_details layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutItemTicketDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageView ticketConversationAttachmentIcon;

    public final View ticketConversationAttachmentSection;

    public final RecyclerView rvMessages;

    public LayoutItemTicketDetailsBinding(@NonNull FrameLayout rootView, ImageView ticketConversationAttachmentIcon, View ticketConversationAttachmentSection, RecyclerView rvMessages) {
        this.rootView = rootView;
        this.ticketConversationAttachmentIcon = ticketConversationAttachmentIcon;
        this.ticketConversationAttachmentSection = ticketConversationAttachmentSection;
        this.rvMessages = rvMessages;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemTicketDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_ticket_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemTicketDetailsBinding bind(@NonNull View rootView) {
        ImageView ticketConversationAttachmentIcon = rootView.findViewById(R.id.ticketConversationAttachmentIcon);
        View ticketConversationAttachmentSection = rootView.findViewById(R.id.ticketConversationAttachmentSection);
        RecyclerView rvMessages = rootView.findViewById(R.id.rvMessages);
        return new LayoutItemTicketDetailsBinding((FrameLayout) rootView, ticketConversationAttachmentIcon, ticketConversationAttachmentSection, rvMessages);
    }
}
