/*
 * Loads the out-of-stock timing options for a restaurant and publishes them in timeSlotsLiveData
 * as a loading, success or error Resource. Each returned stock status becomes one AttributeData
 * option.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.home.ui.model.AttributeData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class OutOfStockViewModel(
    private val repository: RestaurantMenuRepoImpl
) : BaseViewModel() {

    val timeSlotsLiveData = MutableLiveData<Resource<List<AttributeData>>>()

    fun fetchOutOfStockTimeSlots(resId: String) {
        // The loading state keeps the previous list, so the options stay visible while the new
        // request runs.
        timeSlotsLiveData.value = Resource.loading(timeSlotsLiveData.value?.data)
        updateConnectionState(false, false)
        viewModelScope.launch {
            val result = repository.fetchOutOfStockTimingIntervals(resId)
            result.onSuccess {
                updateConnectionState(false, false)

                val optionsList = mutableListOf<AttributeData>()
                // A null response or null stockStatuses still posts success, with an empty list.
                it?.stockStatuses?.let { data ->
                    data.forEach {
                        // The maximum number of custom days allowed is carried in the position
                        // field.
                        val option = AttributeData(
                            code = it.slug,
                            name = it.displayText, position = it.maxCustomDaysAllowed,
                            description = it.displaySubText
                        )
                        optionsList.add(option)
                    }
                }
                timeSlotsLiveData.value = Resource.success(optionsList)
            }
            // On failure the connection state is flagged with both values true, and the error
            // carries the exception message with no data.
            result.exceptionOrNull()?.also {
                updateConnectionState(true, true)
                timeSlotsLiveData.value = Resource.error(it.message, null)
            }
        }
    }
}
