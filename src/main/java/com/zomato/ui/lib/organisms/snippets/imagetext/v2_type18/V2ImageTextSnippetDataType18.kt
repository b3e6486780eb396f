/*
 * Holds the snippet model that ImageTextV2Type18View binds, filled from JSON by Gson using each
 * field's @Expose and @SerializedName key. Every field is nullable and defaults to null, except
 * isInActive, which defaults to false.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * The view reads borderType only as an exact match with normal, treats a null elevation as 0f and
 * treats isInActive as set only when it is true. bgColor is the one mutable field, so it can be
 * changed after the model is built.
 */
data class V2ImageTextSnippetDataType18(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("subtitle2") val secondarySubtitleData: TextData? = null,
    @Expose @SerializedName("is_inactive") val isInActive: Boolean? = false,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("border_type") val borderType: String? = null,
    @Expose @SerializedName("elevation") val elevation: Float? = null
) : InteractiveBaseSnippetData(), Serializable, SnippetItem, AnimatableItem, TitleSubtitleData, ImageDataProvider, BackgroundColorProvider
