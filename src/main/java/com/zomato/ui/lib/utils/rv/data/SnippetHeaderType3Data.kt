/*
 * Describes a header snippet carrying a background image, an optional gradient, a title, a
 * subtitle and a tap action. Gson reads it from JSON, and like the type 2 header it is
 * Serializable.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * The JSON keys bg_image and gradient feed backgroundImage and bgGradient. Renaming these
 * properties does not affect parsing, but changing the SerializedName values does. Every field
 * defaults to null when its key is absent.
 */
data class SnippetHeaderType3Data(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData2? = null,
    @Expose @SerializedName("bg_image") val backgroundImage: ImageData2? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("gradient") val bgGradient: GradientColorData? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, Serializable
