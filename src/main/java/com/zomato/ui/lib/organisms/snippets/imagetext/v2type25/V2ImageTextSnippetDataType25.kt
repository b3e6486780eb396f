/*
 * Holds the raw type 25 snippet as Gson reads it: a click action, background and border colors, a
 * logo, a title, a subtitle, a tag, a multiline tag and an image. Each field defaults to null when
 * its key is missing. Only the title and subtitle are public, through TitleSubtitleData. As a data
 * class, its equals, hashCode, toString and copy are generated from all nine constructor
 * properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.molecules.TextImageTagData
import java.io.Serializable

/**
 * Because the class implements Serializable, Java serialization also needs the type of every
 * non-null field to be Serializable.
 */
data class V2ImageTextSnippetDataType25(
        @Expose @SerializedName("click_action") private val actionItemData: ActionItemData? = null,
        @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
        @Expose @SerializedName("border_color") private val borderColor: ColorData? = null,
        @Expose @SerializedName("logo") private val logo: ImageData2? = null,
        @Expose @SerializedName("subtitle1") override val subtitleData: TextData2? = null,
        @Expose @SerializedName("title") override val titleData: TextData2? = null,
        @Expose @SerializedName("tag") private val tagData: TagSnippetData? = null,
        @Expose @SerializedName("multiline_tag") private val imageTag: TextImageTagData? = null,
        @Expose @SerializedName("image") private val imageData: ImageData2? = null
) : BaseSnippetData(), TitleSubtitleData, Serializable, SnippetItem
