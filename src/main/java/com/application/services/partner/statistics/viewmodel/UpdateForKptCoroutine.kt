/*
 * Fetches ForKpt data for a start and end date, sets forkPointState to loading, then to success
 * with the whole response or to an error carrying the exception message.
 */
package com.application.services.partner.statistics.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.forkpt.ForKpt

suspend fun updateForKptCoroutine(viewModel: StatisticsHomeFragmentViewModel, startDate: String, endDate: String, forKpt: ForKpt?){

    viewModel.forkPointState.value = Resource.ResourceFactory.loading(null)

    val forKptResult = viewModel.repository.updateForKpt(startDate, endDate)

    forKptResult.onSuccess { forKptManagerData2 ->
        //copy the fetched values into the given ForKpt
        if (forKpt != null) {
            // Each field is overwritten, so a response without forKpt sets all five to null
            // instead of keeping the previous values.
            forKpt.subtitle = forKptManagerData2.forKpt?.subtitle
            forKpt.startDate = forKptManagerData2.forKpt?.startDate
            forKpt.endDate = forKptManagerData2.forKpt?.endDate
            forKpt.forKptData = forKptManagerData2.forKpt?.forKptData
            forKpt.noOrderImage = forKptManagerData2.forKpt?.noOrderImage
        }
        viewModel.forkPointState.value = Resource.ResourceFactory.success(forKptManagerData2)
    }
    forKptResult.exceptionOrNull()?.let { e ->
        viewModel.forkPointState.value = Resource.ResourceFactory.error(e.message, null)
    }
}
