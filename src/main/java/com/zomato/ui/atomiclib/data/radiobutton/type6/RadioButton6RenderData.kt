/*
 * Holds the state that RadioButton6View binds: isSelected decides the checked radio and the
 * outline width, and bgColor decides the fill color. Most other members are fixed: id and tagData
 * always return null, getSpacingData returns null, and the four spacing getters only forward to
 * the inherited implementations.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.atomiclib.utils.rv.interfaces.TrackableItem

class RadioButton6RenderData : BaseTrackingData(),
    TextHolder,
    AnimatableItem,
    TrackableItem,
    TagDataProvider,
    Measurable,
    BackgroundColorProvider,
    SnippetItem,
    SpacingWrapper,
    BackgroundItem {
    /**
     * The getter ignores all state, so every instance reports a null id.
     */
    override val id: String?
        get() = null

    override val tagData: TagSnippetData?
        get() = null

    /**
     * When getColorFromColorData gives no color for this value, including when it is null, the
     * bordered style falls back to white.
     */
    override var bgColor: ColorData? = null
    /**
     * Defaults to false, so an item not explicitly marked shows unchecked with the thinner
     * outline.
     */
    var isSelected: Boolean = false
    var withCta: Boolean? = null

    override var topRadius: Float? = null
    override var bottomRadius: Float? = null
    override fun getSpacingData(): Spacing? = null

    override val topSpacing: Int
        get() = super.topSpacing

    override val leftSpacing: Int
        get() = super.leftSpacing

    override val rightSpacing: Int
        get() = super.rightSpacing

    override val bottomSpacing: Int
        get() = super.bottomSpacing
    override var text: String? = null
    override var shouldAddOffset: Boolean? = null
    override var border: Border? = null

    companion object
}
