package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Draws a top and a bottom ribbon drawable at the right side of each item except the last, and
 * reserves 12dp to the right of those items.
 */
class RibbonItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    val ribbonDrawable = ContextCompat.getDrawable(context, R.drawable.ribbon)
    val ribbonBottomDrawable = ContextCompat.getDrawable(context, R.drawable.ribbon_bottom)
    /**
     * A missing drawable gives zero width and height, so the bounds collapse rather than throwing.
     */
    val ribbonWidth = ribbonDrawable?.intrinsicWidth?:0
    val ribbonHeight = ribbonDrawable?.intrinsicHeight?:0

    override fun getItemOffsets(rect: Rect, v: View, parent: RecyclerView, s: RecyclerView.State){
        val adapter = parent.adapter ?: return

        val position = parent.getChildAdapterPosition(v)

        if (position == RecyclerView.NO_POSITION) return

        val isLastItem = position == adapter.itemCount - 1

    //Sets the right margin for the ribbon
        rect.right = if (isLastItem) 0 else ViewUtils2.dpToPx(context, 12f).toInt()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        for (child in parent.children) {
            val position = parent.getChildAdapterPosition(child)

            // An unpositioned child, such as a view being removed, is skipped and the loop goes on
            // to the remaining children.
            if (position == RecyclerView.NO_POSITION) continue

            val isLastItem = position == adapter.itemCount - 1
            // The last item has no right gap reserved, so it gets no ribbon.
            if(isLastItem) continue

            // ========= Top Ribbon Logic START ============

            // Left edge of the ribbon, inset from the child's right
            val ribbonRight = child.right - ViewUtils2.dpToPx(parent.context, 12f).toInt()

            // Top edge of the ribbon
            val ribbonTop = parent.paddingTop + ViewUtils2.dpToPx(parent.context, 12f).toInt()

            // Right edge of the ribbon
            val ribbonLeft = ribbonRight + ribbonWidth

            // Bottom edge of the ribbon
            val ribbonBottom = ribbonTop + ribbonHeight

            // The names are swapped: ribbonRight is the left bound and ribbonLeft the right bound.
            // Both ribbons take the drawable's full height.
            ribbonDrawable?.bounds = Rect(ribbonRight, ribbonTop, ribbonLeft, ribbonBottom)
            ribbonDrawable?.draw(canvas)

            // ========= Top Ribbon Logic END ============



            // ========= Bottom Ribbon Logic START ============

            // Left edge of the bottom ribbon
            val ribbonBottomRight = ribbonRight

            // Top edge of the bottom ribbon, inset from the child's bottom
            val ribbonBottomTop = child.bottom - ViewUtils2.dpToPx(parent.context, 12f).toInt()

            // Right edge of the bottom ribbon
            val ribbonBottomLeft = ribbonRight + ribbonWidth

            // Bottom edge of the bottom ribbon
            val ribbonBottomMBottom = ribbonBottomTop + ribbonHeight

            // The bottom ribbon shares the horizontal bounds of the top ribbon and is placed 12dp
            // above the child's bottom.
            ribbonBottomDrawable?.bounds = Rect(ribbonBottomRight, ribbonBottomTop, ribbonBottomLeft, ribbonBottomMBottom)
            ribbonBottomDrawable?.draw(canvas)

            // ========= Bottom Ribbon Logic END ============
        }
    }
}
