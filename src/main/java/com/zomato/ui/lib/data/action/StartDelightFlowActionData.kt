/*
 * Gson model for starting a delight flow, made of a title, a header, a button and an image, each
 * of which may be absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Inheriting BaseTrackingData adds its tracking members, but the generated equals, hashCode and
 * copy cover only the four constructor properties, not the inherited ones.
 */
data class StartDelightFlowActionData(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("header") val headerData: DelightFlowHeader? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("image") val imageData: ImageData2? = null
) : BaseTrackingData(), Serializable
