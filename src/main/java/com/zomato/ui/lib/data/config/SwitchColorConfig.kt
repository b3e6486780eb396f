/*
 * Holds optional colours that Gson reads from snake_case JSON keys: one snippet background, plus a
 * title colour and a background colour for each of a default and a selected state. A missing key
 * leaves its field null.
 */
package com.zomato.ui.lib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SwitchColorConfig(
    @Expose @SerializedName("snippet_bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("default_title_color") val defaultTitleColor: ColorData? = null,
    @Expose @SerializedName("selected_title_color") val selectedTitleColor: ColorData? = null,
    @Expose @SerializedName("default_bg_color") val defaultBgColor: ColorData? = null,
    @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
) : Serializable
