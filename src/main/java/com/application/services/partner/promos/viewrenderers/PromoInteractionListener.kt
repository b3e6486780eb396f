/*
 * Callbacks from promo rows to a host that also handles deep links, for a chosen row position or
 * reason value.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.curator.PromoCuratorItem

interface PromoInteractionListener : DeepLinkHandler {
    fun onPromoPositionSelected(curator: PromoCuratorItem, position: Int)
    fun onReasonSelected(value: String?, curator: PromoCuratorItem, position: Int, index: Int)
}
