/*
 * Describes a tip-cart action. The amount, tip flags, source, bg_color, v18_flow and order_id come
 * from JSON, while resId, orderStatus and the most-tipped pair are public @JvmField values with no
 * JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * mostTippedAmount and isMostTippedAmount default to 0.0 and false rather than null, so building
 * the action without them yields those values even though both types stay nullable.
 */
data class OpenTipCartAction(
    @SerializedName("amount") @Expose private val amount: Double? = null,
    @SerializedName("default_tip_flag") @Expose private val defaultTipFlag: Boolean? = null,
    @SerializedName("is_custom_tip") @Expose private val isCustomTip: Boolean? = null,
    @SerializedName("source") @Expose private var source: String? = null,
    @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null,
    @SerializedName("v18_flow") @Expose private var isV18Flow: Boolean? = null,
    @SerializedName("order_id") @Expose private var orderID: String? = null,
    @JvmField val resId: Int? = null,
    @JvmField val orderStatus: String? = null,
    @JvmField val mostTippedAmount: Double? = 0.0,
    @JvmField val isMostTippedAmount: Boolean? = false
) : Serializable
