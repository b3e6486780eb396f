/*
 * Same fields as AddRemoveBillItem but for a donation, plus an id read from the JSON key "id"
 * separately from "identifier".
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddRemoveDonationData(
    @Expose @SerializedName("identifier") private val identifier: String? = null,
    @Expose @SerializedName("quantity") private var quantity: Int? = null,
    @Expose @SerializedName("total_cost") private var totalCost: Double? = null,
    @Expose @SerializedName("id") private val id: String? = null
) : Serializable
