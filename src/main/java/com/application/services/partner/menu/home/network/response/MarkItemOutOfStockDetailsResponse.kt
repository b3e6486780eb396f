/*
 * Holds the details returned when an item is marked out of stock, filled by Gson from JSON; any
 * key missing from the payload leaves its nullable field null.
 */
package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The manageStockAvailabilityData property is read from the JSON key manageVariantStockData, so
 * renaming the property leaves parsing unchanged, while editing the SerializedName string does
 * not.
 */
data class MarkItemOutOfStockDetailsResponse(
    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("itemDetails")
    val itemDetails: ItemDetails?,

    @Expose
    @SerializedName("metaData")
    val metaData: MetaData?,

    @Expose
    @SerializedName("manageVariantStockData")
    val manageStockAvailabilityData: ManageStockAvailabilityData?,

    @Expose
    @SerializedName("stockTimingsDetails")
    val stockTimingsDetails: ItemStockTimingDetails?
)
