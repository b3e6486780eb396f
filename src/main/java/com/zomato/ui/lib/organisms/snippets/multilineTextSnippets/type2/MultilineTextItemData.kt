/*
 * Holds one item's content for the type 2 multiline text snippet: an optional left image or icon,
 * a title, two subtitles, a list of vertical subtitles, a snippet config and a dish count view,
 * each read from its JSON key through Gson annotations. It implements Subtitle2DataProvider by
 * handing back its own title and subtitle fields, and Serializable so an item can be passed where
 * Java serialization is expected.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfig

import java.io.Serializable

data class MultilineTextItemData(
    @Expose @SerializedName("left_image") val leftImage: ImageData2?,
    @Expose @SerializedName("left_icon") val leftIcon: IconData?,
    @Expose @SerializedName("title") val title: TextData2?,
    @Expose @SerializedName("subtitle") val subtitle: TextData2?,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData2?,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: List<TextData2>?,
    @Expose @SerializedName("config") val config: SnippetConfig? = null,
    @Expose @SerializedName("dish_count_view") val dishCountView: DishItemViewData? = null
) : Subtitle2DataProvider, Serializable {
    /**
     * The three provider getters return the stored fields unchanged, so code reading through
     * Subtitle2DataProvider sees exactly the parsed title and subtitles.
     */
    override val subtitle2Data: TextData2? get() = subtitle2

    override val subtitleData: TextData2? get() = subtitle

    override val titleData: TextData2? get() = title

    /**
     * Labels in this string use provider-style names such as leftImageData, snippetConfig and
     * dishItemView rather than the property names, so expect those when reading logs.
     */
    override fun toString(): String {
        return "MultilineTextItemData(leftImageData=$leftImage, " +
                "leftIconData=$leftIcon, " +
                "titleData=$title, " +
                "subtitleData=$subtitle, " +
                "subtitle2Data=$subtitle2, " +
                "verticalSubtitles=$verticalSubtitles, " +
                "snippetConfig=$config, " +
                "dishItemView=$dishCountView)"
    }
}
