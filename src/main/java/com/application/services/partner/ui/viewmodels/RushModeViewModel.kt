/*
 * Loads the rush-mode UI snippet for an order into rushHourResult and reports connectivity through
 * connectionState. getRushHourUiSnippet sets a loading state, calls the repository, then sets
 * success or error and posts the connection state. toggleRushHour returns a new LiveData on each
 * call, which runs the top-level toggleRushHour suspend function.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderRushModeUiResponse
import com.application.services.partner.data.model.order.RushModeResponse
import com.application.services.partner.data.repos.RushModeRepo
import com.application.services.partner.utils.isNetworkAvailable
import kotlinx.coroutines.launch

class RushModeViewModel(val repo: RushModeRepo) : BaseViewModel() {

    val rushHourResult: MutableLiveData<Resource<OrderRushModeUiResponse?>> = MutableLiveData()

    /**
     * This is the same instance as rushHourResult, not a copy, so observers of either name see
     * every update.
     */
    val rushHourData: MutableLiveData<Resource<OrderRushModeUiResponse?>> = rushHourResult

    /**
     * The offline check comes first, so with no network it posts 1 whatever the error is. With a
     * network it posts 2 for a non-null error and null when there is none.
     */
    fun postConnectionState(error: Throwable?): Unit =
        if (!isNetworkAvailable()) {
            connectionState.postValue(1)
        } else {
            if (error != null) {
                connectionState.postValue(2)
            } else {
                connectionState.postValue(null)
            }
        }

    fun getRushHourUiSnippet(orderId: String) {
        viewModelScope.launch {
            // This is a plain let, not ?.let, so the block also runs on the first load, when the
            // previous data is null.
            rushHourResult.value
                ?.data
                .let {
                    // Keep the previous data while loading
                    rushHourResult.value = Resource.loading(it)
                    val result = repo.getRushModeInfo(orderId)
                    result
                        .onSuccess {
                            rushHourResult.value = Resource.success(it)
                            postConnectionState(null)
                        }.onFailure {
                            rushHourResult.value =
                                Resource.error(it.message)
                            postConnectionState(it)
                        }
                }
        }
    }

    /**
     * Sends the toggle for action (activate/deactivate) with an optional expiry time; the returned
     * LiveData emits loading, then the result.
     */
    fun toggleRushHour(action: String, expiryTime: Int?): LiveData<Resource<RushModeResponse>> =
        liveData { toggleRushHour(this@RushModeViewModel, action, expiryTime) }
}
