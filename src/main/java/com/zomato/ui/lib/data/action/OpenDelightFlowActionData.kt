/*
 * Describes a delight flow screen parsed from JSON: title, header, background image or color, a
 * delay before the action, and the action to run on success.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Generated equals and hashCode cover only these constructor properties, not state inherited from
 * BaseTrackingData; actionDelayTime is a nullable Long whose unit is not stated here.
 */
data class OpenDelightFlowActionData(
    @SerializedName("title") @Expose private val title: TextData2? = null,
    @SerializedName("header") @Expose private val headerData: DelightFlowHeader? = null,
    @SerializedName("bg_image") @Expose private val bgImage: ImageData2? = null,
    @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
    @SerializedName("action_delay_time") @Expose private val actionDelayTime: Long? = null,
    @SerializedName("success_action") @Expose private val successAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
