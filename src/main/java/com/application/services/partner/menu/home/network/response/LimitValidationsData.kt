/*
 * Groups the server's limits for category name, item name, item description and price; each can be
 * turned into an InputDataLimiter.
 */
package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Any of the four limits may be null, so a missing group must be handled before toInputDataLimiter
 * is called.
 */
data class LimitValidationsData(
    @Expose
    @SerializedName("categoryLimit")
    val categoryLimit: InputDataLimit?,

    @Expose
    @SerializedName("itemNameLimit")
    val itemNameLimit: InputDataLimit?,

    @Expose
    @SerializedName("itemDescriptionLimit")
    val itemDescriptionLimit: InputDataLimit?,

    @Expose
    @SerializedName("priceLimit")
    val priceLimit: InputDataLimit?,
)
