/*
 * Draws the pager indicator as small circles. The focused item is either an outlined pill whose
 * inner fill grows with fillFraction, or, after update() clears selected, a ring around a white
 * dot; refresh() sets selected again. The three theme colours are all worked out the same way from
 * the context when the object is built, and each falls back to a grey theme colour if the context
 * is gone. The circle positions use a fixed 56 px shift plus half the scroll position.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

class ColorDotIndicator(val itemId: Long? = null, val itemIds: List<Long>? = null, contextWeakReference: WeakReference<Context>) : BaseOverflowIndicator(contextWeakReference) {
    /**
     * The context comes from a weak reference, so if it has been collected this colour takes the
     * grey theme fallback.
     */
    private val primaryColor = contextWeakReference.get()?.let { ViewUtils2.getColorFromData(it, ColorData("grey", "400", alpha = .2)) } ?: ThemeUtils.getColor(contextWeakReference.get(), R.color.sushi_grey_300)
    private val secondaryColor = contextWeakReference.get()?.let { ViewUtils2.getColorFromData(it, ColorData("grey", "400", alpha = .2)) } ?: ThemeUtils.getColor(contextWeakReference.get(), R.color.sushi_grey_300)
    private val accentColor = contextWeakReference.get()?.let { ViewUtils2.getColorFromData(it, ColorData("grey", "400", alpha = .2)) } ?: ThemeUtils.getColor(contextWeakReference.get(), R.color.sushi_grey_300)
    var selected = true
    /**
     * This is the share of the pill width to fill, and the draw code clamps the result to the
     * pill's inner edges.
     */
    var fillFraction = 0f

    /** Auto-scroll interval of the pager in ms; null leaves the dash indicator's default. */
    var autoScrollTime: Long? = null

    /** Per-page auto-scroll intervals in ms, read before [autoScrollTime]. */
    var autoScrollDurationList: List<Long>? = null

    /** Whether the selected dash is drawn long (twice the dot size less 3dp instead of 14dp). */
    var showLongDash: Boolean = false
    /**
     * This paint is the white fill for the pill's inside and for the centre of the unselected
     * focused ring.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ThemeUtils.getColor(contextWeakReference.get(), R.color.sushi_white)
    }

    override fun getCenterOffset(index: Int): Float {
        return index + position / 2f
    }

    override fun getSpacing(): Int {
        return ViewUtils2.dpToPixel(0f)
    }

    override fun inactiveColor(): Int {
        return secondaryColor
    }

    override fun activeColor(): Int {
        return primaryColor
    }

    override fun drawArrow(canvas: Canvas?, x: Float, y: Float, index: Int, state: Int?, size: Int) {}

    override fun drawDot(canvas: Canvas?, x: Float, y: Float, index: Int, state: Int?, size: Int, scrolling: Boolean) {
        if (state != 4) {
            // Unfocused items are circles of radius 8 px, shifted right by 56 px plus half the
            // scroll position, less the index.
            canvas?.drawCircle(x + (position / 2f) - index + 56f, y, 8f, inactivePaint)
        } else if (selected) {
            // focused item is drawn as a pill filled up to [fillFraction]
            val radius = ViewUtils2.dpToPxFloat(8f)
            val width = ViewUtils2.dpToPixel(18f)
            // The pill is 18 dp wide and 16 px tall, centred on y, and its left edge sits 4 px
            // right of the circles' shift.
            val strokeRectLeft = x - index + 4f + 56f
            val strokeRectTop = y - 16f / 2
            canvas?.drawRoundRect(strokeRectLeft, strokeRectTop, strokeRectLeft + width, strokeRectTop + 16f, radius, radius, strokePaint)
            // The fill's right edge is clamped between inner edges inset by 2 px, so a 54 px width
            // with fillFraction 0.5 ends 27 px past the left edge.
            val fillRectRight = min(strokeRectLeft + width - 2f, max(strokeRectLeft + 2f, width * fillFraction + strokeRectLeft))
            canvas?.drawRoundRect(
                strokeRectLeft + 2f,
                strokeRectTop + 2f,
                fillRectRight,
                strokeRectTop + 16f - 2f,
                radius - 2f,
                radius - 2f,
                fillPaint
            )
        } else {
            // A focused but unselected item is a stroke-coloured 8 px circle with a 6 px white
            // centre, which leaves a 2 px ring.
            canvas?.drawCircle(position / 2f + x - index + 56f, y, 8f, strokePaint)
            canvas?.drawCircle(position / 2f + x - index + 56f, y, 6f, fillPaint)
        }
    }

    override fun update() {
        selected = false
    }

    override fun refresh() {
        selected = true
    }

    override fun getBackgroundColor(): Int {
        return accentColor
    }

    /**
     * The focused size is 12 dp, twice the 6 dp that every other state uses.
     */
    override fun getStateSizeMap(): Map<Int, Int> {
        return mapOf(
                4 to ViewUtils2.dpToPixel(12f),
                3 to ViewUtils2.dpToPixel(6f),
                2 to ViewUtils2.dpToPixel(6f),
                1 to ViewUtils2.dpToPixel(6f)
        )
    }

}
