/*
 * Holds the data for a type-16 image-text snippet: title, two subtitles, a tag, a right container,
 * a click action and a button, filled from JSON by Gson through the @SerializedName keys. Every
 * field is nullable and defaults to null, so a missing key leaves its field null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

data class V4ImageTextSnippetDataType16(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("tag") val tagData: TagSnippetData? = null,
    @Expose @SerializedName("right_container") val rightContainerData: RightContainerData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
) : InteractiveBaseSnippetData(),
    Subtitle2DataProvider,
    SnippetItem,
    AnimatableItem,
    BackgroundColorProvider {

    /**
     * The right container's own title and background color, with an optional bottom container
     * nested inside it; it is Serializable so it can travel with the parent data.
     */
    data class RightContainerData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
        @Expose @SerializedName("bottom_container") val bottomContainerData: RightBottomContainerData? = null,
    ) : Serializable

    /**
     * The innermost level of the right container, holding just a title and a background color.
     */
    data class RightBottomContainerData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    ) : Serializable
}
