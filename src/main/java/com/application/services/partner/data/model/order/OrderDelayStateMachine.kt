/*
 * Gson model holding a nullable list of delay entries whose elements may also be null.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderDelayStateMachine(
    @Expose
    @SerializedName("stateMachine")
    val stateMachine: List<OrderDelayInfo?>? = null
)
