/*
 * Holds the content of an image-and-text snippet, filled by Gson from JSON keys such as "title",
 * "right_image" and "bg_gradient". Every field is nullable and defaults to null, so any absent
 * part stays null. It plugs into shared snippet handling through its base class and the title and
 * subtitle provider interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class V4ImageTextSnippetDataType4(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("top_left_image")
    @Expose
    val topLeftImageData: ImageData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradientData: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), TitleProvider, SubtitleProvider, SnippetItem, AnimatableItem
