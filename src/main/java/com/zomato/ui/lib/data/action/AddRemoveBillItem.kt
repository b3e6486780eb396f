/*
 * Payload for adding or removing a bill item, holding its identifier with a quantity and total
 * cost.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddRemoveBillItem(
    @Expose @SerializedName("identifier") private val identifier: String? = null,
    @Expose @SerializedName("quantity") private var quantity: Int? = null,
    @Expose @SerializedName("total_cost") private var totalCost: Double? = null
) : Serializable
