/*
 * Reacts to each status of the raise-ticket resource on the bank-details support screen. On
 * success with a non-blank ticket id, it shows a confirmation dialog and tracks a
 * raise_ticket_success analytics event. A missing response or blank id shows a toast instead. An
 * error shows the resource message, or a generic string, as a toast. Any other status only updates
 * the progress bar.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import android.os.Handler
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.TicketResponse
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showTitledDialog
import com.application.services.uikit.utils.showToast

class SupportBankDetailsStateHandler(private val fragment: SupportBankDetailsFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(res: Resource<*>) {
        // This runs for every status, so the bar hides again once the status becomes success or
        // error.
        val isLoading = res.status == Resource.Status.LOADING
        fragment.binding?.pbRaiseTicket?.visibility = if (isLoading) View.VISIBLE else View.GONE

        when (res.status) {
            Resource.Status.SUCCESS -> {
                val ticketResponse = res.data as? TicketResponse
                val ticketId = ticketResponse?.ticketId

                // The response's own message is preferred over the generic text. Returning here
                // skips both the dialog and the analytics event.
                if (ticketResponse == null || ticketId.isNullOrBlank()) {
                    fragment.getContext()?.let {
                        val msg = ticketResponse?.message ?: AppContextHolder.mContext.getResources().getString(R.string.something_went_wrong)
                        showToast(R.color.sushi_merchant_grey_800, it, msg)
                    }
                    return
                }
                // The confirmation dialog is not cancellable. Its positive action opens the
                // ticket list.
                fragment.showTitledDialog(
                    AppContextHolder.getStringWithArg(R.string.ticket_raised_successfully, ticketId),
                    false,
                    Handler(),
                    autoDismiss = false,
                    positiveText = AppContextHolder.getString(R.string.check_status_all_tickets_support),
                    onPositive = {
                        (fragment.activity as? BaseActivity)?.showFragment(SalesforceTicketsListFragment.newInstance(arrayOf()))
                    },
                    negativeText = AppContextHolder.getString(R.string.okay)
                )
                // The event's values are the ticket id, then the stored res id, then every
                // support_source entry in order. For example, ticket T1, res id 42 and sources a,
                // b give [T1, 42, a, b]. If there is no list, only the first two are sent.
                val supportSource = fragment.getArguments()?.getStringArrayList("support_source")
                AnalyticsEvent(
                    "raise_ticket_success",
                    arrayOf(ticketId, AppPreferences2.getResId(), *(supportSource ?: ArrayList()).toTypedArray())
                ).track()
            }
            // With no context, the error toast is skipped.
            Resource.Status.ERROR -> {
                fragment.getContext()?.let {
                    val errorMessage = res.message ?: AppContextHolder.mContext.getResources().getString(R.string.something_went_wrong)
                    showToast(R.color.sushi_merchant_grey_800, it, errorMessage)
                }
            }
            else -> Unit
        }
    }
}
