/*
 * Holds one charge line read from JSON: an id, item name, type tag, numeric unit and total cost,
 * and a preformatted cost string.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so costs start at 0.0 and text fields at null; displayTotalCost
 * is read from the JSON key "displayCost".
 */
data class ChargeDetails(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("itemName")
    val itemName: String? = null,
    @Expose
    @SerializedName("totalCost")
    val totalCost: Double = 0.0,
    @Expose
    @SerializedName("displayCost")
    val displayTotalCost: String? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("unitCost")
    val unitCost: Double = 0.0
)
