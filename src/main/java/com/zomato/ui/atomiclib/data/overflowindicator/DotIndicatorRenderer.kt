/*
 * Draws an overflow page indicator's dots as filled circles and its arrow as a right-pointing
 * triangle, using the inherited position, activePaint and inactivePaint. The base class reads its
 * state-to-diameter map, spacing and colours from here. When drawing, only paintState 4 uses
 * activePaint; every other state, null included, uses inactivePaint. Both draw methods start from
 * firstDotX and subtract scrollX, so a larger scroll shifts the shapes left.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import java.lang.ref.WeakReference

class DotIndicatorRenderer(weakReference: WeakReference<Context>) : BaseOverflowIndicator(weakReference) {
    // Dot size per state: 4 selected, 3 normal, 2 small, 1 smallest
    override fun getStateSizeMap(): Map<Int, Int> {
        return mapOf(
            4 to ViewUtils.dpToPx(6f),
            3 to ViewUtils.dpToPx(6f),
            2 to ViewUtils.dpToPx(4.5f),
            1 to ViewUtils.dpToPx(2f),
        )
    }

    /**
     * Both colours are resolved once, when the renderer is built, so a later theme change doesn't
     * reach them.
     */
    private val grey900Color = ThemeUtils.getColor(weakReference.get(), R.color.sushi_grey_900)
    private val grey400Color = ThemeUtils.getColor(weakReference.get(), R.color.sushi_grey_400)
    override fun activeColor(): Int = grey900Color
    override fun inactiveColor(): Int = grey400Color
    override fun getSpacing(): Int = ViewUtils.dpToPx(5f)

    override fun drawDot(
        canvas: Canvas?,
        firstDotX: Float,
        centerY: Float,
        scrollX: Int,
        paintState: Int?,
        diameter: Int,
        isActive: Boolean
    ) {
        // Center the dot within its slot
        val cx = firstDotX + position / 2f - scrollX
        val cy = centerY
        val radius = diameter / 2f
        canvas?.drawCircle(cx, cy, radius, if (paintState == 4) activePaint else inactivePaint)
    }

    override fun drawArrow(
        canvas: Canvas?,
        firstDotX: Float,
        centerY: Float,
        scrollX: Int,
        paintState: Int?,
        arrowState: Int
    ) {
        // Shrinks the arrow for the small states and centres it in its slot: with position 20 and
        // paintState 1, arrowSize is 12 and left sits 4 px past firstDotX before scrollX is taken
        // off.
        val arrowSize = when (paintState) {
            1 -> (position * 0.6).toInt()
            2 -> (position * 0.75).toInt()
            3 -> position
            4 -> position
            else -> position
        }

        val left = firstDotX + (position - arrowSize) / 2f - scrollX
        val top = centerY - arrowSize / 2f
        val path = Path().apply {
            close()
            moveTo(left, top)
            lineTo(left, top + arrowSize)
            lineTo(left + arrowSize, top + arrowSize / 2)
            lineTo(left, top)
        }
        canvas?.drawPath(path, if (paintState == 4) activePaint else inactivePaint)
    }

    /**
     * Gives the same x that drawDot uses for a dot's centre, but without the scroll term.
     */
    override fun getCenterOffset(dotStartX: Int): Float = position / 2f + dotStartX
}
