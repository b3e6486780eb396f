package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * A card with an image under a top tag, titles, a right container and a bottom container with
 * ratings. Elevation and the tag corner radius are in dp.
 */
data class V3ImageTextSnippetType15Data(
    @Expose @SerializedName("top_tag") val topTag: TopTag? = null,
    @Expose @SerializedName("image") val image: ImageData2? = null,
    @Expose @SerializedName("top_title") val topTitleData: TextData2? = null,
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
    @Expose @SerializedName("right_container") val rightContainer: V3ImageTextSnippetDataType15RightContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: V3ImageTextSnippetDataType15BottomContainer? = null,
    @Expose @SerializedName("elevation") val elevation: Int? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), SnippetItem, Serializable {

    data class TopTag(
        @Expose @SerializedName("title") val titleData: TextData2? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null
    ) : Serializable
}
