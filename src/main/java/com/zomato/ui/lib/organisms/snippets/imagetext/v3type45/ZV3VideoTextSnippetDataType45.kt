/*
 * Carries everything a video-text snippet renders: a title, five subtitle texts, images, a
 * stepper, a rating, tags, a toggle and click actions. It exposes these through the list
 * interfaces it implements. Because it is a data class, its constructor fields, including the
 * mutable currentAnimationState and position, take part in equals, hashCode and copy, so changing
 * either one changes equality. Every field has a default, so an instance can be built from any
 * subset of them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.ScrollDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider

/**
 * position starts at Int.MIN_VALUE and quantity starts at 0 until the caller sets them.
 */
data class ZV3VideoTextSnippetDataType45(
    override val id: String? = null,
    val metadata: Any? = null,
    val titleData: TextData3? = null,
    val subtitle1Data: TextData3? = null,
    val subtitle2Data: TextData3? = null,
    val subtitle3Data: TextData3? = null,
    val subtitle4Data: TextData3? = null,
    val subtitle5Data: TextData3? = null,
    val imageData: ImageData2? = null,
    val image1Data: ImageData2? = null,
    val stepperData: StepperData? = null,
    val rightImageData: ImageData2? = null,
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
    val subtitle5Image: ImageData2? = null
) : InteractiveBaseSnippetData(), QuantityProvider, SnippetItem, AnimatableItem, Identifiable, SelectableIndexHolder, YProvider,IntegerProvider,ScrollDataMarker
{
    // As in ZV3ImageTextSnippetDataType45: the selected index and the animation state share
    // currentAnimationState, the IntegerProvider value is the corner radius, and the primary
    // toggle is the right toggle button.
    override var selectedIndex: Int
        get() = currentAnimationState
        set(index) {
            // Setting an index overwrites the animation state, and any change to the animation
            // state shows up as the selected index; for example, setting selectedIndex to 2 makes
            // currentAnimationState 2.
            currentAnimationState = index
        }

    // Returns null when no cornerRadius was given.
    override fun getInteger(): Int? = cornerRadius

    // Read on each access; it is null when no right toggle button is set.
    override val primaryToggle: ToggleButtonData? get() = rightToggleButton
}
