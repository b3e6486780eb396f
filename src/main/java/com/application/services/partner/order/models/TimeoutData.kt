/*
 * Groups the JSON sections of a timeout view: a header text, a TimeoutBannerData banner, button,
 * action and info sections, and a submit button config. Some Kotlin names differ from their keys:
 * banner fills headerImage, and button_section fills actionButton, which is a ButtonSection rather
 * than a single button.
 */
package com.application.services.partner.order.models

import com.application.services.partner.order.ui.viewrenderers.TimeoutBannerData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimeoutData(
    @Expose
    @SerializedName("header")
    val header: ZMTextConfig?,

    @Expose
    @SerializedName("banner")
    val headerImage: TimeoutBannerData?,

    @Expose
    @SerializedName("button_section")
    val actionButton: ButtonSection?,

    @Expose
    @SerializedName("action_section")
    val actionSection: ActionSection?,

    @Expose
    @SerializedName("info_section")
    val infoSection: InfoSection?,

    @Expose
    @SerializedName("submit_button")
    val submitButton: ZMButtonConfig?
)
