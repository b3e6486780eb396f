package com.application.services.partner.promos.curator

import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromoData

/**
 * Turns the delivery promos of a response into promo cards for the screen named by origin.
 * Promos without an id are left out, since every action on a card is sent by promo id. A card's
 * event name is the promo's title (the detail page's title and the construct the OTP step names);
 * its screen name is the origin.
 */
class DeliveryPromoCurator {

    fun curate(origin: String, dataList: MutableList<DeliveryPromoData>?): List<PromoCuratorItem> =
        dataList.orEmpty().mapNotNull { promo ->
            if (promo.promoId.isNullOrBlank()) return@mapNotNull null
            PromoCuratorItem(promo, CuratorEventData(promo.promoHeader?.title.orEmpty(), origin))
        }

    fun buildItems(origin: String, dataList: MutableList<DeliveryPromoData>?): List<PromoCuratorItem> =
        curate(origin, dataList)

    /** Hosts the page-level builders that the promo screens call on the class (see promos/view). */
    companion object
}
