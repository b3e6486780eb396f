/*
 * Launches SubmitDeliverySlotCoroutine in the activity view model's scope with the slot id,
 * optional start time and title, and returns without waiting for it.
 */
package com.elsavo.app.v2.popup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class DeliverySlotSubmitHandler(private val activity: HPCheckoutDeliverySlotsPopupActivity) : (Int, Long?, String?) -> Unit{
    override fun invoke(slotId: Int, slotStartTime: Long?, slotTitle: String?) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(block = SubmitDeliverySlotCoroutine(viewModel, slotId, slotStartTime, slotTitle))
    }
}
