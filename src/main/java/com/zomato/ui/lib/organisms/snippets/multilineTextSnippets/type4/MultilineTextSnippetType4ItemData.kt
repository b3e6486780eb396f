/*
 * Describes one row of the multiline text snippet, parsed by Gson from the items array of
 * MultilineTextSnippetType4Data. A row can have a prefix icon, a title, two subtitles, a right
 * title, a tag, a button and a maskable right container, plus its own corner radius and background
 * colour. Every field is nullable with a null default, so a missing key simply leaves that part
 * empty.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Because the row is Serializable, serializing it also serializes every nested value, and each of
 * those must itself be Serializable, as RightContainerData and StateData are.
 */
data class MultilineTextSnippetType4ItemData(
    @SerializedName("prefix_icon")
    @Expose
    val prefixIcon: IconData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitleData2: TextData2? = null,

    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData2? = null,

    @SerializedName("right_container_data")
    @Expose
    val rightContainerData: RightContainerData? = null,

    @SerializedName("right_tag")
    @Expose
    val rightTag: TagSnippetData? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : TitleSubtitleData, Serializable
