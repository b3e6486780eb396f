/*
 * Loads outlet info into a LiveData scope. It emits loading, then fetches through viewModel.repo.
 * On success it stores the response and any deeplink on the view model before emitting success; on
 * failure it emits an error that carries the throwable.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.OutletInfoResponse

private suspend fun LiveDataScope<Resource<OutletInfoResponse>>.getOutletDetails(viewModel: OutletDetailsViewModel) {

    emit(Resource.loading())

    val response = viewModel.repo.getOutletInfo()

    response.onSuccess {
        viewModel.outletInfo = it
        // A null deeplink leaves the previously stored value in place.
        it.locationDIYDeeplink?.let {
            viewModel.editOutletDeepLink = it
        }
        emit(Resource.success(it))
    }
        .onFailure { emit(Resource.error(it.message, null, throwable = it)) }
}
