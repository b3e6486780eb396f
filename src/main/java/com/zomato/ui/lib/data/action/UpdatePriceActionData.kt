/*
 * Serializable model that Gson maps from JSON, giving an optional unit price as a Double and an
 * optional prefix string.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdatePriceActionData(
  @SerializedName("unit_price") @Expose val unitPrice: Double? = null,
  @SerializedName("prefix") @Expose val prefixText: String? = null
): Serializable
