/*
 * Holds the parsed JSON for a snippet with a title, two subtitles, left, right and center images,
 * two tags, colors, a corner radius and a click action, with every field optional. Its override
 * properties fill the shared image and title-subtitle interfaces directly from the parsed values.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * As a data class it gets equals, hashCode and copy over all thirteen properties. bgColor is the
 * only var, so changing it after the object is used as a hash key changes its hash.
 */
data class V2ImageTextSnippetDataType56(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData2? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData2? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData2? = null,
    @Expose @SerializedName("image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("right_tag") val rightTagData: TagSnippetData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagSnippetData? = null
): ImageDataProvider, TitleSubtitleData, BorderHolder, SnippetItem, AnimatableItem
