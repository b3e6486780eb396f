package com.application.services.partner.promos.view

import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse

/**
 * Events the promo screens of one activity pass to each other through PromoSharedViewModel.
 */
sealed class PromoEvent {
    sealed class Backend(
        val promo: PromoCuratorItem,
        val promoResponse: UpdatedPromosResponse,
        val adapterPostion: Int
    ) : PromoEvent() {
        class OpenPromoDetails(promo: PromoCuratorItem, promoResponse: UpdatedPromosResponse, adapterPostion: Int) :
            Backend(promo, promoResponse, adapterPostion)

        class DismissBottomSheet(promo: PromoCuratorItem, promoResponse: UpdatedPromosResponse, adapterPostion: Int) :
            Backend(promo, promoResponse, adapterPostion)
    }
}
