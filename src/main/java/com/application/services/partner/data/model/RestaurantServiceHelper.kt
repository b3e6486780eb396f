/*
 * Decides whether the restaurant counts as delivery, from a stored service-type setting or a
 * remote flag.
 */
package com.application.services.partner.data.model

import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.PartnerSettings

object RestaurantServiceHelper {

    @JvmStatic
    fun isDelivery(): Boolean {
        // A null or non-matching setting gives false, and only then is the remote flag read.
        return (PartnerSettings.getString("user_service_type", "")
            ?.equals(RestaurantServiceType.DELIVERY.type) ?: false) || RemoteConfigHelper.getRemoteFlag(
            "is_res_currently_on_delivery"
        )
    }
    enum class RestaurantServiceType(val type: String){
        DELIVERY("delivery"),
        TAKEAWAY("takeaway")
    }
}
