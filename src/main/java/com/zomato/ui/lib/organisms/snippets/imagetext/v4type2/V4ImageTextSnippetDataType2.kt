/*
 * Holds the content for one image-text card: title, subtitle, tap action, rating rows, an optional
 * top banner, and card background and border styling. Gson fills the annotated fields from the
 * JSON keys named in SerializedName. V4ImageTextType2Snippet.setData reads these fields to bind
 * its views. It falls back to white colors and a default stroke width when bg_color, border_color
 * or border_width are absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * clickAction and secondaryClickActions have no defaults, so Kotlin callers must pass them. The
 * last three properties carry no Gson annotations, unlike the JSON-mapped ones above.
 */
data class V4ImageTextSnippetDataType2(
    @field:Expose @field:SerializedName("title") override val titleData: TextData2? = null,
    @field:Expose @field:SerializedName("subtitle") override val subtitleData: TextData2? = null,
    @field:Expose @field:SerializedName("click_action") override val clickAction: ActionItemData?,
    @field:Expose @field:SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @field:Expose @field:SerializedName("top_container") val topContainerData: V4Type2TopContainerData? = null,
    @field:Expose @field:SerializedName("bg_color") val bgColorData: ColorData? = null,
    @field:Expose @field:SerializedName("border_color") val borderColorData: ColorData? = null,
    @field:Expose @field:SerializedName("border_width") val borderWidth: Float? = null,
    override val secondaryClickActions: List<ActionItemData>?,
    override val id: String? = null,
    val isAddedItem: Boolean = false
) : InteractiveBaseSnippetData(), TitleProvider, SubtitleProvider, SnippetItem, AnimatableItem, Identifiable
