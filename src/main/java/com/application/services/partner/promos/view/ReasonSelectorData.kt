/*
 * Carries what the reason selection UI shows, as returned by PromoActions.getReasonSelectorData.
 * Every field is nullable, and eventData defaults to null when it is not supplied.
 */
package com.application.services.partner.promos.view

import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.promos.models.network.deliverypromos.Reason

data class ReasonSelectorData(
    val pageTitle: String?,
    val reasonsTitle: String?,
    val buttonTitle: String?,
    val reasonsList: List<Reason>?,
    val promoId: String?,
    val eventData: CuratorEventData? = null,
)
