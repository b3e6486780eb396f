/*
 * Loads the mark-out-of-stock screen data into a LiveData as Resource states. It resets the view
 * model's connection state, stops early with an error when no selected date label exists, and
 * otherwise emits loading. A stored menuResponse is curated straight away. If there is none, the
 * catalogue is fetched, kept in the view model when usable, and curated on Dispatchers.Default.
 * Each error path calls updateConnectionState(true, true) before emitting its error.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Resource<Any?>>.getItemDetailsUIData(viewModel: MarkOOSViewModel) {
    viewModel.updateConnectionState(false, false)
    // selectedDateLabel is sent to the fetch as itemId, so without it no request is made.
    val resource = viewModel.selectedDateLabel ?: run {
        viewModel.updateConnectionState(true, true)
        return emit(Resource.ResourceFactory.error(AppContextHolder.getString(R.string.something_went_wrong)))
    }

    emit(Resource.ResourceFactory.loading())
    // check if response is present locally
    val itemDetailsResponse = viewModel.menuResponse

    // A stored response skips both the network call and the catalogueId check below.
    if (itemDetailsResponse != null) {
        return emit(Resource.ResourceFactory.success(withContext(Dispatchers.Default) {
            curateMarkItemOutOfStockRVData(itemDetailsResponse, viewModel)
        }))
    }

    viewModel.repository.fetchMenuCatalogue(
        itemId = resource,
        itemCode = viewModel.selectedTimeLabel,
        storeCode = viewModel.storeCode
    ).fold(onSuccess = { it ->
        if (it.itemDetails != null && it.itemDetails.catalogueId != null) {
            // Only a response with item details and a catalogue id is stored, so later calls reuse
            // it without fetching.
            viewModel.menuResponse = it
            viewModel.updateConnectionState(false, false)

            return@fold emit(
                Resource.ResourceFactory.success(
                    withContext(Dispatchers.Default) {
                        curateMarkItemOutOfStockRVData(it, viewModel)
                    })
            )
        } else {
            // A response lacking a usable item falls back to the server message, then to the
            // generic error string.
            viewModel.updateConnectionState(true, true)
            return@fold emit(
                Resource.ResourceFactory.error(
                    it.message
                        ?: AppContextHolder.getString(R.string.something_went_wrong)
                )
            )
        }
    }, onFailure = {
        viewModel.updateConnectionState(true, true)
        return@fold emit(
            Resource.ResourceFactory.error(
                it.message
            )
        )

    })
}
