package com.application.services.partner.support.screens.feedback

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.CheckoutFormBinding
import com.application.services.partner.support.model.responses.TicketResponse
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.showShortToast

/**
 * Follows the raise-ticket request of the sheet: the loader and a disabled submit button while it
 * runs, then the raised ticket's number handed back by the sheet, or the failure as a toast.
 * [type] 1 is the raise-ticket sheet, the only one that uses it.
 */
class SheetStateObserver(
    private val sheet: RaiseTicketBottomSheet,
    private val binding: CheckoutFormBinding,
    private val type: Int
) : Observer<Resource<Any>> {

    override fun onChanged(value: Resource<Any>) {
        val isLoading = value.status == Resource.Status.LOADING
        binding.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.raiseTicketActionButton?.setButtonState(!isLoading)
        when (value.status) {
            Resource.Status.SUCCESS -> sheet.onTicketRaised((value.data as? TicketResponse)?.ticketNumber.orEmpty())
            Resource.Status.ERROR -> sheet.context?.showShortToast(value.message)
            else -> Unit
        }
    }
}
