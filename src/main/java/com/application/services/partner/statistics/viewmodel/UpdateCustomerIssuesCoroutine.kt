/*
 * Fetches customer-issue data for a shop date range and publishes the outcome through the view
 * model's customerIssuesState: loading first, then either a snippet built by the curator or an
 * error. On success it also writes the payload's start and end labels into the optional header
 * date range object.
 */
package com.application.services.partner.statistics.viewmodel

import android.content.Context

import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData

suspend fun updateCustomerIssuesCoroutine(viewModel: StatisticsHomeFragmentViewModel, shopDateRange: ResOpsDateRange, context: Context, dateRangeView: HeaderDateRangeData?){

    // postValue lets these updates come from a background thread; LiveData delivers them on the
    // main thread.
    viewModel.customerIssuesState.postValue(Resource.ResourceFactory.loading())

    val customerIssueResult = viewModel.repository.getCustomerIssuesData(shopDateRange)

    customerIssueResult.onSuccess { customerIssueData ->
        val customerIssues = customerIssueData.customerIssuesInfo

        // When the payload has no customerIssues, an error is posted so the state does not stay at
        // loading.
        if (customerIssues != null){
            val customerIssuesSnippet = viewModel.curator.value.createCustomerIssuesSnippet(customerIssues, context)
            // The header object is changed in place; a null dateRangeView skips these writes, and
            // a missing date sets its label to null.
            dateRangeView?.startDate = customerIssues.startDate?.defaultText
            dateRangeView?.endDate = customerIssues.endDate?.defaultText
            viewModel.customerIssuesState.postValue(Resource.ResourceFactory.success(customerIssuesSnippet))
        } else {
            viewModel.customerIssuesState.postValue(Resource.ResourceFactory.error(null, null))
        }
    }
    // A failed fetch posts the exception message, which may itself be null, as the error.
    customerIssueResult.exceptionOrNull()?.let { e ->
        viewModel.customerIssuesState.postValue(Resource.ResourceFactory.error(e.message, null))
    }
}
