/*
 * Snippet model that Gson fills from JSON keys such as "title", "left_image" and
 * "bottom_container", and that V3ImageTextView.setData reads to fill its views. Title and subtitle
 * are exposed through TitleProvider and SubtitleProvider, and spacing through SpacingWrapper.
 * bottomContainer nests a second title and button for the footer row. Every parameter defaults to
 * null, so Kotlin generates a no-argument constructor and keys missing from the JSON leave their
 * fields null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class V3ImageTextSnippetType1Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData2? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData2? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    private val spacingConfiguration: Spacing? = null,
) : BaseSnippetData(), SnippetItem, AnimatableItem, SpacingWrapper, TitleProvider, SubtitleProvider {


    override fun getSpacingData(): Spacing? = spacingConfiguration
}
