/*
 * Holds the display data for one image-and-text snippet and exposes it through shared snippet
 * interfaces. Only currentAnimationState and position are mutable. Selection and animation state
 * share a single stored value, and the integer and toggle accessors simply forward to cornerRadius
 * and rightToggleButton.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider

/**
 * Every field is optional or defaulted, so an empty instance is valid. quantity starts at 0, and
 * position starts at Int.MIN_VALUE until a caller assigns it.
 */
data class ZV3ImageTextSnippetDataType45(
    override val id: String? = null,
    val metadata: Any? = null,
    val titleData: TextData? = null,
    val subtitle1Data: TextData? = null,
    val subtitle2Data: TextData? = null,
    val subtitle3Data: TextData? = null,
    val subtitle4Data: TextData? = null,
    val subtitle5Data: TextData? = null,
    val imageData: ImageData? = null,
    val image1Data: ImageData? = null,
    val stepperData: StepperData? = null,
    val rightImageData: ImageData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val ratingSnippetItem: RatingSnippetItemData? = null,
    override val quantity: Int = 0,
    val cornerRadius: Int? = null,
    val rightToggleButton: ToggleButtonData? = null,
    var currentAnimationState: Int = 0,
    override var position: Int = Int.MIN_VALUE,
    val topTagData: TagSnippetData? = null,
    val topLeftTagData: TagSnippetData? = null,
    val subtitle5Image: ImageData? = null,
) : InteractiveBaseSnippetData(), QuantityProvider, SnippetItem, AnimatableItem, Identifiable,
    SelectableIndexHolder, YProvider, IntegerProvider, ScrollDataMarker {

    /**
     * The empty companion gives a receiver that extension functions or properties can be declared
     * on.
     */
    companion object {}

    /**
     * There is no backing field of its own. The selected index is stored in currentAnimationState.
     */
    override var selectedIndex: Int
        get() = currentAnimationState
        set(index) {
            // Setting selectedIndex to 2 makes currentAnimationState 2, so the two properties can
            // never disagree.
            currentAnimationState = index
        }

    /**
     * This returns null when no cornerRadius was given.
     */
    override fun getInteger(): Int? = cornerRadius

    /**
     * The toggle on the right side acts as this snippet's primary toggle.
     */
    override val primaryToggle: ToggleButtonData? get() = rightToggleButton
}
