package com.application.services.uikit.decorator

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.HelperAdapter

/**
 * Keeps the last sticky item (a LayoutSectionProvider whose isSticky is true) above the current
 * first visible row drawn at the top of the list while the rows scroll under it; the next sticky
 * item pushes it up as it arrives.
 */
class StickyHeaderItemDecorator : RecyclerView.ItemDecoration() {

    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var itemAt: (Int) -> Any? = { null }
    private var headerHolder: RecyclerView.ViewHolder? = null
    private var headerPosition = RecyclerView.NO_POSITION

    fun attachToRecyclerView(recyclerView: RecyclerView, adapter: androidx.recyclerview.widget.ListAdapter<*, *>) {
        attach(recyclerView, adapter) { position -> adapter.currentList.getOrNull(position) }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, adapter: HelperAdapter<*, *>) {
        attach(recyclerView, adapter) { position -> adapter.getItem(position) }
    }

    fun attachTo(recyclerView: RecyclerView, adapter: androidx.recyclerview.widget.ListAdapter<*, *>) =
        attachToRecyclerView(recyclerView, adapter)

    @Suppress("UNCHECKED_CAST")
    private fun attach(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, itemAt: (Int) -> Any?) {
        recyclerView.removeItemDecoration(this)
        this.adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        this.itemAt = itemAt
        headerHolder = null
        headerPosition = RecyclerView.NO_POSITION
        recyclerView.addItemDecoration(this)
    }

    private fun isSticky(position: Int): Boolean = (itemAt(position) as? LayoutSectionProvider)?.isSticky == true

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val stickyPosition = (topPosition downTo 0).firstOrNull { isSticky(it) } ?: return
        val header = headerFor(stickyPosition, parent) ?: return

        // The next sticky row below the header pushes it up.
        var offset = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != stickyPosition && position != RecyclerView.NO_POSITION && isSticky(position) &&
                child.top > 0 && child.top < header.height
            ) {
                offset = child.top - header.height
                break
            }
        }
        c.save()
        c.translate(0f, offset.toFloat())
        header.draw(c)
        c.restore()
    }

    private fun headerFor(position: Int, parent: RecyclerView): View? {
        val adapter = adapter ?: return null
        if (position != headerPosition || headerHolder == null) {
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            headerHolder = holder
            headerPosition = position
        }
        val view = headerHolder?.itemView ?: return null
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, params.width),
            ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, params.height)
        )
        view.layout(parent.paddingLeft, 0, parent.paddingLeft + view.measuredWidth, view.measuredHeight)
        return view
    }
}
