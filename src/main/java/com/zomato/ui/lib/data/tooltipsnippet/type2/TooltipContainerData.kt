/*
 * Describes the bordered, rounded tooltip box of a type-2 tooltip snippet, read by Gson through
 * the @Expose and @SerializedName keys and kept Serializable so it can travel inside its parent
 * snippet data.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import java.io.Serializable

/**
 * Every field is optional; TooltipSnippetType2 supplies defaults for the colours, corner radius
 * and padding, and reads centerPoint as the pointer's centre in dp from the box's start edge, 24
 * when absent.
 */
class TooltipContainerData(
    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColorData: ColorData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("center_point")
    val centerPoint: Double? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("spacing_config")
    val spacingConfig: SnippetPaddingConfigData? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null
) : Serializable
