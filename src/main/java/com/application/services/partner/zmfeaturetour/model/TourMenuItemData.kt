/*
 * One menu entry with a description, image URL, name and price, each a nullable String defaulting
 * to null.
 */
package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The price is typed as a String rather than a number.
 */
data class TourMenuItemData(
    @SerializedName("itemDesc") @Expose val itemDesc: String? = null,
    @SerializedName("itemImageUrl") @Expose val itemImageUrl: String? = null,
    @SerializedName("itemName") @Expose val itemName: String? = null,
    @SerializedName("itemPrice") @Expose val itemPrice: String? = null
)
