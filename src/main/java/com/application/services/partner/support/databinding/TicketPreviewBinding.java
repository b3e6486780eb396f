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
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * View references of the layout_ticket_preview layout; a view whose id the inflated layout lacks stays null.
 */
public final class TicketPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public TicketPreviewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    /** The ticket card's views; null when the layout lacks them. */
    public SushiTextView ticketPreviewID;

    public SushiTextView ticketPreviewDate;

    public SushiTag ticketPreviewTag;

    public SushiTextView ticketPreviewMessageCount;

    public SushiTextView ticketPreviewTitle;

    public SushiTextView ticketPreviewSubtitle;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ticket_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketPreviewBinding bind(@NonNull View rootView) {
        TicketPreviewBinding binding = new TicketPreviewBinding((FrameLayout) rootView);
        binding.ticketPreviewID = rootView.findViewById(R.id.ticketPreviewID);
        binding.ticketPreviewDate = rootView.findViewById(R.id.ticketPreviewDate);
        binding.ticketPreviewTag = rootView.findViewById(R.id.ticketPreviewTag);
        binding.ticketPreviewMessageCount = rootView.findViewById(R.id.ticketPreviewMessageCount);
        binding.ticketPreviewTitle = rootView.findViewById(R.id.ticketPreviewTitle);
        binding.ticketPreviewSubtitle = rootView.findViewById(R.id.ticketPreviewSubtitle);
        return binding;
    }
}
