/*
 * Models a snippet with an optional left image, a title and subtitle, and a right_title and
 * right_subtitle. It also carries background and border colours, a border, corner radius and
 * corner type, and a click action. Gson maps the annotated fields. The corner radius is read from
 * either "corner_radius" or "bg_corner_radius". The class is Serializable, so it can go through
 * Java serialization as a whole. TitleProvider and SubtitleProvider are satisfied by overriding
 * titleData and subtitleData directly.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundCornerType
import java.io.Serializable

data class V3ImageTextSnippetDataType2(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,

    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData2? = null,

    @SerializedName("right_subtitle")
    @Expose
    val rightSubtitle: TextData2? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData2? = null,

    @SerializedName("bg_color")
    @Expose
    val snippetBg: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName(value = "corner_radius", alternate = ["bg_corner_radius"])
    @Expose
    var cornerRadius: Float? = null,

    @SerializedName("bg_corner_type")
    @Expose
    var cornerType: BackgroundCornerType = BackgroundCornerType.NONE,

    val spacingConfiguration: Spacing? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("border")
    @Expose
    val border: Border? = null,

    val shouldShowMargin: Boolean = false,

    val shouldNotShowElevation: Boolean = true

) : Serializable, SnippetItem, AnimatableItem, SpacingWrapper, TitleProvider, SubtitleProvider
{
    // Returns spacingConfiguration for SpacingWrapper. It is null when the caller supplied none.
    override fun getSpacingData(): Spacing? = spacingConfiguration

    /** [rightTitle] under the name the view reads it by. */
    val rightTitleData: TextData2?
        get() = rightTitle

    /** [rightSubtitle] under the name the view reads it by. */
    val rightSubtitleData: TextData2?
        get() = rightSubtitle
}
