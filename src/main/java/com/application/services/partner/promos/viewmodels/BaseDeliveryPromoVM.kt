package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.promos.curator.DeliveryPromoCurator
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.promos.models.network.deliverypromos.PromoStatus
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse
import com.application.services.partner.promos.repos.PromosRepository

/**
 * Shared state of the delivery promo lists: the empty-state code (null when the list shows,
 * 1 offline, 2 error, 3 empty), the curator that turns promos into cards, and one update stream
 * per promo id for the detail screen.
 */
abstract class BaseDeliveryPromoVM(val repository: PromosRepository) : ViewModel() {

    val connectionState = MutableLiveData<Int?>()
    val connectionStateEvents: LiveData<Int?> = connectionState

    val deliveryPromoCurator = DeliveryPromoCurator()

    private val promoUpdates = HashMap<String, MutableLiveData<UpdatedPromosResponse>>()

    fun getCurator(): DeliveryPromoCurator = deliveryPromoCurator

    fun getPromoLiveData(promoId: String?): LiveData<UpdatedPromosResponse> =
        promoUpdates.getOrPut(promoId.orEmpty()) { MutableLiveData() }

    companion object {
        /**
         * Patches the card in place with the status and buttons the update call returned; parts
         * the response leaves out are kept.
         */
        fun applyUpdatedPromo(item: PromoCuratorItem, response: UpdatedPromosResponse) {
            val data = response.data ?: return
            data.updatedPromoHeader?.updatedStatus?.let { updated ->
                val header = item.header
                val status = header.status
                if (status == null) {
                    header.status = PromoStatus(updated.bgColor, updated.displayValue, null, updated.titleColor)
                } else {
                    status.statusTitle = updated.displayValue
                    status.titleColor = updated.titleColor
                    status.bgColor = updated.bgColor
                }
            }
            data.promoStatusButtons?.let { item.buttons = it }
            item.notifyUpdated()
        }

        fun updatePromoState(promo: PromoCuratorItem, response: UpdatedPromosResponse) =
            applyUpdatedPromo(promo, response)
    }
}
