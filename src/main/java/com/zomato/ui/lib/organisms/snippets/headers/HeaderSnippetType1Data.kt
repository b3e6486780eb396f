/*
 * Describes a header snippet with background and top images, a full and a collapsed title, and
 * lists of bottom items and right buttons.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

import java.io.Serializable

/**
 * Every field is nullable, so the JSON may leave out any key. bottomItems holds ImageTextData
 * entries, each with an optional image and title. The collapsed title is a separate TextData and
 * is not derived from titleData.
 */
data class HeaderSnippetType1Data(
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("collapsed_title") val collapsedTitle: TextData? = null,
    @Expose @SerializedName("bottom_items") val bottomItems: List<ImageTextData>? = null,
    @Expose @SerializedName("right_buttons") val rightButtons: List<ButtonData>? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : BaseSnippetData(), TitleProvider, Serializable, SnippetItem
