package com.elsavo.app.v2.popup.changedeliveryslot

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.beans.DeliveryTimesPOJO
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpdeliveryslot.HPDeliverySlotWidgetConfig
import com.google.gson.JsonObject
import com.zomato.commons.common.SingleLiveEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * The change-delivery-slot sheet: loads the slots as rows to pick one from,
 * and sends the picked slot either to the checkout or to the order the sheet was opened for.
 */
class HPChangeDeliverySlotVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** Where the sheet was opened from: "hp_checkout_deldet_shown", "api_error" or "order_details". */
    var source: String? = null
    var checkoutParams: String? = null
    var orderId: String? = null
    var selectedSlotId: Int? = null

    var slotConfigs: List<HPWidgetConfig> = emptyList()
    var slotConfigsSnapshot: List<HPWidgetConfig> = emptyList()

    val isLoading = MutableLiveData<Boolean>()
    val deliveryNudgeTag = MutableLiveData<Tag?>()
    val slotWidgets = MutableLiveData<ArrayList<HPWidgetConfig>>()
    /** The CTA is enabled once a slot is picked. */
    val ctaEnabled = MutableLiveData<Boolean>()

    val checkoutResult = SingleLiveEvent<HPResponse<JsonObject>>()
    val orderDetailsResult = SingleLiveEvent<CreditPaymentStatusPopup>()

    override fun setData(bundle: Bundle?) {
        source = bundle?.getString(ARG_SOURCE)
        checkoutParams = bundle?.getString(ARG_CHECKOUT_PARAMS)
        orderId = bundle?.getString(ARG_ORDER_ID)
    }

    fun loadSlots() {
        viewModelScope.launch(dispatcher) {
            isLoading.value = true
            val response = fetchSlots()
            response.error?.error?.toast?.let { toastData.value = it }
            val data = response.data?.response
            deliveryNudgeTag.value = data?.deliveryNudge
            val slots = data?.deliveryTimesV2.orEmpty()
            publish(slots.mapIndexed { index, slot ->
                HPDeliverySlotWidgetConfig(
                    slotId = slot.id,
                    timeSlot = slot.timeSlot,
                    isSelected = slot.id == selectedSlotId,
                    deliveryCharge = slot.deliveryChargeV2,
                    preSelectText = slot.preSelectText,
                    postSelectText = slot.postSelectText,
                    hasBottomSeparator = index != slots.size - 1
                ).apply { viewModel = this@HPChangeDeliverySlotVM }
            })
            slotConfigsSnapshot = slotConfigs.map { it.copy() }
            onSlotsLoaded()
            isLoading.value = false
        }
    }

    /** A tapped slot becomes the only selected one. */
    override fun onWidgetAction(data: Any?, action: String?) {
        val picked = data as? HPDeliverySlotWidgetConfig ?: return
        if (action != "action_delivery_slot_clicked") return
        selectedSlotId = picked.slotId
        publish(slotConfigs.map { config ->
            if (config !is HPDeliverySlotWidgetConfig) return@map config
            config.copy().apply { isSelected = slotId == picked.slotId }
        })
        onSlotsLoaded()
    }

    private fun publish(list: List<HPWidgetConfig>) {
        slotConfigs = list
        slotWidgets.value = extractWidgetConfigs(list)
    }

    fun onSlotsLoaded() {
        ctaEnabled.value = selectedSlotId != null
    }

    suspend fun fetchSlots(): HPResponse<DeliveryTimesPOJO> {
        val body = JsonObject()
        body.addProperty("Source", source)
        body.addProperty("OrderId", orderId)
        return repository.postAs(URL_DELIVERY_SLOTS, DeliveryTimesPOJO::class.java, body = body)
    }

    private fun slotBody(): JsonObject {
        // The checkout's params are the plain string the checkout sends as its CheckoutParams header, not a JSON object.
        val body = JsonObject()
        checkoutParams?.let { body.addProperty(ARG_CHECKOUT_PARAMS, it) }
        body.addProperty("DeliverySlotId", selectedSlotId)
        body.addProperty("OrderId", orderId)
        return body
    }

    fun updateDeliverySlotCheckout() {
        viewModelScope.launch(dispatcher) {
            isLoading.value = true
            val response = repository.postAs(URL_UPDATE_CHECKOUT_SLOT, JsonObject::class.java, body = slotBody())
            isLoading.value = false
            response.error?.error?.toast?.let { toastData.value = it }
            if (response.error == null) checkoutResult.value = response
        }
    }

    fun updateDeliverySlotOrderDetails() {
        viewModelScope.launch(dispatcher) {
            isLoading.value = true
            val response = repository.postAs(URL_UPDATE_ORDER_SLOT, CreditPaymentStatusPopup::class.java, body = slotBody())
            isLoading.value = false
            response.error?.error?.toast?.let { toastData.value = it }
            response.data?.let { orderDetailsResult.value = it }
        }
    }

    companion object {
        // PLACEHOLDER argument keys and endpoint paths: nothing in the app names them.
        const val ARG_SOURCE = "Source"
        const val ARG_CHECKOUT_PARAMS = "CheckoutParams"
        const val ARG_ORDER_ID = "OrderId"
        const val URL_DELIVERY_SLOTS = "v2/delivery/slots"
        const val URL_UPDATE_CHECKOUT_SLOT = "v2/checkout/delivery-slot"
        const val URL_UPDATE_ORDER_SLOT = "v2/order/delivery-slot"

        /** fetchSlots in the form ResumeDeliverySlotsCoroutine and FetchDeliverySlotsContinuation call it. */
        fun fetchDeliverySlots(vm: HPChangeDeliverySlotVM, continuation: Continuation<Any?>): Any? =
            (suspend { vm.fetchSlots() } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(continuation)
    }
}
