/*
 * Holds the data for one image-and-text snippet, with Gson annotations mapping JSON keys such as
 * "subtitle1", "border_width" and "bottom_container" onto nullable properties that default to null
 * when a key is absent. The unannotated vars at the end of the constructor (min-line counts,
 * shouldShowImage2, spanLayoutConfig) have no JSON key, so they are set by code after parsing. The
 * many interfaces let shared list and snippet code read the title, image, background, toggle and
 * selection without knowing this type. Private parsed fields are exposed through read-only
 * getters, and the selection index is stored in the same field as position.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

/**
 * Each min-line count starts at Int.MIN_VALUE, which no real line count can be, so code reading it
 * can tell whether a value has been assigned. bgColor is a var, so it can be replaced after
 * parsing. The JSON key "border_width" fills strokeWidth, and "gradient" fills imageGradientData.
 */
data class V2ImageTextSnippetDataType34(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("border_width") val strokeWidth: Float? = null,
    @Expose @SerializedName("image2") val image2Data: ImageData? = null,
    @Expose @SerializedName("gradient") val imageGradientData: GradientColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("rating_snippets") private val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: V2ImageTextSnippetDataType34BottomContainer? = null,
    @Expose @SerializedName("toggle_button") private val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("is_inactive") private val isInActive: Boolean? = null,
    @Expose @SerializedName("payload") private var restaurantPayload: String? = null,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,
    var subtitle3MinLines: Int = Int.MIN_VALUE,
    var subtitle4MinLines: Int = Int.MIN_VALUE,
    var shouldShowImage2: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), SnippetItem, ImageDataProvider,
    TitleSubtitleData, BackgroundColorProvider, AnimatableItem, SpanConfigAware, Identifiable,
    ToggleButtonProvider, SelectableIndexHolder {

    // Public read-only view of the private "rating_snippets" list, so callers cannot reassign it;
    // it is null when the key is missing.
    val ratingSnippetItems: List<RatingSnippetItemData>?
        get() = ratingSnippetItemData

    // This getter and primaryToggle below both return the same "toggle_button" object, so the two
    // properties always agree, and both are null when the key is absent.
    override val toggleButton: ToggleButtonData?
        get() = rightToggleButton

    override val primaryToggle: ToggleButtonData?
        get() = rightToggleButton

    // Declared in the class body, not the constructor, so the data class's equals, hashCode and
    // copy ignore it; a copy starts again at 0.
    override var position = 0

    // The getter and setter go straight through to position, so setting selectedIndex to 2 makes
    // position 2, and changing position changes selectedIndex.
    override var selectedIndex: Int
        get() = position
        set(index) { this.position = index }
}
