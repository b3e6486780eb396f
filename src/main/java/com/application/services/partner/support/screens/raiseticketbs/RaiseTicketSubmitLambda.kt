/*
 * Handles the submit tap on the raise-ticket sheet: it hides the keyboard, asks the view model to
 * upload a ticket built from the sheet's arguments and the typed text, and sends a
 * raise_ticket_tap analytics event.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.CheckoutFormBinding
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2

class RaiseTicketSubmitLambda(private val sheet: RaiseTicketBottomSheet, private val binding: CheckoutFormBinding) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        AppUtils2.hideKeyboard(sheet.activity, sheet.view)
        sheet.viewModel.uploadFile(
            issue = sheet.arguments?.getString("support_issue"),
            subject = sheet.arguments?.getString("support_subject"),
            subIssue = sheet.arguments?.getString("support_sub_issue"),
            ticketDesc = buildString {
                // The typed issue comes first, and a non-blank preset description follows after a
                // blank line; for input "Late rider" and description "Order 12" the text is "Late
                // rider\n\nOrder 12", while a blank description adds nothing.
                append(sheet.binding?.raiseTicketIssueInput?.text)
                sheet.arguments?.getString("support_ticket_description")
                    ?.takeIf { it.isNotBlank() }
                    ?.let { append("\n\n").append(it) }
            },
            orderId = sheet.arguments?.getString("support_order_id"),
            optionId = sheet.arguments?.getString("option_id")
        )

        // The event reads the constructor's binding and the ticket reads sheet.binding; both are
        // the same binding while the view exists.
        AnalyticsEvent(
            "raise_ticket_tap",
            arrayOf(
                "support_raise_ticket_bottom_sheet",
                AppPreferences2.resId,
                sheet.arguments?.getString("support_order_id"),
                sheet.arguments?.getString("support_issue"),
                sheet.arguments?.getString("support_sub_issue"),
                sheet.arguments?.getString("support_subject"),
                binding.raiseTicketIssueInput.text.toString(),
            )
        ).send()
    }
}
