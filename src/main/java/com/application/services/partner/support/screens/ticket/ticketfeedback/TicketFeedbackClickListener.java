/*
 * Click listener whose behaviour is chosen by an integer given at construction. Action 1 sends a
 * "search_tap" analytics event tagged with the ticket list screen name and the current res id.
 * Every other value does nothing on click.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedback;

import android.view.View;

import com.application.services.partner.analytics.AnalyticsEvent;
import com.application.services.partner.utils.PartnerSettings;

public final /* synthetic */ class TicketFeedbackClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;

    public /* synthetic */ TicketFeedbackClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                break;
            case 1:
                new AnalyticsEvent("search_tap", new String[]{"support_ticket_list_screen", PartnerSettings.INSTANCE.getResId()}, false).send();
                break;
            default:
                break;
        }
    }
}
