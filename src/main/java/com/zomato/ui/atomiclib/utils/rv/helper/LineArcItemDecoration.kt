/*
 * Draws a vertical line that ends in a quarter arc, in the left gutter of each qualifying item. An
 * item qualifies only if the adapter is an ItemAdapter and its item is a NullableSpacingValues
 * with a non-null int value. getItemOffsets reserves space for exactly those items, and onDraw
 * paints into it beneath the item views. One Paint is created on the first qualifying child and
 * recolored for each later one.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

class LineArcItemDecoration(
    @Px private val leftOffset: Int = AtomicLibUtils.getDimensionSize(R.dimen.dimen_0),
    @Px private val rightOffset: Int = AtomicLibUtils.getDimensionSize(R.dimen.dimen_0),
    @Px private val topOffset: Int = AtomicLibUtils.getDimensionSize(R.dimen.dimen_0)
) : RecyclerView.ItemDecoration() {

    private var paint: Paint? = null
    /**
     * The arc's box is this many pixels wide and tall, so the quarter arc covers half of it in
     * each direction.
     */
    private val radius: Float = leftOffset.toFloat()
    private val arcBounds: RectF = RectF()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Items that do not qualify keep the zero insets set by super, and the bottom inset is
        // never set.
        val position = parent.getChildAdapterPosition(view)
        val item = (parent.adapter as? ItemAdapter)?.getItem(position)
        val config = (item as? NullableSpacingValues)?.takeIf { it.getIntValue() != null }
        config?.let {
            outRect.left = leftOffset
            outRect.right = rightOffset
            outRect.top = topOffset
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        for (i in 0 until childCount) {

            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val item = (parent.adapter as? ItemAdapter)?.getItem(position)
            val config = (item as? NullableSpacingValues)?.takeIf { it.getIntValue() != null }

            config?.let { lineConfig ->
                paint = paint?.apply {
                    color =
                        lineConfig.getIntValue() ?: ThemeUtils.getColor(child.context, R.color.sushi_grey_300)
                    strokeWidth = lineConfig.getFloatValue() ?: 4f
                } ?: run {
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = lineConfig.getIntValue()
                            ?: ThemeUtils.getColor(child.context, R.color.sushi_grey_300)
                        strokeWidth = lineConfig.getFloatValue() ?: 4f
                        style = Paint.Style.STROKE
                    }
                }

                // A missing boolean counts as not last, so the line stops at the arc.
                val lastItemInContainer = config.getBooleanValue() ?: false

                paint?.let { linePaint ->
                    val viewHeightHalf = (child.height / 2).toFloat()
                    val topOffsetF = topOffset.toFloat()
                    val childHeight = child.height.toFloat()
                    val initialHeight = (child.y - topOffsetF)
                    // With leftOffset 32, topOffset 16, child.y 100 and height 80: radius is 32,
                    // initialHeight is 84 and the bounds are (16, 108, 48, 140).
                    arcBounds.set(
                        leftOffset / 2f, initialHeight + topOffsetF + viewHeightHalf - radius,
                        (leftOffset / 2f) + radius, initialHeight + topOffsetF + viewHeightHalf,
                    )

                    // Angles run clockwise from 3 o'clock, so a 90° sweep starting at 90° draws
                    // the bottom-left quarter, from (32, 140) to (16, 124) in the example.
                    c.drawArc(arcBounds, 90f, 90f, false, linePaint)

                    // The line runs through the whole item for the last item, otherwise it stops at the arc
                    val endOfLineHeight =
                        if (lastItemInContainer)
                            initialHeight + childHeight + topOffsetF
                        else
                            initialHeight + topOffsetF + viewHeightHalf - (radius / 2)

                    // The line starts at the top of the reserved gap, 84 in the example. It ends
                    // at 124, the arc's left end, or at 180, the child's bottom, for the last
                    // item.
                    c.drawLine(
                        leftOffset / 2f,
                        initialHeight,
                        leftOffset / 2f,
                        endOfLineHeight,
                        linePaint
                    )
                }
            }
        }
    }
}
