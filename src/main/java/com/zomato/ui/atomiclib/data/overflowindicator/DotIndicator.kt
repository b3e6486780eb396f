/*
 * Draws each indicator item as a plain rectangle that is spacing pixels tall and position pixels
 * wide. Only the focused state 4 uses the active black paint, and every other state uses light
 * grey. Arrows are drawn as ordinary dots. The centre, spacing and colour methods are final, so
 * subclasses can change only the dot shape and the state sizes.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Canvas
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

open class DotIndicator(weakReference: WeakReference<Context>) : BaseOverflowIndicator(weakReference) {

    private val primaryColor = ThemeUtils.getColor(weakReference.get(), R.color.sushi_black)
    private val secondaryColor = ThemeUtils.getColor(weakReference.get(), R.color.sushi_grey_200)

    internal val spacing = AtomicLibUtils.getDimensionPixelSize(R.dimen.spacing_between_3dp)
    private val minSpacing = AtomicLibUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat()

    final override fun getCenterOffset(index: Int): Float {
        // The first item sits at a fixed small offset, and index 10 with position 20 and spacing 6
        // gives 10 + 10 - 3 = 17.
        return if (index == 0) minSpacing else index + position / 2f - spacing / 2f
    }

    final override fun getSpacing(): Int {
        return ViewUtils2.dpToPixel(4.5f)
    }

    final override fun inactiveColor(): Int {
        return secondaryColor
    }

    final override fun activeColor(): Int {
        return primaryColor
    }

    final override fun drawArrow(canvas: Canvas?, x: Float, y: Float, index: Int, state: Int?, size: Int) {
        drawDot(canvas, x, y, index, state, size, false)
    }

    override fun drawDot(canvas: Canvas?, x: Float, y: Float, index: Int, state: Int?, size: Int, scrolling: Boolean) {
        // The left edge is x moved back by the index, and the rectangle's width is the current
        // scroll position.
        canvas?.drawRect(x - index, y, x - index + position, y + spacing, if (state != 4) inactivePaint else activePaint)
    }

    override fun getStateSizeMap(): Map<Int, Int> {
        return mapOf(
                4 to ViewUtils2.dpToPixel(12f),
                3 to ViewUtils2.dpToPixel(9f),
                2 to ViewUtils2.dpToPixel(6.75f),
                1 to ViewUtils2.dpToPixel(3f)
        )
    }
}
