/*
 * Groups the chat color theme parsed from JSON: two single colors plus nested color sets for
 * messages, window components and the photo picker.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Keys here are camelCase and must match the JSON exactly; any absent key leaves its field null,
 * including a whole nested color set.
 */
data class ColorConfig(
    @Expose @SerializedName("accentColor") val accentColor: ColorData?,
    @Expose @SerializedName("disabledControlStateColor") val disabledControlStateColor: ColorData?,
    @Expose @SerializedName("messaging") val messaging: MessagingColor?,
    @Expose @SerializedName("windowComponents") val windowComponents: WindowComponentsColor?,
    @Expose @SerializedName("photoPicker") val photoPicker: PhotoPickerColor?
) : Serializable
