/*
 * Carries two service-role strings read from the upper-case JSON keys DELIVERY_TAKEAWAY and
 * SINGLE_SERVE_ROLE. Either one is null when its key is absent.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceOptionPair(
    @Expose
    @SerializedName("DELIVERY_TAKEAWAY")
    val deliveryTakeaway: String?,
    @Expose
    @SerializedName("SINGLE_SERVE_ROLE")
    val singleServeRole: String?
)
