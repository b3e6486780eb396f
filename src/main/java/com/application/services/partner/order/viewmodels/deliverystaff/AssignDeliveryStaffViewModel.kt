package com.application.services.partner.order.viewmodels.deliverystaff

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.deliverystaff.response.DeliveryStaffListResponse
import com.application.services.partner.order.repos.DeliveryStaffRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser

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
}
