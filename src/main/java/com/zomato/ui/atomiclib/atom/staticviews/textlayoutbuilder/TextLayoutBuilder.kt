package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder

import android.graphics.Paint
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import android.util.LruCache

/**
 * Holds what a text view's layout is built from, the layout last built, and the width limits; the
 * view builds the layout itself and caches it here and in [cache].
 */
class TextLayoutBuilder {

    /**
     * The inputs of a layout. The paint is shared with the layouts built from it, so it is copied
     * before a change once a layout has been built ([dirty]).
     */
    class LayoutState {
        var paint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        var width: Int = 0

        /** 0 unspecified, 1 exactly, 2 at most. */
        var widthMode: Int = 0
        var text: CharSequence = ""
        var spacingMultiplier: Float = 1f

        /** Float.MAX_VALUE while no extra spacing is set. */
        var spacingAdd: Float = Float.MAX_VALUE
        var includePadding: Boolean = true
        var ellipsize: TextUtils.TruncateAt? = null
        var maxLines: Int = Int.MAX_VALUE
        var alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
        var hyphenationFrequency: Int = Layout.HYPHENATION_FREQUENCY_NONE
        var breakStrategy: Int = Layout.BREAK_STRATEGY_SIMPLE
        var hasMinimumLines: Boolean = false

        /** True once a layout has been built with the current paint. */
        var dirty: Boolean = false

        /**
         * Gives the state its own copy of the paint if a built layout still uses the current one.
         */
        fun ensureMutablePaint() {
            if (dirty) {
                paint = TextPaint(paint)
                dirty = false
            }
        }

        override fun hashCode(): Int {
            var result = width
            result = 31 * result + widthMode
            result = 31 * result + spacingMultiplier.hashCode()
            result = 31 * result + spacingAdd.hashCode()
            result = 31 * result + includePadding.hashCode()
            result = 31 * result + (ellipsize?.hashCode() ?: 0)
            result = 31 * result + maxLines
            result = 31 * result + alignment.hashCode()
            result = 31 * result + hyphenationFrequency
            result = 31 * result + breakStrategy
            result = 31 * result + paint.textSize.hashCode()
            result = 31 * result + paint.color
            result = 31 * result + paint.flags
            result = 31 * result + paint.letterSpacing.hashCode()
            result = 31 * result + (paint.typeface?.hashCode() ?: 0)
            result = 31 * result + (paint.shader?.hashCode() ?: 0)
            result = 31 * result + text.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean = this === other
    }

    val layoutState = LayoutState()

    /** The layout built for the current state; null once the state changes. */
    var cachedLayout: Layout? = null

    /** Whether built layouts may be shared through [cache]. */
    var isCacheable: Boolean = true

    /** The widest a layout may be: [maxValue] px, or [maxValue] lines of height when [maxUnit] is 1. */
    var maxValue: Int = Int.MAX_VALUE
    var maxUnit: Int = UNIT_PIXELS

    /** How the narrowest width is given: 1 in lines of height, 2 in px. */
    var mode: Int = UNIT_PIXELS

    /** Told about each new layout while [notifyListener] is true. */
    var listener: GlyphWarmer? = null
    var notifyListener: Boolean = false

    companion object {
        const val UNIT_EMS = 1
        const val UNIT_PIXELS = 2

        /** Layouts shared between views, keyed by the hash of their state. */
        @JvmField
        val cache: LruCache<Int, Layout> = LruCache(100)
    }
}
