/*
 * Holds the data for one type-45 image-and-text snippet, filled from JSON by Gson using the keys
 * in each SerializedName annotation. It carries the texts, images, stepper, tags, media, rating,
 * corner radius and actions that the snippet shows. It also adapts its own fields to the list
 * interfaces it implements, so generic list code can read the toggle button, corner radius and
 * selected index without knowing this type. The current animation state and the list position are
 * not tied to any JSON key and start at 0 and Int.MIN_VALUE.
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
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider

/**
 * Every field is nullable or has a default, so any key missing from the JSON simply stays at that
 * default.
 */
data class V3ImageTextSnippetDataType45(
    @SerializedName("id")
    @Expose
    override val id: String?=null,
    @SerializedName("metadata")
    @Expose
    val metadata: Any?=null,
    @SerializedName("title")
    @Expose
    val titleData: TextData?=null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData?=null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData?=null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData?=null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData?=null,
    @SerializedName("subtitle5")
    @Expose
    val subtitle5Data: TextData?=null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData?=null,
    @SerializedName("image1")
    @Expose
    val image1Data: ImageData? = null,
    @SerializedName("stepper")
    @Expose
    val stepperData: StepperData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippetItem: RatingSnippetItemData? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,
    @SerializedName("right_button")
    @Expose
    private val rightToggleButton: ToggleButtonData? = null,
    var currentAnimationState: Int = 0,
    override var position: Int = Int.MIN_VALUE,
    @SerializedName("top_tag")
    @Expose
    val topTagData: TagSnippetData? = null,
    @SerializedName("top_left_tag")
    @Expose
    val topLeftTagData: TagSnippetData? = null,
    @SerializedName("subtitle5_image")
    @Expose
    val subtitle5Image: ImageData? = null,
    @SerializedName("media")
    @Expose
    var media: Media? = null,
    @SerializedName("subtitle6")
    @Expose
    val subtitle6Data: TextData?=null,
)  : InteractiveBaseSnippetData(), QuantityProvider, SnippetItem, AnimatableItem, Identifiable, SelectableIndexHolder, YProvider,
    IntegerProvider {

    // The quantity is fixed at 0 whatever the stepper data holds.
    override val quantity: Int get() = 0

    // The right_button data is private, so other code reaches it only through this primaryToggle
    // property.
    override val primaryToggle: ToggleButtonData?
        get() = rightToggleButton

    // This returns the corner radius as the shared integer value, so it is null when corner_radius
    // was absent.
    override fun getInteger() = cornerRadius

    // There is no separate backing value here: reading or writing selectedIndex goes to
    // currentAnimationState, so changing one changes the other.
    override var selectedIndex: Int
        get() = currentAnimationState
        set(index) {
            currentAnimationState = index
        }
}
