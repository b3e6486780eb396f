package com.application.services.uikit.utils.recyclerview.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider between list items ([DividerItemDecoration]) whose drawable the caller can reach, for
 * instance to tint it: the theme's listDivider, [dividerSize] px thick when given, along
 * [orientation]; [itemPredicate] picks the positions that get a divider drawn (all when null).
 */
class SushiRVItemDecoration(
    context: Context,
    dividerSize: Int? = null,
    orientation: Int,
    showFirstDivider: Boolean = false,
    itemPredicate: ((position: Int) -> Boolean)? = null
) : RecyclerView.ItemDecoration() {

    /** The divider drawn between items; null when the theme has no listDivider. */
    val divider: Drawable?

    private val decoration = DividerItemDecoration(context, dividerSize, orientation, showFirstDivider, itemPredicate)

    init {
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        divider = attributes.getDrawable(0)?.mutate()
        attributes.recycle()
        if (dividerSize != null) {
            when (val drawable = divider) {
                is ShapeDrawable -> drawable.intrinsicHeight = dividerSize
                is GradientDrawable -> drawable.setSize(-1, dividerSize)
            }
        }
        decoration.setDivider(divider)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        decoration.getItemOffsets(outRect, view, parent, state)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) =
        decoration.onDraw(c, parent, state)
}
