/*
 * Immutable list item for a promo detail header, holding the header, an optional date, info text
 * and resName.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.promos.models.network.deliverypromos.DeliveryItemDate
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryItemHeader
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PromoDetailHeaderRvData(
    val promoHeader : DeliveryItemHeader,
    val promoDate : DeliveryItemDate?,
    val promoInfo : CharSequence?,
    val resName : CharSequence?
) : ListItem {


    /**
     * The stable id comes from the header title, so headers with equal titles share an id.
     */
    override fun getStableId(): String = promoHeader.title.toString()


}
