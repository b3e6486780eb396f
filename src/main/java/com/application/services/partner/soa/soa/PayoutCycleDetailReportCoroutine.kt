/*
 * Loads the detailed SOA report for a date range inside a LiveData builder. It clears the
 * no-content view and emits loading. On success it stores the result and dates on the view model
 * and emits list data, or null plus an empty state. On failure it emits an error and reports it.
 */
package com.application.services.partner.soa.soa

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

suspend fun LiveDataScope<Resource<*>>.payoutCycleDetailReportCoroutine(
    viewModel: SoaViewModel,
    startDate: String,
    endDate: String,
    cycleType: String?,
    transactionType: String?
) {
    viewModel.showNoContent(null)
    val loading = Resource.loading<Any?>()
    emit(loading)
    // A null cycle type is sent as an empty string.
    viewModel.repo.getSOAReport(startDate, endDate,"detail", cycleType.orEmpty(), transactionType).onSuccess {
        it.apply {
            viewModel.selectedFilter = this
            viewModel.fromDate = startDate
            viewModel.toDate = endDate

            if (data == null || data?.emptyState == null) {
                emit(Resource.success(
                    viewModel.loadRvData(this)
                ))

            } else {
                viewModel.showNoContent(data?.emptyState?.toViewStateData())
                emit(Resource.success<Any?>(null))
            }
        }
    }.onFailure {
        Resource.error<Any?>(it.message, null, it).run {
            emit(this)
            viewModel.showError(it)
        }
    }
}
