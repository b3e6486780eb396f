/*
 * Fetches the summary report for a date range and status, stores it as currentSummaryData and
 * posts loading, success or error to itemsLiveData, showing an empty state through showNoContent.
 */
package com.application.services.partner.soa

import com.application.services.partner.data.Resource
import com.application.services.partner.soa.data.StatementsOverviewData

suspend fun SoaDetailViewModel.soaReportFetchCoroutine(startDate: String, endDate: String, status: String) {
  // Loading keeps the shown data and clears any no-content view.
  itemsLiveData.postValue(Resource.loading(items.value?.data))
  showNoContent(null)
  val result = repository.getSOAReport(startDate, endDate, "summary", status, null)
  if (result.isSuccess) {
    val data = result.getOrThrow()
    // for past cycles the stored summary keeps the current cycle data of the previous summary
    currentSummaryData = if (status == "past") {
      StatementsOverviewData(data = data.data?.setCurrentCycleData(currentSummaryData?.data?.currentCycleData))
    } else {
      data
    }
    data.data?.emptyState?.let { emptyStateData ->
      val viewState = emptyStateData.toViewStateData()
      itemsLiveData.postValue(Resource.success(null))
      showNoContent(viewState)
      return
    }
    // let runs on null too, so a missing date gives an empty title or subtitle.
    data.data?.pastCycleData?.meta?.selectedStartDate.let { title = it.orEmpty() }
    data.data?.pastCycleData?.meta?.selectedEndDate.let { subtitle = it.orEmpty() }
    val rvData = buildSoaItems(data)
    itemsLiveData.postValue(Resource.success(rvData))
    return
  }

  result.exceptionOrNull()?.let { e ->
    itemsLiveData.postValue(Resource.error(e.message, itemsLiveData.value?.data, e))
    // The error view appears only when no earlier list exists.
    if (itemsLiveData.value?.data == null) {
      showError(e)
    }
  }
}
