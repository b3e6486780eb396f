package com.application.services.partner.support.ui.fragments

import android.view.View
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.support.model.RaiseConcernReason
import com.application.services.partner.support.ui.viewmodels.RaiseTicketRunner
import com.application.services.partner.utils.ListUtils2

// Submit click on the raise-concern sheet: moves on to the attachment step or raises the ticket.
class RaiseConcernSubmitClickListener(private val sheet: RaiseConcernBottomSheet) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        val sheet = sheet
        val viewModel = sheet.viewModel
        
        val category = viewModel.issueCategory
        // When attachments are allowed, the first submit on the initial reason only moves on to
        // the attachment step and raises no ticket.
        if (category?.isAttachmentAllowed == true && viewModel.selectedReason.value == RaiseConcernReason.SELECT_REASON) {
            viewModel.selectedReason.value = RaiseConcernReason.ATTACHMENT
            return
        }

        val currentOrderId = viewModel.ticketParams?.optionId
        val currentIssue = viewModel.ticketParams?.issue
        val binding = sheet.binding
        // The typed concern (the option rows have no text fields of their own). If the binding is
        // null, toString yields the text "null".
        var description = binding?.inputText?.text.toString()
        val orderPriority = sheet.tabId

        // An out-of-range selectedIndex or a missing category gives an empty description.
        val selectedDescription = category?.options?.getOrNull(sheet.selectedIndex)?.issueDescription ?: ""
        // Subject example: subIssue "Refund" with description "Late" gives "Refund : Late"; a null
        // subIssue is printed as "null".
        val ticketSubjectDerived = "${viewModel.ticketParams?.subIssue} : $selectedDescription"
        
        val subIssueVal = ListUtils2.nullToEmpty(viewModel.ticketParams?.subIssue)
        val runner = RaiseTicketRunner(viewModel, currentIssue, subIssueVal, ticketSubjectDerived, description, orderPriority, currentOrderId)
        // The liveData block runs in the view model scope, so the request is not tied to this
        // sheet's lifetime.
        val result = liveData(viewModel.viewModelScope.coroutineContext) { runner.invoke(this) }
        
        // Observe the result to update UI state
        val stateObserver = ConcernStateObserver(sheet)
        result.observe(sheet.viewLifecycleOwner) { stateObserver(it) }
    }
}
