/*
 * Request body for switching self delivery on or off, with optional auto turn-off hours and order
 * capacity. resId is filled from PartnerSettings.getResId() when the object is built, and it is a
 * var so callers can replace it.
 */
package com.application.services.partner.data.model

import com.application.services.partner.utils.PartnerSettings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SelfDeliveryToggleRequest(
    @SerializedName("auto_turn_off_hours")
    @Expose
    val autoTurnOffHours: Int? = null,

    @SerializedName("order_capacity")
    @Expose
    val orderCapacity: Int? = null,

    @SerializedName("status")
    @Expose
    val status: Boolean? = null,

    @SerializedName("res_id")
    @Expose
    var resId: String = PartnerSettings.getResId()
)
