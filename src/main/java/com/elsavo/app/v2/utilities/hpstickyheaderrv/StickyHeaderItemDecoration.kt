package com.elsavo.app.v2.utilities.hpstickyheaderrv

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.widgets.HPWidgetViewHolder

/**
 * Draws the pinned row above the list's first visible row while the list scrolls, so that the
 * last pinned row passed stays on top; the next pinned row pushes it up when they meet. The
 * adapter answers which rows are pinned and builds and binds the header's holder.
 */
class StickyHeaderItemDecoration(private val callbacks: StickyHeaderCallbacks) :
    RecyclerView.ItemDecoration() {

    interface StickyHeaderCallbacks {
        fun isStickyHeader(position: Int): Boolean

        /** The position of the nearest pinned row at or above [position], or NO_POSITION. */
        fun findStickyHeaderPosition(position: Int): Int

        fun createHolderForPosition(position: Int, context: Context): HPWidgetViewHolder

        fun bindHeader(holder: HPWidgetViewHolder?, position: Int)
    }

    private var headerHolder: HPWidgetViewHolder? = null
    private var headerPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val position = callbacks.findStickyHeaderPosition(topPosition)
        if (position == RecyclerView.NO_POSITION) return

        val header = getHeaderView(parent, position)
        val childInContact = getChildInContact(parent, header.bottom, position)
        if (childInContact != null &&
            callbacks.isStickyHeader(parent.getChildAdapterPosition(childInContact))
        ) {
            // The next pinned row pushes the current header up as it reaches it.
            c.save()
            c.translate(0f, (childInContact.top - header.height).toFloat())
            header.draw(c)
            c.restore()
            return
        }
        c.save()
        header.draw(c)
        c.restore()
    }

    /**
     * The header's holder is built once and bound again only when the pinned row changes.
     */
    private fun getHeaderView(parent: RecyclerView, position: Int): View {
        val holder = headerHolder ?: callbacks.createHolderForPosition(position, parent.context)
            .also { headerHolder = it }
        if (headerPosition != position) {
            callbacks.bindHeader(holder, position)
            headerPosition = position
        }
        val header = holder.itemView
        fixLayoutSize(parent, header)
        return header
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int, headerPosition: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == headerPosition) continue
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    /**
     * The header is never attached to the list, so it is measured and laid out here against the
     * list's width.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
