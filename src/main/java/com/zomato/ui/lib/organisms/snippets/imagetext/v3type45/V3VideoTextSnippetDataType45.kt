/*
 * Model for one video-and-text snippet: it holds up to five subtitles, images, a stepper, a
 * rating, tags, media, click actions and a toggle button, and hands them out through the
 * interfaces it implements. Most values come from JSON keys and are never reassigned by the code
 * shown. Two plain mutable fields, position and currentAnimationState, are set at runtime through
 * the position and selected-index accessors.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder

/**
 * Each annotated property maps to the JSON key in its SerializedName, and every one defaults to
 * null when that key is missing. currentAnimationState and position have no serialization
 * annotations, and JvmField exposes them as public fields as well as through the accessors below.
 */
data class V3VideoTextSnippetDataType45(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("metadata") private val metadata: Any? = null,
    @Expose @SerializedName("title") private val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") private val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") private val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") private val subtitle5Data: TextData? = null,
    @Expose @SerializedName("image") private val imageData: ImageData? = null,
    @Expose @SerializedName("image1") private val image1Data: ImageData? = null,
    @Expose @SerializedName("stepper") private val stepperData: StepperData? = null,
    @Expose @SerializedName("right_image") private val rightImageData: ImageData? = null,
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") private val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("rating_snippet") private val ratingSnippetItem: RatingSnippetItemData? = null,
    @Expose @SerializedName("corner_radius") private var cornerRadius: Int? = null,
    @Expose @SerializedName("right_button") private val rightToggleButton: ToggleButtonData? = null,
    @JvmField var currentAnimationState: Int = 0,
    // Int.MIN_VALUE marks a position that has not been set yet
    @JvmField var position: Int = Int.MIN_VALUE,
    @Expose @SerializedName("top_tag") private val topTagData: TagSnippetData? = null,
    @Expose @SerializedName("top_left_tag") private val topLeftTagData: TagSnippetData? = null,
    @Expose @SerializedName("subtitle5_image") private val subtitle5Image: ImageData? = null,
    @Expose @SerializedName("media") private var media: Media? = null,
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, Identifiable,
    SelectableIndexHolder, YProvider, IntegerProvider {

    override fun getClickAction(): ActionItemData? {
        return clickAction
    }

    override fun getId(): String? {
        return id
    }

    // The primary toggle is the button read from the "right_button" key, so toggle handling acts
    // on this value.
    override fun getPrimaryToggle(): ToggleButtonData? {
        return rightToggleButton
    }

    override fun getPosition(): Int {
        return position
    }

    // Only this setter and direct writes to the public field change position, so getPosition
    // returns whatever was stored last.
    override fun setPosition(value: Int) {
        position = value
    }

    // Selected index and animation state share one field: setSelectedIndex(2) makes
    // getSelectedIndex() and currentAnimationState both read 2.
    override fun setSelectedIndex(index: Int) {
        currentAnimationState = index
    }

    // The IntegerProvider value is the "corner_radius" number, or null when the JSON omits it.
    override fun getInteger(): Int? = cornerRadius

    // The Y value is always 0 and does not depend on any data in this object.
    override fun getY(): Int = 0

    override fun getSelectedIndex(): Int {
        return currentAnimationState
    }

    // Returns the "secondary_click_actions" list as parsed, so it can be null or empty.
    override fun getSecondaryClickActions(): List<ActionItemData>? {
        return secondaryClickActions
    }
}
