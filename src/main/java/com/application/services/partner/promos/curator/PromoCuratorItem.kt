package com.application.services.partner.promos.curator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryItemDate
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryItemHeader
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromoData
import com.application.services.partner.promos.models.network.deliverypromos.StatusButtons
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One promo card of the delivery promo lists: the promo as the server sent it, and the event data
 * of the screen that shows it. Status updates patch [promoData] in place and are signalled on
 * [liveData].
 */
class PromoCuratorItem(
    val promoData: DeliveryPromoData,
    val eventData: CuratorEventData
) : ListItem {

    private val updates = MutableLiveData<Boolean>()

    /** Emits true each time the promo's status was updated in place. */
    val liveData: LiveData<Boolean>
        get() = updates

    val promoId: String?
        get() = promoData.promoId

    val id: String?
        get() = promoData.promoId

    /** The card header; a promo sent without one gets an empty header that updates can fill. */
    val header: DeliveryItemHeader
        get() = promoData.promoHeader ?: DeliveryItemHeader(null, null).also { promoData.promoHeader = it }

    val dateInfo: DeliveryItemDate?
        get() = promoData.promoDate

    val subtitle: String?
        get() = promoData.promoInfo

    var buttons: List<StatusButtons>?
        get() = promoData.promoStatusButtons
        set(value) {
            promoData.promoStatusButtons = value?.let { ArrayList(it) }
        }

    val statusButtons: List<StatusButtons>?
        get() = buttons

    fun notifyUpdated() {
        updates.postValue(true)
    }

    override fun getItemId(): String = promoData.promoId ?: super.getItemId()
}
