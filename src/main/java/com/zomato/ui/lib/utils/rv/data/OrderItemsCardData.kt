/*
 * Holds the tap action for an order-items card, which Gson parses from the "click_action" key.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class OrderItemsCardData(
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null
) : Serializable
