/*
 * Draws a stroked border over each RecyclerView item, with its width, color or gradient, path
 * effect, corner radius, sides and insets all chosen per adapter position by a BorderLookup.
 * onDrawOver runs after the children are drawn, so the border sits on top of item content. For
 * each item it checks the toggle and the width, insets a shared Rect, sets the shared Paint and
 * builds a Path, either edge by edge from a Border.Config or as a full rounded rectangle.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDecorationToggle

class BorderItemDecoration(
    private val borderLookup: BorderLookup
) : RecyclerView.ItemDecoration() {

    /**
     * Supplies per-position styling: a non-null getBorderColors takes precedence over
     * getBorderColor, and a null getBorderConfig draws all four sides rounded.
     */
    interface BorderLookup {
        fun getBorderMarginLookup(): BorderMarginLookup?
        fun getBorderWidth(position: Int): Float?
        fun getBorderColor(position: Int): Int
        fun getBorderPathEffect(position: Int): PathEffect?
        fun getBorderRadius(position: Int): Float?
        fun getBorderColors(position: Int): List<Int>?
        fun getBorderConfig(position: Int): Border.Config?
        fun shouldUseBorderDecoration(position: Int): BorderDecorationToggle?
    }

    /**
     * Insets in pixels applied to the decorated bounds: top and left are added and right and
     * bottom subtracted, so positive values pull the border inward.
     */
    interface BorderMarginLookup {
        fun getTopMargin(position: Int): Int
        fun getLeftMargin(position: Int): Int
        fun getRightMargin(position: Int): Int
        fun getBottomMargin(position: Int): Int
    }

    /**
     * Forwards every margin query to the lookup from getMarginLookup, and answers Int.MIN_VALUE
     * for any side when that lookup is null.
     */
    interface BorderMarginProvider : BorderMarginLookup {
        fun getMarginLookup(): BorderMarginLookup?

        override fun getTopMargin(position: Int): Int {
            return getMarginLookup()?.getTopMargin(position) ?: Int.MIN_VALUE
        }

        override fun getLeftMargin(position: Int): Int {
            return getMarginLookup()?.getLeftMargin(position) ?: Int.MIN_VALUE
        }

        override fun getRightMargin(position: Int): Int {
            return getMarginLookup()?.getRightMargin(position) ?: Int.MIN_VALUE
        }

        override fun getBottomMargin(position: Int): Int {
            return getMarginLookup()?.getBottomMargin(position) ?: Int.MIN_VALUE
        }
    }

    /**
     * Shared by all items; its width, path effect and shader are overwritten for each one before
     * drawing.
     */
    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
    }
    private val clipRect = Rect()
    /**
     * An x and y radius for each of the four corners, in the order Path.addRoundRect expects.
     */
    private val radii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private val borderPath = Path()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0..parent.childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)

            // A null toggle leaves the border on; only an explicit false skips the item.
            if (borderLookup.shouldUseBorderDecoration(position) != null &&
                borderLookup.shouldUseBorderDecoration(position)!!.shouldUseBorderDecoration == false
            ) {
                continue
            }

            // A missing, zero or negative width means no border for this item.
            val borderWidth = borderLookup.getBorderWidth(position)?.takeIf { it > 0 } ?: continue
            if (view == null) return
            val borderRadius = borderLookup.getBorderRadius(position) ?: 0f

            borderPaint.strokeWidth = borderWidth
            borderPaint.pathEffect = borderLookup.getBorderPathEffect(position)

            // Starts from the bounds including decoration insets and layout margins. Example:
            // bounds (0, 0, 100, 50) with every margin 4 become (4, 4, 96, 46).
            parent.getDecoratedBoundsWithMargins(view, clipRect)

            borderLookup.getBorderMarginLookup()?.let {
                clipRect.top += it.getTopMargin(position)
            }
            borderLookup.getBorderMarginLookup()?.let {
                clipRect.left += it.getLeftMargin(position)
            }
            borderLookup.getBorderMarginLookup()?.let {
                clipRect.right -= it.getRightMargin(position)
            }
            borderLookup.getBorderMarginLookup()?.let {
                clipRect.bottom -= it.getBottomMargin(position)
            }

            val cornerLeft = clipRect.left.toFloat()
            val cornerTop = clipRect.top.toFloat()
            val cornerRight = clipRect.right.toFloat()
            val cornerBottom = clipRect.bottom.toFloat()

            // Both branches set a shader, so a gradient left on the shared paint by an earlier
            // item never carries over; a single color becomes a two-stop gradient running left to
            // right.
            val gradientColors = borderLookup.getBorderColors(position)
            if (gradientColors != null) {
                borderPaint.shader = LinearGradient(
                    cornerLeft, cornerTop, cornerRight, cornerTop,
                    gradientColors.toIntArray(), null, Shader.TileMode.CLAMP
                )
            } else {
                val color = borderLookup.getBorderColor(position)
                borderPaint.shader = LinearGradient(
                    cornerLeft, cornerTop, cornerRight, cornerTop,
                    intArrayOf(color, color), null, Shader.TileMode.CLAMP
                )
            }

            borderPath.reset()
            val borderConfig = borderLookup.getBorderConfig(position)

            // Draws only the enabled sides, clockwise from the top. A corner is rounded only when
            // both sides meeting there are on and the radius is positive; each arc fits a 2r
            // square and, since forceMoveTo is false, is joined to the current point by a line. An
            // edge that starts with moveTo begins a new contour.
            if (borderConfig != null) {
                val hasTop = borderConfig.top == true
                val hasRight = borderConfig.right == true
                val hasBottom = borderConfig.bottom == true
                val hasLeft = borderConfig.left == true

                // Top edge
                if (hasTop) {
                    if (hasLeft && borderRadius > 0) {
                        // Example with left 0, top 0, radius 8: move to (0, 16); the arc in the
                        // square (0, 0, 16, 16) from 180 to 270 degrees begins at (0, 8) and ends
                        // at (8, 0).
                        borderPath.moveTo(cornerLeft, cornerTop + borderRadius * 2)
                        borderPath.arcTo(
                            cornerLeft, cornerTop,
                            cornerLeft + borderRadius * 2, cornerTop + borderRadius * 2,
                            180f, 90f, false
                        )
                    } else {
                        borderPath.moveTo(cornerLeft + if (hasLeft) borderRadius else 0f, cornerTop)
                    }
                    borderPath.lineTo(cornerRight - if (hasRight) borderRadius else 0f, cornerTop)
                }

                // Right edge
                if (hasRight) {
                    // Continues from right minus r with the top-right arc from 270 to 360 degrees,
                    // which ends at (right, top + r).
                    if (hasTop && borderRadius > 0) {
                        borderPath.arcTo(
                            cornerRight - borderRadius * 2, cornerTop,
                            cornerRight, cornerTop + borderRadius * 2,
                            270f, 90f, false
                        )
                    } else {
                        borderPath.moveTo(cornerRight,cornerTop + if (hasTop) borderRadius else 0f)
                    }
                    borderPath.lineTo(cornerRight, cornerBottom - if (hasBottom) borderRadius else 0f)
                }

                // Bottom edge
                if (hasBottom) {
                    // This arc runs from 0 to 90 degrees and ends at (right - r, bottom), where
                    // the bottom line heads left.
                    if (hasRight && borderRadius > 0) {
                        borderPath.arcTo(
                            cornerRight - borderRadius * 2, cornerBottom - borderRadius * 2,
                            cornerRight, cornerBottom,
                            0f, 90f, false
                        )
                    } else {
                        borderPath.moveTo(cornerRight - if (hasRight) borderRadius else 0f, cornerBottom)
                    }
                    borderPath.lineTo(cornerLeft + if (hasLeft) borderRadius else 0f, cornerBottom)
                }

                // Left edge
                if (hasLeft) {
                    if (hasBottom && borderRadius > 0) {
                        borderPath.arcTo(
                            cornerLeft, cornerBottom - borderRadius * 2,
                            cornerLeft + borderRadius * 2, cornerBottom,
                            90f, 90f, false
                        )
                    } else {
                        borderPath.moveTo(cornerLeft, cornerBottom - if (hasBottom) borderRadius else 0f)
                    }
                    borderPath.lineTo(cornerLeft, cornerTop + if (hasTop) borderRadius else 0f)
                }
            } else {
                // If no config is available, use default rounded rect (all sides)
                for (j in 0..3) {
                    // j and j + 4 together cover all eight slots, so every corner gets the radius
                    // on both axes.
                    radii[j] = borderRadius
                    radii[j + 4] = borderRadius
                }
                borderPath.addRoundRect(RectF(clipRect), radii, Path.Direction.CW)
            }

            c.drawPath(borderPath, borderPaint)
        }
    }
}
