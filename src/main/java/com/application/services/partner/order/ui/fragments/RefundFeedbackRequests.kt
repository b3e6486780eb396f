package com.application.services.partner.order.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.order.ui.fragments.customerissues.IssueHost
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.customerissues.CustomerIssuesVM

/**
 * The refund sheet's answer on a customer complaint, sent through the host screen's
 * [CustomerIssuesVM] (the one scoped to the host fragment) as a merchant response: the issue, the
 * chosen option ([stageId]), its amount ([reason]) and the note ([message]); the other values of the
 * response keep the defaults the hosts' own requests send. The result is the Resource stream
 * (loading, then the response or the error) that the sheet's observer reads. [rating] and [orderId]
 * are not part of a merchant response. Null while the host is not resumed (as its own requests).
 */
fun IssueHost.submitFeedbackWithDefaults(
    issueId: String?,
    stageId: Int?,
    rating: Float?,
    reason: Float?,
    message: String?,
    orderId: String?
): LiveData<*>? {
    val host = this as? Fragment ?: return null
    if (!host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return null
    val vm = ViewModelProvider(host, OrderViewModelFactory(host.requireContext()))[CustomerIssuesVM::class.java]
    return vm.submitRefundRequest(issueId, stageId, true, reason, null, null, message, null, null)
}
