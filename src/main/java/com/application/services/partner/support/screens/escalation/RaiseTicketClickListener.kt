/*
 * On click, opens RaiseTicketBottomSheet in the fragment's child fragment manager, filling it from
 * the config's text button fields and the fragment's order id.
 */
package com.application.services.partner.support.screens.escalation

import android.view.View
import com.application.services.partner.support.model.responses.escalation.EscalationRaiseTicketConfig
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.utils.ListUtils2

class RaiseTicketClickListener(private val it: EscalationRaiseTicketConfig, private val fragment: SupportEscalationFragment) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedArg: View) {
        RaiseTicketBottomSheet.Companion.newInstance(
            subject = it.textButton?.subject,
            issue = it.textButton?.issue,
            subIssue = it.textButton?.subIssue,
            orderId = ListUtils2.nonNullString(fragment.getOrderId()),
            ticketDescription = it.textButton?.ticketDescription,
            optionId = it.textButton?.optionId,
            source = it.parsedSubtitle?.toString()?.let { s -> arrayListOf(s) }
        ).show(fragment.childFragmentManager, "RaiseTicketBottomSheet")
    }
}
