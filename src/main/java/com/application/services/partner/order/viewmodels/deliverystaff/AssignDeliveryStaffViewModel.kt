package com.application.services.partner.order.viewmodels.deliverystaff

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.deliverystaff.response.DeliveryStaffListResponse
import com.application.services.partner.order.repos.DeliveryStaffRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Holds the repository and parser that the helper coroutine classes reach into, so both must stay
 * public.
 */
class AssignDeliveryStaffViewModel(
    val repository: DeliveryStaffRepo,
    val markdownParser: MarkdownParser
) : BaseViewModel() {
    /**
     * Posted to from background work via postValue; observers see success or error wrapped in
     * Resource.
     */
    val staffLiveData = MutableLiveData<Resource<DeliveryStaffListResponse>>()

    /**
     * Loads the outlet's delivery staff into [staffLiveData]: loading first, then success with
     * the list or error with the failure message. The "details" query is left out (null).
     */
    /** The sheet's rows for [response] (staff rows, then the button row), built by GetStaffListFromResponseCoroutine. */
    fun getStaffListFromResponse(response: DeliveryStaffListResponse): List<ListItem> =
        mutableListOf<ListItem>().also { rows ->
            runBlocking { GetStaffListFromResponseCoroutine(rows, response, this@AssignDeliveryStaffViewModel).getStaffListFromResponse() }
        }

    fun getDeliverStaff() {
        staffLiveData.value = Resource.loading()
        viewModelScope.launch {
            repository.fetchDeliveryDrivers(null)
                .onSuccess { staffLiveData.value = Resource.success(it) }
                .onFailure { staffLiveData.value = Resource.error(it.message) }
        }
    }
}
