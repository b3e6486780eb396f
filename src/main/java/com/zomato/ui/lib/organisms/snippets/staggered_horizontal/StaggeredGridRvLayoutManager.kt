package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.customStaggered.ZStaggeredGridLayoutManager

/**
 * A vertical staggered grid of [spanCount] columns. Each item takes the number of columns and, with
 * [useVariableHeightItems], the number of square cells in height that [sizeLookupFunction] gives
 * for its position; it is placed in the leftmost columns whose bottom is highest.
 */
class StaggeredGridRvLayoutManager(
    private val gridOrientation: Orientation,
    override val spanCount: Int
) : ZStaggeredGridLayoutManager() {

    enum class Orientation {
        VERTICAL
    }

    /**
     * Gives an item's size in spans for its adapter position.
     */
    class SpanSizeLookup(private val sizeFunction: (Int) -> ItemSize) {
        fun getItemSize(position: Int): ItemSize = sizeFunction(position)
    }

    override val orientation: Int
        get() = RecyclerView.VERTICAL

    /**
     * Width laid out when the view is not measured yet; Int.MIN_VALUE when there is none.
     */
    var fallbackWidth: Int = Int.MIN_VALUE

    /**
     * Width of the screen, used when neither a measured nor a fallback width exists.
     */
    var screenWidth: Int = 0

    /**
     * True: an item's height is its size's height in cells of one span's width; false: the item's
     * own measured height.
     */
    var useVariableHeightItems: Boolean = false

    /**
     * False lays every item out one span wide, whatever [spanSizeLookup] says.
     */
    var useSpanSizeLookup: Boolean = true

    var spanSizeLookup: SpanSizeLookup? = null

    var sizeLookupFunction: SpanSizeLookup?
        get() = spanSizeLookup
        set(value) {
            spanSizeLookup = value
        }

    private val itemRects = ArrayList<Rect>()
    private val itemSpans = ArrayList<Int>()
    private val itemStarts = ArrayList<Int>()
    private var scrollOffset = 0
    private var contentHeight = 0

    /**
     * Drops the computed positions so the next layout reads the sizes again.
     */
    fun applySpanConfiguration() {
        itemRects.clear()
        itemSpans.clear()
        itemStarts.clear()
        requestLayout()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        LayoutParams(lp.width, lp.height)

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean = lp is LayoutParams

    override fun getViewSpanSize(view: View): Int = itemSpans.getOrNull(getPosition(view)) ?: 1

    override fun canScrollVertically(): Boolean = gridOrientation == Orientation.VERTICAL

    /** The measured width and height of the list (0 before it is laid out). */
    val layoutWidth: Int
        get() = width
    val layoutHeight: Int
        get() = height

    private fun layoutWidth(): Int {
        val total = when {
            width > 0 -> width
            fallbackWidth > 0 -> fallbackWidth
            else -> screenWidth
        }
        return (total - paddingLeft - paddingRight).coerceAtLeast(0)
    }

    private fun itemSize(position: Int): ItemSize {
        val size = if (useSpanSizeLookup) spanSizeLookup?.getItemSize(position) else null
        return size ?: ItemSize(width = 1, height = 1)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        itemRects.clear()
        itemSpans.clear()
        itemStarts.clear()
        if (state.itemCount == 0 || spanCount <= 0) {
            contentHeight = 0
            scrollOffset = 0
            return
        }
        val cellWidth = layoutWidth() / spanCount
        val columnBottoms = IntArray(spanCount)
        for (position in 0 until state.itemCount) {
            val size = itemSize(position)
            val spans = size.width.coerceIn(1, spanCount)
            var start = 0
            var top = Int.MAX_VALUE
            for (column in 0..spanCount - spans) {
                var bottom = 0
                for (c in column until column + spans) bottom = maxOf(bottom, columnBottoms[c])
                if (bottom < top) {
                    top = bottom
                    start = column
                }
            }
            val itemWidth = spans * cellWidth
            val itemHeight = if (useVariableHeightItems) {
                size.height.coerceAtLeast(1) * cellWidth
            } else {
                val view = recycler.getViewForPosition(position)
                addView(view)
                measureItem(view, itemWidth, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val measured = getDecoratedMeasuredHeight(view)
                removeAndRecycleView(view, recycler)
                measured
            }
            val left = paddingLeft + start * cellWidth
            itemRects.add(Rect(left, top, left + itemWidth, top + itemHeight))
            itemSpans.add(spans)
            itemStarts.add(start)
            for (c in start until start + spans) columnBottoms[c] = top + itemHeight
        }
        contentHeight = (columnBottoms.maxOrNull() ?: 0) + paddingTop + paddingBottom
        scrollOffset = scrollOffset.coerceIn(0, (contentHeight - height).coerceAtLeast(0))
        fill(recycler)
    }

    private fun measureItem(view: View, itemWidth: Int, heightSpec: Int) {
        val insets = Rect()
        calculateItemDecorationsForChild(view, insets)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            (itemWidth - insets.left - insets.right).coerceAtLeast(0),
            View.MeasureSpec.EXACTLY
        )
        view.measure(widthSpec, heightSpec)
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val visibleTop = scrollOffset
        val visibleBottom = scrollOffset + height
        itemRects.forEachIndexed { position, rect ->
            val top = rect.top + paddingTop
            val bottom = rect.bottom + paddingTop
            if (bottom < visibleTop || top > visibleBottom) return@forEachIndexed
            val view = recycler.getViewForPosition(position)
            (view.layoutParams as? LayoutParams)?.span = Span(itemStarts[position])
            addView(view)
            val heightSpec = if (useVariableHeightItems) {
                val insets = Rect()
                calculateItemDecorationsForChild(view, insets)
                View.MeasureSpec.makeMeasureSpec(
                    (rect.height() - insets.top - insets.bottom).coerceAtLeast(0),
                    View.MeasureSpec.EXACTLY
                )
            } else {
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }
            measureItem(view, rect.width(), heightSpec)
            layoutDecorated(view, rect.left, top - scrollOffset, rect.right, bottom - scrollOffset)
        }
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val maxOffset = (contentHeight - height).coerceAtLeast(0)
        val newOffset = (scrollOffset + dy).coerceIn(0, maxOffset)
        val consumed = newOffset - scrollOffset
        scrollOffset = newOffset
        fill(recycler)
        return consumed
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = scrollOffset

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = contentHeight

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = height
}
