package com.elsavo.app.v2.popup

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/**
 * The slot picked in the checkout slots popup: it is submitted for its package, and the checkout
 * answer (or the error) is posted on the popup's view model.
 */
class DeliverySlotSelectAction(private val activity: HPCheckoutDeliverySlotsPopupActivity) :
    (Int?, Long?, String?) -> Unit {

    override fun invoke(slotId: Int?, packageId: Long?, source: String?) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            viewModel.loadingLiveData.setValue(true)
            val body = JsonObject().apply {
                addProperty("SlotId", slotId)
                addProperty("PackageId", packageId)
                addProperty("Source", source)
            }
            val response = viewModel.getRepository().postAs(
                NetworkConstants.Endpoints.SUBMIT_DELIVERY_SLOT,
                CheckoutItemsPOJO::class.java,
                body = body
            )
            viewModel.loadingLiveData.setValue(false)
            if (response.error != null) {
                viewModel.errorEvent.setValue(response.error)
            } else {
                viewModel.checkoutItemsEvent.setValue(response)
            }
        }
    }
}
