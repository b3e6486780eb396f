/*
 * Defines the navigation contract for promo screens on top of DeepLinkHandler. It covers opening a
 * promo's detail together with its list position, looking up detail live data by promo id, and
 * building the list's item binders. Both lookups return nullable results.
 */
package com.application.services.partner.promos.view

import androidx.lifecycle.LiveData
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

interface PromoNavigator : DeepLinkHandler {
    fun openPromoDetail(
        promo: UpdatedPromosResponse,
        position: Int,
    )

    fun getPromoLiveData(promoId: String): PromoDetailLiveData?

    fun buildPromoItems(promos: PromoListParams): ArrayList<ItemViewBinder<*, *>>?
}
