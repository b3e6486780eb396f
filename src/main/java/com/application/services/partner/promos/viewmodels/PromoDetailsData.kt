/*
 * Groups the status buttons, recycler items, promo-construct string and transaction id of one
 * promo details screen into a single immutable value.
 */
package com.application.services.partner.promos.viewmodels

import com.application.services.partner.promos.models.network.deliverypromos.StatusButtons
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PromoDetailsData(
    val statusButtons : List<StatusButtons>?,
    val rvData: List<ListItem>,
    val promoConstruct: String?,
    val txnId: String?
)
