/*
 * Handles a tap on the bank details screen's contact action. It logs an analytics event, formats
 * bank details from the response, and then either opens the ticket params' deeplink or shows a
 * ticket-raising bottom sheet. The deeplink path is taken when the link is non-blank and the
 * tapped view has a context. In every other case the sheet is shown, carrying the fragment's
 * support source trail with this screen's name added.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.support.model.responses.TicketParams
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.support.ui.viewmodels.BankDetailCurator
import com.application.services.partner.utils.AppPreferences2
import io.perfmark.NavigationHelpers

class BankDetailsContactClick(
    private val fragment: BankDetailsFragment,
    private val response: BankDetailsResponse,
    private val params: TicketParams?
) : (View, View) -> Unit {
    @Override
    override fun invoke(view: View, view2: View) {
        AnalyticsEvent("raise_ticket_tap", arrayOf("support_bank_details_screen", AppPreferences2.resId)).send()
        // Bank details are formatted only when the view model is present; otherwise the ticket
        // carries null details.
        val bankDetails = if (fragment.viewModel != null) {
            BankDetailCurator.formatBankDetails(
                response.beneficiaryName?.text,
                response.accountNumber?.text,
                response.ifscCode?.text,
                response.ibanCode?.text
            )
        } else null
        // This flag is set only once the deeplink is actually opened, so a null or blank link, or
        // a view without a context, falls through to the bottom sheet.
        var handled = false
        val deeplink = params?.deeplink
        if (deeplink != null && !deeplink.isBlank()) {
            val context = view.context
            if (context != null) {
                handled = true
                NavigationHelpers.openDeepLink(context, deeplink, null)
            }
        }
        if (!handled) {
            RaiseTicketBottomSheet.newInstance(
                params?.subject,
                params?.issue,
                null,
                null,
                (fragment.getArguments()?.getStringArrayList("support_source") ?: ArrayList()).let {
                    // The argument list is copied before appending, so the fragment's arguments
                    // stay unchanged. For example, a source list of [home] reaches the sheet as
                    // [home, support_bank_details_screen], and missing arguments give just
                    // [support_bank_details_screen].
                    ArrayList(it).also { list ->
                        list.add("support_bank_details_screen")
                    }
                },
                bankDetails,
                params?.optionId
            ).show(fragment.childFragmentManager, "RaiseTicketBottomSheet")
        }
    }
}
