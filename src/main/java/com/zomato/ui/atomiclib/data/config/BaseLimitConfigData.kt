/*
 * Holds quantity bounds and the actions tied to reaching them, filled by Gson from JSON; because
 * every parameter has a default, absent keys stay null.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * clickAction is read from the max_limit_action key, so it is the action for the upper bound.
 */
class BaseLimitConfigData(
    @Expose @SerializedName("min_quantity") val minQuantity: Int? = null,
    @Expose @SerializedName("max_quantity") val maxQuantity: Int? = null,
    @Expose @SerializedName("max_limit_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("min_limit_action") private val minLimitClickAction: ActionItemData? = null
) : Serializable
