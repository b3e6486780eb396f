/*
 * Holds one button's look and behaviour as read by Gson from the JSON keys named in each
 * SerializedName. The companion lists the exact strings expected in the dimension, type and action
 * fields. bindButtonConfigs in this package reads the text, dimension, type and color fields to
 * style a SushiButton.
 */
package com.application.services.partner.data.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON stays null; value and buttonActionData
 * are private and never read by the binding code.
 */
data class SushiButtonConfigs(
    @Expose @SerializedName("text") var text: String?,
    @Expose @SerializedName("btn_border_color") var btnBorderColor: String?,
    @Expose @SerializedName("btn_bg_color") var btnBgColor: String?,
    @Expose @SerializedName("btn_text_color") var btnTextColor: String?,
    @Expose @SerializedName("btn_type") var btnType: String?,
    @Expose @SerializedName("btn_dimension") var btnDimension: String?,
    @Expose @SerializedName("value") private var value: Int?,
    @Expose @SerializedName("button_action_data") private var buttonActionData: ButtonActionData?,
    @Expose @SerializedName("action") var action: String?,
    @Expose @SerializedName("deeplink") var deeplink: String?
) {
    companion object{
        /**
         * Matching is case-sensitive, so a null or unknown dimension is bound as medium.
         */
        const val BUTTON_DIMENSION_MEDIUM = "medium"
        const val BUTTON_DIMENSION_LARGE = "large"
        const val BUTTON_DIMENSION_SMALL = "small"

        /**
         * btnType must equal one of these exactly, or bindButtonConfigs leaves the button type and
         * colors untouched.
         */
        const val BUTTON_TYPE_SOLID = "solid"
        const val BUTTON_TYPE_OUTLINE = "outline"

        const val BUTTON_ACTION_BOTTOM_SHEET = "BOTTOM_SHEET"
        const val BUTTON_ACTION_REDIRECT = "REDIRECT"
        const val BUTTON_ACTION_PAYMENT_RETRY = "PAYMENT_RETRY"
        const val BUTTON_ACTION_PAYMENT = "PAYMENT"
        const val BUTTON_ACTION_NONE = "NONE"
    }
}
