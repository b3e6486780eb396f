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
 * View references of the fragment_support_escalation layout; a view whose id the inflated layout lacks stays null.
 */
public final class FragmentSupportEscalationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView rvPoc;

    public final Toolbar toolbar;

    public final ProgressBar pbLoader;

    public final NoContentView ncv;

    public final View containerRaiseTicket;

    public final SushiButton buttonRaiseTicket;

    public final View recentTicket;

    /** The reference id, title and time of the last raised ticket. */
    public final SushiTextView tvReferenceId;

    public final SushiTextView tvTicketTitle;

    public final SushiTextView tvTicketTime;

    public final View recentConcern;

    public final FrameLayout raiseTicketContainer;

    public final SushiTextView tvRaiseTicketTitle;

    public final SushiTextView tvRaiseTicketSubtitle;

    public final SushiButton raiseTicketButton;

    public final View escalationList;

    public final FrameLayout contentContainer;

    public final SushiTextView tvNextLevelEscalationInfo;

    public final SushiTextView tvHeading;

    public FragmentSupportEscalationBinding(@NonNull FrameLayout rootView, RecyclerView rvPoc, Toolbar toolbar, ProgressBar pbLoader, NoContentView ncv, View containerRaiseTicket, SushiButton buttonRaiseTicket, View recentTicket, View recentConcern, FrameLayout raiseTicketContainer, SushiTextView tvRaiseTicketTitle, SushiTextView tvRaiseTicketSubtitle, SushiButton raiseTicketButton, View escalationList, FrameLayout contentContainer, SushiTextView tvNextLevelEscalationInfo, SushiTextView tvHeading, SushiTextView tvReferenceId, SushiTextView tvTicketTitle, SushiTextView tvTicketTime) {
        this.rootView = rootView;
        this.rvPoc = rvPoc;
        this.toolbar = toolbar;
        this.pbLoader = pbLoader;
        this.ncv = ncv;
        this.containerRaiseTicket = containerRaiseTicket;
        this.buttonRaiseTicket = buttonRaiseTicket;
        this.recentTicket = recentTicket;
        this.tvReferenceId = tvReferenceId;
        this.tvTicketTitle = tvTicketTitle;
        this.tvTicketTime = tvTicketTime;
        this.recentConcern = recentConcern;
        this.raiseTicketContainer = raiseTicketContainer;
        this.tvRaiseTicketTitle = tvRaiseTicketTitle;
        this.tvRaiseTicketSubtitle = tvRaiseTicketSubtitle;
        this.raiseTicketButton = raiseTicketButton;
        this.escalationList = escalationList;
        this.contentContainer = contentContainer;
        this.tvNextLevelEscalationInfo = tvNextLevelEscalationInfo;
        this.tvHeading = tvHeading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportEscalationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupportEscalationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_support_escalation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportEscalationBinding bind(@NonNull View rootView) {
        RecyclerView rvPoc = rootView.findViewById(R.id.rvPoc);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ProgressBar pbLoader = rootView.findViewById(R.id.pbLoader);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        View containerRaiseTicket = rootView.findViewById(R.id.containerRaiseTicket);
        SushiButton buttonRaiseTicket = rootView.findViewById(R.id.buttonRaiseTicket);
        View recentTicket = rootView.findViewById(R.id.recentTicket);
        View recentConcern = rootView.findViewById(R.id.recentConcern);
        FrameLayout raiseTicketContainer = rootView.findViewById(R.id.raiseTicketContainer);
        SushiTextView tvRaiseTicketTitle = rootView.findViewById(R.id.tvRaiseTicketTitle);
        SushiTextView tvRaiseTicketSubtitle = rootView.findViewById(R.id.tvRaiseTicketSubtitle);
        SushiButton raiseTicketButton = rootView.findViewById(R.id.raiseTicketButton);
        View escalationList = rootView.findViewById(R.id.escalationList);
        FrameLayout contentContainer = rootView.findViewById(R.id.contentContainer);
        SushiTextView tvNextLevelEscalationInfo = rootView.findViewById(R.id.tvNextLevelEscalationInfo);
        SushiTextView tvHeading = rootView.findViewById(R.id.tvHeading);
        SushiTextView tvReferenceId = rootView.findViewById(R.id.tvReferenceId);
        SushiTextView tvTicketTitle = rootView.findViewById(R.id.tvTicketTitle);
        SushiTextView tvTicketTime = rootView.findViewById(R.id.tvTicketTime);
        return new FragmentSupportEscalationBinding((FrameLayout) rootView, rvPoc, toolbar, pbLoader, ncv, containerRaiseTicket, buttonRaiseTicket, recentTicket, recentConcern, raiseTicketContainer, tvRaiseTicketTitle, tvRaiseTicketSubtitle, raiseTicketButton, escalationList, contentContainer, tvNextLevelEscalationInfo, tvHeading, tvReferenceId, tvTicketTitle, tvTicketTime);
    }
}
