/*
 * Describes one tooltip as Gson reads it from JSON. It holds title and subtitle text, an image, a
 * right button, delay and auto-dismiss values, the target view id, colours, an icon, a direction,
 * a corner radius and whether to show the anchor. Being Serializable, it can be passed whole in a
 * Bundle or Intent.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so absent JSON keys stay null and callers need
 * fallbacks. iconData, direction and showAnchor are var, so they can be overwritten after parsing.
 */
data class TooltipActionData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("right_button") @Expose val btn: ButtonData? = null,
    @SerializedName("delay") @Expose val delayInSec: Int? = null,
    @SerializedName("auto_dismiss_after") @Expose val autoDismissAfter: Int? = null,
    @SerializedName("view_id") @Expose val viewId: String? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("icon") @Expose var iconData: IconData? = null,
    @SerializedName("tooltip_count") @Expose val tooltipCount: Int? = null,
    @SerializedName("direction") @Expose var direction: ZTooltipDataContainer.TooltipDirection? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("show_anchor") @Expose var showAnchor: Boolean? = null
) : Serializable
