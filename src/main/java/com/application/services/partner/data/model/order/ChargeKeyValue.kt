/*
 * Pairs two AppMessage values as a key and a value, each nullable and null when not given.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChargeKeyValue (
    @Expose
    @SerializedName("key")
    val key: AppMessage? = null,
    @Expose
    @SerializedName("value")
    val value: AppMessage? = null
)
