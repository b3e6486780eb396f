/*
 * Describes a card filled by Gson from JSON. It holds an image and icon, top tags, a rating, a
 * title with up to five subtitles, a stepper, tags, a toggle button, click actions, a gradient, a
 * border and an elevation, plus a nested BottomContainer for the footer. Its top-left tag uses
 * IconTagData, so that tag can also carry an icon. Through SpanConfigAware it joins span-based
 * grid layouts and keeps a mutable spanLayoutConfig. It is a plain class rather than a data class,
 * so it gets no generated equals, hashCode or copy.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData

class V2ImageTextSnippetDataType27(

    @Expose @SerializedName("image") override val imageData: ImageData2? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTag: IconTagData? = null,
    @Expose @SerializedName("top_tag") val topTag: TagSnippetData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData2? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData2? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData2? = null,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    @Expose @SerializedName("tags") val tags: List<TagSnippetData>? = null,
    @Expose @SerializedName("top_right_toggle_button") val toggleButtonData: ToggleButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("gradient") val gradientData: GradientColorData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("elevation") val elevation: Int? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("border_width") val borderWidth: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val dummyTags : List<TagSnippetData>? = null,
    val dummySubtitle5 : TextData2? = null,
    var subtitleIcon: IconData? = null,
    var subtitle2Icon: IconData? = null,
    var subtitle3Icon: IconData? = null,
    var subtitle5Icon: IconData? = null,
    var maxContainerHeight: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), AnimatableItem, SnippetItem, Subtitle2DataProvider, ImageDataProvider, SpanConfigAware {

    // Forwards to the default adjustForSpan in SpanConfigAware and returns its result unchanged.
    // Naming that interface in the super call picks its implementation explicitly.
    override fun adjustForSpan(newSpanCount: Int): Int {
        return super<SpanConfigAware>.adjustForSpan(newSpanCount)
    }
}
