/*
 * Fetches a survey's details for SurveyBottomSheetVM and reports the outcome through its
 * connectionState: 5 while fetching, null with an emitted success for a non-null survey, and 3 for
 * a null one.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.NoConnectivityException

suspend fun fetchSurveyDetailsCoroutine(
    liveDataScope: LiveDataScope<Resource<Any?>?>,
    viewModel: SurveyBottomSheetVM,
    surveryId: String
) {
    viewModel.connectionState.value = 5
    viewModel.repo.fetchSurveyDetails(surveryId).onSuccess {
        if (it != null) {
            viewModel.connectionState.value = null
            liveDataScope.emit(Resource.success(it))
        } else {
            viewModel.connectionState.value = 3
        }
    }.onFailure {
        // A failure emits nothing; NoConnectivityException gives 1 and any other failure gives 2.
        viewModel.connectionState.value = it.let {
            if (it is NoConnectivityException) {
                1
            } else {
                2
            }
        }
    }
}
