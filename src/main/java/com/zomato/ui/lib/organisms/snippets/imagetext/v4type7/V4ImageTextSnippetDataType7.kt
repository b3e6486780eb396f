/*
 * Describes one image-text snippet as Gson parses it from JSON: a title, an optional left image,
 * an optional right icon, a solid or gradient background, a border, and primary and secondary
 * click actions. Every field is nullable and defaults to null, so a missing key stays null and the
 * view that binds it picks the fallbacks.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Gson reads and writes only the Expose-marked fields when it is set to honour that annotation.
 * The two click-action fields override members of InteractiveBaseSnippetData.
 */
data class V4ImageTextSnippetDataType7(
    @Expose @SerializedName("title")
    val titleData: TextData? = null,

    @Expose @SerializedName("left_image")
    val leftImageData: ImageData? = null,

    @Expose @SerializedName("right_icon")
    val rightIconData: IconData? = null,

    @Expose @SerializedName("bg_color")
    val bgColorData: ColorData? = null,

    @Expose @SerializedName("bg_gradient")
    val bgGradientData: GradientColorData? = null,

    @Expose
    @SerializedName("border")
    val borderData: Border? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem
