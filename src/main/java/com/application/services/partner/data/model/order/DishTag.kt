/*
 * Gson model for a dish tag: its text plus optional background, border and text colours. Each
 * colour is a ColorConfig and is left null when absent.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DishTag(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("bgColor") val bgColor: ColorConfig? = null,
    @Expose @SerializedName("borderColor") val borderColor: ColorConfig? = null,
    @Expose @SerializedName("textColor") val textColor: ColorConfig? = null,
)
