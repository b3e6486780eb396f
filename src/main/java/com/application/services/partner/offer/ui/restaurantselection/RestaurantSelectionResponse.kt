/*
 * Holds the restaurant selection payload read by Gson, with the restaurant list, the button label,
 * the dialog content and the page title each taken from its snake_case JSON key.
 */
package com.application.services.partner.offer.ui.restaurantselection

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RestaurantSelectionResponse(
    @SerializedName("restaurants")
    @Expose
    val restaurants: List<RestaurantSelectionResModel>,
    @SerializedName("button_text")
    @Expose
    val buttonText: String,
    @SerializedName("dialog")
    @Expose
    val dialog: DialogData,
    @SerializedName("page_title")
    @Expose
    val pageTitle: String
)
