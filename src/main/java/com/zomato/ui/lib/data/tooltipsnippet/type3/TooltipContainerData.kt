/*
 * Gson-mapped description of a tooltip box: fill and border colours, title, subtitle, left image,
 * corner radius, a horizontal pointer position and a click action. Every field is nullable with a
 * null default, so missing JSON keys stay null and the view falls back to its own defaults.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The view reads cornerRadius and centerPoint as dp values, and centerPoint as the pointer's
 * centre measured from the container's left edge.
 */
class TooltipContainerData(
    @Expose @SerializedName("bg_color") val backgroundColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("center_point") val centerPoint: Double? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
