/*
 * Gson-mapped model of a trailing block made of background and border colors, a title with a
 * suffix icon, a subtitle, a background image and a click action. Tracking fields come from
 * BaseTrackingData, and Serializable lets the whole block go through Java serialization.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class ZTrailingBlockData(
    @Expose @SerializedName("tab_id") private val tabId: List<String>? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("title_suffix_icon") val titleSuffixIcon: IconData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData2? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData2? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,

    val isVisible: Boolean = false
) : BaseTrackingData(), Serializable
