/*
 * Handles each Resource from the outlet name or location ticket request. Loading shows the
 * fragment container, and an error hides it and shows the message in a toast. On success with a
 * non-blank ticket number, it stores the ticket id as pending and asks the view model to send
 * feedback. Otherwise it shows the response's error message or a generic fallback in a toast.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.TicketResponse
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast

class UpdateOutletNameStateObserver(
    private val fragment: UpdateOutletNameLocationFragment,
) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        when (it.status) {
            Resource.Status.LOADING -> {
                fragment.binding?.fragmentContainer?.visibility = View.VISIBLE
            }
            Resource.Status.ERROR -> {
                fragment.binding?.fragmentContainer?.visibility = View.GONE
                val context = fragment.context
                if (context != null) {
                    showToast(
                        R.color.sushi_merchant_grey_800, context, it.message,
                    )
                }
            }
            Resource.Status.SUCCESS -> {
                val ticketResponse = it.data as? TicketResponse
                val ticketNumber = ticketResponse?.ticketNumber
                // isNullOrBlank() != true passes only for a non-blank number. For example, "T123"
                // passes, while null, "" and "  " fall to the else branch, as does data that is
                // not a TicketResponse.
                if (ticketResponse != null && ticketNumber.isNullOrBlank() != true) {
                    fragment.viewModel.pendingTicketId = ticketResponse.ticketId
                    fragment.viewModel.sendFeedback(
                        fragment.viewModel.outletDetails?.stepTwo?.isOneSupport,
                        ticketNumber,
                        fragment.supportOptionId.value,
                    )
                } else {
                    // The toast is skipped when the fragment has no context.
                    val context = fragment.context
                    if (context != null) {
                        showToast(
                            R.color.sushi_merchant_grey_800,
                            context, ticketResponse?.errorMessage ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong),
                        )
                    }
                }
            }
        }
    }
}
