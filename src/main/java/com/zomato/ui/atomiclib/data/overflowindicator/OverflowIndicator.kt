/*
 * Declares what an overflow page indicator must provide. One side tracks item count, maximum
 * visible dots, the selected position and scrolling. The other side supplies state sizes, colours,
 * spacing and the drawing of dots and arrows. In DotIndicatorRenderer, paintState 4 picks the
 * active paint, and the same state numbers key getStateSizeMap.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas

interface OverflowIndicator {
    fun getIndexForPosition(position: Int): Int
    fun reset()
    val isEnabled: Boolean?
    fun scrollTo(position: Int)
    fun setItemCount(count: Int)
    fun setMaxVisible(maxVisible: Int)
    fun setSelectedPosition(position: Int)
    fun refresh()
    fun getCount(): Int
    fun getSelectedPosition(): Int
    fun getSizeOverride(position: Int): Int?
    fun isScrollable(): Boolean

    /**
     * Whether a move to the next page skips the previous dot's intermediate state; false unless
     * the indicator asks for it.
     */
    val forceMove: Boolean
        get() = false
    fun update()
    fun getSpacing(): Int
    fun getCenterOffset(dotStartX: Int): Float
    fun drawDot(
        canvas: Canvas?,
        firstDotX: Float,
        centerY: Float,
        scrollX: Int,
        paintState: Int?,
        diameter: Int,
        isActive: Boolean
    )

    fun getStateSizeMap(): Map<Int, Int>
    fun activeColor(): Int
    fun inactiveColor(): Int
    fun drawArrow(
        canvas: Canvas?,
        firstDotX: Float,
        centerY: Float,
        scrollX: Int,
        paintState: Int?,
        arrowState: Int
    )
}
