package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Model for spacing/divider between items
 * @param bckColorInt Optional background color for the space
 * @param height Height in pixels for the space (0 to hide space, null to leave unchanged)
 */
data class SpaceVRModel(
    val bckColorInt: Int? = null,
    val height: Int? = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
    val sideMargin: Int? = null,
    val verticalMargins: Int? = null,
    val removeTopPadding: Boolean = false,
    val removeBottomPadding: Boolean = false,
) : ListItem {
    /** A gap [height] px high (and [sideMargin] px in from the sides), in px as dimensions give them. */
    constructor(bckColorInt: Int?, height: Float, sideMargin: Float? = null) :
        this(bckColorInt = bckColorInt, height = height.toInt(), sideMargin = sideMargin?.toInt())

    /**
     * A divider line [dividerHeight] px high, inset [dividerMargin] px on both sides; without
     * [showDivider] it is a plain gap. [isFullSpan]: the space takes a whole row (as every space does).
     */
    constructor(dividerHeight: Int, dividerMargin: Int, showDivider: Boolean, isFullSpan: Boolean) :
        this(
            bckColorInt = if (showDivider) {
                AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme)
            } else {
                null
            },
            height = dividerHeight,
            sideMargin = dividerMargin,
        )

    /**
     * A gap [height] px high in [backgroundColor], inset [horizontalPadding] px on both sides and
     * [marginVertical] px above and below (the booster pack list's form).
     */
    constructor(backgroundColor: Int, height: Int, horizontalPadding: Int, marginVertical: Int) :
        this(bckColorInt = backgroundColor, height = height, sideMargin = horizontalPadding, verticalMargins = marginVertical)

    /** A spacer of [backgroundColor], [height] high (the base spacing by default), inset by [sideMargin]. */
    constructor(
        backgroundColor: Int,
        height: Int? = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
        sideMargin: Int? = null,
    ) : this(bckColorInt = backgroundColor, height = height, sideMargin = sideMargin)

    /**
     * A line of [bckColorInt], [height] px high (the item details sheet's divider). [paddingEnd]
     * (padding draws nothing on a plain line) and [isFullWidth] (every space takes a whole row)
     * are accepted for the callers' form.
     */
    constructor(bckColorInt: Int?, height: Int?, paddingEnd: Int, isFullWidth: Boolean) :
        this(bckColorInt = bckColorInt, height = height)

    /**
     * Hash-based, so equal spacers share a stable id.
     */
    override fun getStableId(): String {
        return hashCode().toString()
    }
}
