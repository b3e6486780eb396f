package com.application.services.uikit.customviews

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A blank row of a list: height and margins in pixels, filled with color when one is given.
 * isFullSpan makes it take the whole row of a grid.
 */
data class SpaceView(
    val color: Int? = null,
    val height: Int = 0,
    val marginStart: Int? = null,
    val marginEnd: Int? = null,
    val isDivider: Boolean = false,
    val isFullSpan: Boolean = false,
    val marginTop: Int? = null,
    val marginBottom: Int? = null,
) : ListItem {
    /**
     * A divider line [startMarginId] px high, inset [marginStartId] and [marginEndId] px (the
     * contact details rows' form; the values are pixel sizes). [includeStartPadding] is accepted
     * for the callers' form.
     */
    constructor(startMarginId: Int, marginStartId: Int, marginEndId: Int, includeStartPadding: Boolean) :
        this(height = startMarginId, marginStart = marginStartId, marginEnd = marginEndId, isDivider = true)

    /** An empty gap with [insetTopRes] and [insetBottomRes] px of margin above and below it (none when null). */
    constructor(insetTopRes: Float?, insetBottomRes: Float?) :
        this(marginTop = insetTopRes?.toInt(), marginBottom = insetBottomRes?.toInt())

    /** A gap [spaceHeight] px high filled with [solidColor] (the same as color and height). */
    constructor(solidColor: Int, spaceHeight: Int) : this(color = solidColor, height = spaceHeight)

    /** A gap [spaceHeight] px high filled with [solidColor]; [uniwue] is accepted for the callers' form. */
    constructor(solidColor: Int, spaceHeight: Int, uniwue: Boolean) : this(color = solidColor, height = spaceHeight)

    /**
     * A gap [size] px high; [isInItemCollectionView] makes it take the whole row of a grid (the
     * offer selection list's form).
     */
    constructor(size: Int, isInItemCollectionView: Boolean) : this(height = size, isFullSpan = isInItemCollectionView)

    /**
     * Start and end margins as dimension resources (0 = none), set after construction through
     * spacingConfiguration.layoutConfigData (the offer selection list's form); SpaceVR applies them
     * over the px ones.
     */
    val spacingConfiguration = SpacingConfiguration()

    class SpacingConfiguration {
        val layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, 0, 0, 0)
    }

    /** Margins as dimension resources, set after construction (applied by SpaceVR over the px ones). */
    var layoutConfigData: LayoutConfigData? = null

    fun setLayoutConfig(config: LayoutConfigData) {
        layoutConfigData = config
    }
}
