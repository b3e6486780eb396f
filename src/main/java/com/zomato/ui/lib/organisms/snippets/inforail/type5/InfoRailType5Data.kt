/*
 * Holds the server-driven content for an info rail snippet, parsed by Gson: each annotated
 * property takes its value from the JSON key named in its @SerializedName, while isAlreadyAnimated
 * and viewPossibleHeight carry no annotations and so have no JSON key of their own. Texts, two
 * images, a button, colors and separators describe the card, and bottomItem and stickyViewData
 * nest further snippet payloads. shouldAnimateOnLoad and isAlreadyAnimated are var, so code
 * holding an instance can change animation state after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The JSON key subtitle1 fills subtitleData, the subtitle exposed through TitleSubtitleData, while
 * subtitle2 and subtitle3 are extra fields outside that interface. viewPossibleHeight defaults to
 * Int.MIN_VALUE rather than null, so a caller must test for that value as well as for null.
 */
data class InfoRailType5Data(
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData2? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData2? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData2? = null,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData2? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("bottom_item")
    @Expose
    val bottomItem: SnippetResponseData? = null,
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("should_animate_on_load")
    @Expose
    var shouldAnimateOnLoad: Boolean? = false,
    @SerializedName("should_stick_on_top")
    @Expose
    val shouldStickOnTop: Boolean? = false,
    @SerializedName("sticky_view")
    @Expose
    val stickyViewData: SnippetResponseData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    var isAlreadyAnimated: Boolean = false,
    val viewPossibleHeight: Int? = Int.MIN_VALUE,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(),
    TitleSubtitleData,
    AnimatableItem,
    SnippetItem
