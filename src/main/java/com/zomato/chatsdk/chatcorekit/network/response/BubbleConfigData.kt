/*
 * Describes a chat bubble's optional border and spacing. Each is null when its key is absent, and
 * as a data class it compares by both fields.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

data class BubbleConfigData(
    @Expose @SerializedName("border") val border: Border? = null,
    @Expose @SerializedName("spacing_config") val spacingConfig: SpacingConfigData? = null
) : Serializable
