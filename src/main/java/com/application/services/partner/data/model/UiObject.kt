/*
 * Gson model for a configurable UI block such as a banner with text, image or Lottie content,
 * buttons, tags and a click action. Alternate JSON names let one class read several payload
 * shapes: for example, "image" or "image_url" both fill imageUrl.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.ButtonData
import com.application.services.partner.ui.snippet.model.ButtonConfig
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.GradientConfig
import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.application.services.uikit.utils.LottieData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When a JSON object holds more than one name for the same field, Gson keeps the value it reads
 * last; for example, {"title":"A","titleText":"B"} yields title B. rightText, tagList, clickAction
 * and lottie have no defaults, so Kotlin callers must pass them.
 */
data class UiObject(
        @Expose @SerializedName("btn_negative") val btnNegative: ButtonData? = null,
        @Expose @SerializedName("btn_positive") val btnPositive: ButtonData? = null,
        @Expose @SerializedName(value = "image", alternate = ["image_url"]) val imageUrl: String? = null,
        @Expose @SerializedName(value = "subTitle", alternate = ["descriptionText", "subtitle"]) val subTitle: String? = null,
        @Expose @SerializedName(value = "title", alternate = ["titleText"]) val title: String? = null,
        @Expose @SerializedName("deeplink") val deeplink: String? = null,
        @Expose @SerializedName("lottie_url") val lottieUrl: String? = null,
        @Expose @SerializedName("cross_button") val crossButtonVisible: Boolean? = false,
        @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("background") val background: GradientConfig? = null,
    @Expose @SerializedName("buttonConfig") val buttonConfig: List<ButtonConfig>? = null,
    @Expose @SerializedName("right_text") val rightText: String?,
    @Expose @SerializedName("tags") val tagList: List<ZMTagConfig>?,
    @Expose @SerializedName(value = "click_action", alternate = ["clickAction"]) val clickAction: ClickActionData?,
        @Expose @SerializedName("subtitle1") val subtitle1: String? = null,
        @Expose @SerializedName("markdown_parser_version") val markDownParserVersion: Int? = null,
    @Expose @SerializedName("lottie") val lottie: LottieData?,
) {
    /**
     * These are two recognised values for type, but type is a plain String, so any other value
     * still parses.
     */
    companion object {
        const val TYPE_DYNAMIC_BANNER = "dynamic_banner"
        const val TYPE_IMAGE_BANNER = "image_banner"
    }
}
