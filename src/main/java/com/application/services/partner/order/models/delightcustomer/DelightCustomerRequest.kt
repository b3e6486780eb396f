/*
 * Holds the four nullable strings that Gson maps between this model and a delight-customer
 * request's JSON.
 */
package com.application.services.partner.order.models.delightcustomer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: for example, orderID is read and written as tab_id.
 */
data class DelightCustomerRequest(
    @SerializedName("tab_id")
    @Expose
    val orderID: String?,

    @SerializedName("item_id")
    @Expose
    val itemID: String?,

    @SerializedName("note")
    @Expose
    val note: String?,

    @SerializedName("item_name")
    @Expose
    val itemName: String?
)
