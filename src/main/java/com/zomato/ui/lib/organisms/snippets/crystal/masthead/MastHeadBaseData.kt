/*
 * Gson-mapped data for a masthead snippet: header texts, a background image or colour, a center
 * image or image carousel, top and bottom gradients, and right, bottom and toggle buttons. Fields
 * that back interface members are private and are reached through getters, such as id from "id".
 * Several interface members return fixed values here: no secondary click actions, a span count of
 * 0, no top image, and impression tracking turned off. Subclasses can override the open and
 * override members.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.button.ToggleButtonData

open class MastHeadBaseData : InteractiveBaseSnippetData(), Identifiable, SnippetItem, YProvider {
    /**
     * Returned by RightButtonProvider, which reads it from the view's current data on each call.
     */
    @SerializedName("right_button")
    @Expose
    var rightButton: ButtonData? = null

    /** The top margin of the masthead's top right button; null for none. */
    @SerializedName("top_margin")
    @Expose
    var topMargin: Int? = null

    @SerializedName("center_image_carousel_data")
    @Expose
    var centerImageCarouselData: CenterImageCarouselData? = null

    @SerializedName("top_gradient")
    @Expose
    var topGradient: GradientColorData? = null

    @SerializedName("bottom_gradient")
    @Expose
    var bottomGradient: GradientColorData? = null

    @SerializedName("should_trigger_appear_animation")
    @Expose
    var shouldTriggerAppearAnimation: Boolean? = null

    @SerializedName("id")
    @Expose
    private var itemId: String? = null

    @SerializedName("title")
    @Expose
    var titleData: TextData2? = null

    @SerializedName("subtitle")
    @Expose
    var subtitleData: TextData2? = null

    @SerializedName("tag")
    @Expose
    private var tag: TagSnippetData? = null

    @SerializedName("bg_image")
    @Expose
    var bgImageData: ImageData2? = null

    @SerializedName("center_image")
    @Expose
    var centerImage: ImageData2? = null

    @SerializedName("bg_color")
    @Expose
    private var bgColor: ColorData? = null

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null

    /**
     * MastHeadClickListener uses its click action and tap tracking only when toggleButton is null.
     */
    @SerializedName("bottom_button")
    @Expose
    var bottomButton: ButtonData? = null

    /**
     * When non-null, a masthead tap is handled by its toggleType instead of by the bottom button,
     * as MastHeadClickListener shows.
     */
    @SerializedName("toggle_button")
    @Expose
    var toggleButton: ToggleButtonData? = null

    /**
     * Starts at 0 and, unlike the fields above, carries no JSON annotations.
     */
    val defaultIndex: Int? = 0

    /**
     * Null here; it is open so subclasses can supply a top image.
     */
    open val topImageData: ImageData2?
        get() = null

    override val id: String? get() = itemId

    /** The masthead's tag ("tag"), for the view that shows it. */
    val tagData: TagSnippetData? get() = tag

    /** The masthead card's background colour ("bg_color"), for the view that paints it. */
    val backgroundColor: ColorData? get() = bgColor

    fun getSpanCount(): Int = 0

    override val secondaryClickActions: List<ActionItemData>? get() = null

    override fun disableImpressionTracking(): Boolean = true
}
