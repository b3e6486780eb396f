/*
 * Holds the server-driven content for one image-and-text card: a corner image and tag, a main
 * image, a top-right animation and toggle button, a title with five subtitles, a rating, a
 * stepper, click actions and styling flags. Gson fills the annotated fields by their serialized
 * names, while layoutConfig and maxContainerHeight carry no annotations. The class joins the
 * snippet framework through several interfaces and answers their R2, toggle and selection
 * contracts from its own fields rather than from separate data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.R2Holder
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

/**
 * bgColor and cornerRadius are var, so they can be changed after parsing; every other constructor
 * field is fixed once the object is built.
 */
data class V3ImageTextSnippetDataType49(
    @SerializedName("top_left_image")
    @Expose
    val topLeftImageData: ImageData? = null,

    @SerializedName("top_left_tag")
    @Expose
    val topLeftTag: TagSnippetData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("top_right_icon")
    @Expose
    val bookmarkIcon: AnimationData? = null,

    @SerializedName("top_right_toggle_button")
    @Expose
    val rightToggleButton: ToggleButtonData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,

    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData? = null,

    @SerializedName("subtitle5")
    @Expose
    val subtitle5Data: TextData? = null,

    @SerializedName("rating_snippet")
    @Expose
    val ratingData: RatingSnippetItemData? = null,

    @SerializedName("stepper")
    @Expose
    val stepperData: StepperData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    val layoutConfig: LayoutConfigData? = null,

    val maxContainerHeight: Int = Int.MIN_VALUE,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,

    @SerializedName("should_hide_shadow")
    @Expose
    val shouldHideShadow: Boolean? = false,

    @SerializedName("should_hide_border")
    @Expose
    val shouldHideBorder: Boolean? = false

    ) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem,R2Holder,
    BackgroundColorProvider, SelectableIndexHolder, ToggleButtonProvider {

    // Declared in the class body rather than the constructor, so it is left out of the generated
    // equals, hashCode, copy and toString.
    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = false

    // Mutable selection state required by SelectableIndexHolder; it starts at 0, has no
    // serialization annotation and, like isInactive, sits outside data-class equality.
    override var selectedIndex: Int = 0

    // The second subtitle doubles as the R2 text, so changing subtitle2 also changes what R2Holder
    // callers read.
    override fun getR2Data(): TextData? {
        return subtitle2Data
    }

    /**
     * A provider that provides a toggle(on/off) button for this snippet
     */
    override val toggleButton: ToggleButtonData?
        get() {
        return rightToggleButton
    }

    override val primaryToggle: ToggleButtonData?
        get() {
        // Returns the same object as toggleButton, so both provider contracts point at the one
        // top-right toggle.
        return rightToggleButton
    }

}
