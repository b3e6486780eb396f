/*
 * Holds the content of a section header that Gson reads from JSON: title, up to three subtitles,
 * rating, icon, right image, bottom button, pancake view, tags and background. Every field is
 * nullable with a null default, so a missing key leaves that element empty. Background colour goes
 * through BackgroundColorProvider, and tracking comes from BaseTrackingData.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeViewData
import java.io.Serializable

/**
 * Gson fills subtitle from either "subtitle" or "subtitle1", so a payload with only "subtitle1"
 * still sets it, and serializing writes it back as "subtitle". bgColor is a var, so its value can
 * change after parsing. Because this is a data class, equals, hashCode and copy include bgColor,
 * so changing it changes equality.
 */
data class SectionHeaderData(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName(value = "subtitle", alternate = ["subtitle1"]) val subtitle: TextData2? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData2? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3: TextData2? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData2? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("alignment") val alignment: String? = null,
    @Expose @SerializedName("pancake") val pancakeViewData: PancakeViewData? = null,
    @Expose @SerializedName("tag") val tagData: TagSnippetData? = null,
    @Expose @SerializedName("suffix_tag") val suffixTagData: TagSnippetData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData2? = null
) : BaseTrackingData(), Serializable, BackgroundColorProvider
