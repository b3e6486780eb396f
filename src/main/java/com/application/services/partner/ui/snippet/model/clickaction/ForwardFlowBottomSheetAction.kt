/*
 * Describes a click action that opens a bottom sheet from a deeplink, with an optional container
 * choice and minimum and maximum sheet heights.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.uikit.utils.DeeplinkAction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike its Parcelable siblings, it is a Gson-only model, and it does no bounds checks on the
 * height percentages.
 */
data class ForwardFlowBottomSheetAction(
    @SerializedName("deeplink")
    @Expose
    val deeplink: DeeplinkAction? = null,

    @SerializedName("should_open_in_v2_container")
    @Expose
    val shouldOpenInV2Container: Boolean? = null,

    @SerializedName("min_height_percent")
    @Expose
    val minHeightPercentage: Float? = null,

    @SerializedName("max_height_percent")
    @Expose
    val maxHeightPercentage: Float? = null
)
