/*
 * Paints a linear gradient behind RecyclerView items, taking each position's colors and
 * orientation from an optional GradientBackgroundLookup. onDraw runs before the children are
 * drawn. For each child with at least two resolvable colors it computes gradient endpoints from
 * the item's decorated bounds and the canvas width. It then sets a shader on the shared Paint,
 * makes the item view's background transparent and fills the bounds. With no lookup, nothing is
 * drawn.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.GradientColorHolder

class GradientBackgroundDecoration(
    private val gradientLookup: GradientBackgroundLookup?
) : RecyclerView.ItemDecoration() {

    /**
     * A null holder leaves that position without a gradient.
     */
    interface GradientBackgroundLookup {
        fun getGradientBackground(position: Int): GradientColorHolder?
    }

    /**
     * Reused for every item; only its shader changes.
     */
    private val gradientPaint = Paint()
    private val clipRect = Rect()

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)

            // The check counts colors before they are resolved; an item left with fewer than two
            // resolved colors is skipped below.
            gradientLookup?.getGradientBackground(position)?.takeIf {
                (it.gradientColorData?.colors?.size ?: 0) >= 2
            }?.let { gradientColorConfig ->
                val colors = mutableListOf<Int>()
                gradientColorConfig.gradientColorData?.colors?.forEach { colorData ->
                    val color = ViewUtils2.getColorFromColorData(parent.context, colorData)
                    if (color != null) colors.add(color)
                }
                // Colors that resolve to null were dropped above, so an item can still end up with
                // fewer than two stops here.
                if (colors.size < 2) return@let
                val drawableOrientation = ViewUtils2.getGradientOrientation(gradientColorConfig.gradientColorData)

                parent.getDecoratedBoundsWithMargins(view, clipRect)
                val heightLimit = clipRect.bottom - clipRect.top

                // These defaults describe a horizontal line. When startY equals endY, the y value
                // does not change the colors, so only the x span matters, and it covers the full
                // canvas width.
                var startX = 0f
                var startY = heightLimit / 2f
                var endX = 0f
                var endY = heightLimit / 2f
                when(drawableOrientation) {
                    // Example: item top 200, bottom 300 and canvas width 1080 give a line from
                    // (540, 200) to (540, 300).
                    GradientDrawable.Orientation.TOP_BOTTOM -> {
                        startX = (c.width / 2f)
                        startY = (clipRect.top.toFloat())
                        endX = (c.width / 2f)
                        endY = (clipRect.bottom.toFloat())
                    }

                    GradientDrawable.Orientation.LEFT_RIGHT -> {
                        startY = (heightLimit / 2f)
                        endX = (c.width.toFloat())
                        endY = (heightLimit / 2f)
                    }

                    GradientDrawable.Orientation.RIGHT_LEFT -> {
                        startX = (c.width.toFloat())
                        startY = (heightLimit / 2f)
                        endY = (heightLimit / 2f)
                    }

                    GradientDrawable.Orientation.BOTTOM_TOP -> {
                        startX = (c.width / 2f)
                        startY = (clipRect.bottom.toFloat())
                        endX = (c.width / 2f)
                        endY = (clipRect.top.toFloat())
                    }

                    // Diagonals pair the canvas's full width with the item's top and bottom, so
                    // the slope depends on both.
                    GradientDrawable.Orientation.TL_BR -> {
                        startY = (clipRect.top.toFloat())
                        endX = (c.width.toFloat())
                        endY = (clipRect.bottom.toFloat())
                    }

                    GradientDrawable.Orientation.TR_BL -> {
                        startX = (c.width.toFloat())
                        startY = (clipRect.top.toFloat())
                        endY = (clipRect.bottom.toFloat())
                    }

                    GradientDrawable.Orientation.BR_TL -> {
                        startX = (c.width.toFloat())
                        startY = (clipRect.bottom.toFloat())
                        endY = (clipRect.top.toFloat())
                    }

                    GradientDrawable.Orientation.BL_TR -> {
                        startY = (clipRect.bottom.toFloat())
                        endX = (c.width.toFloat())
                        endY = (clipRect.top.toFloat())
                    }

                    else -> {
                        startY = (heightLimit / 2f)
                        endX = (c.width.toFloat())
                        endY = (heightLimit / 2f)
                    }
                }

                // CLAMP extends the end colors past the line; with null positions the colors are
                // spaced evenly along it.
                val gradientShader = LinearGradient(
                    startX,
                    startY,
                    endX,
                    endY,
                    colors.toIntArray(),
                    null,
                    Shader.TileMode.CLAMP
                )

                gradientPaint.shader = gradientShader
                // onDraw paints under the children, so the item's own background is made
                // transparent to let the gradient show; if the layout manager has no view at that
                // position, nothing is changed.
                parent.layoutManager?.findViewByPosition(position)
                    ?.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.color_transparent))
                // Fills the whole decorated bounds, insets and margins included.
                c.drawRect(clipRect, gradientPaint)
            }
        }
    }
}
