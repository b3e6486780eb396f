/*
 * One selectable suggestion in a recommendation list, pairing display configs for its image, title
 * and subtitle with the item's id and selection state.
 */
package com.application.services.partner.order.models.delightcustomer

import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isSelected is a nullable Boolean, so an absent key reads as null rather than false.
 */
data class RecommendedItem(
    @SerializedName("image")
    @Expose
    val image: ZMImageConfig?,

    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig?,

    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean?,

    @SerializedName("item_id")
    @Expose
    val itemId: String?
)
