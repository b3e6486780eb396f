/*
 * Describes a dialog read from JSON: title and subtitle text, an icon with its own color and
 * background color, and two buttons that each carry text with a deeplink.
 */
package com.application.services.partner.promos.models.network

import com.application.services.partner.data.model.common.TextWithDeeplinkData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves that part null; the negative
 * button reads the key negative_btn_text yet holds a whole TextWithDeeplinkData object, like
 * positive_btn.
 */
data class DialogData(
    @Expose @SerializedName("icon") val icon: String? = null,
    @Expose @SerializedName("icon_color") val iconColor: String? = null,
    @Expose @SerializedName("icon_bck_color") val iconBckColor: String? = null,
    @Expose @SerializedName("negative_btn_text") val negativeBtn: TextWithDeeplinkData? = null,
    @Expose @SerializedName("positive_btn") val positiveBtn: TextWithDeeplinkData? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("title") val title: String? = null
)
