/*
 * Reserves space for a drawable divider between RecyclerView items in one orientation and paints
 * it. The divider is read from the theme's listDivider at construction, can be resized there, and
 * can be replaced later through divider, drawable or setDivider. getItemOffsets reserves the
 * divider's intrinsic height after every item, and before position 0 when showFirstDivider is set.
 * onDraw paints trailing dividers only where shouldDrawDivider accepts the position, so with no
 * predicate the reserved gaps stay empty. The secondary constructors all pass to the primary one
 * with no explicit size.
 */
package com.application.services.uikit.utils.recyclerview.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.valueIfTrue
import kotlin.math.roundToInt

class DividerItemDecoration(
    context: Context,
    dividerSize: Int? = null,
    private val orientation: Int,
    val showFirstDivider: Boolean = false,
    private val shouldDrawDivider: ((position: Int) -> Boolean)? = null
) : RecyclerView.ItemDecoration() {

    /**
     * The JVM setter is renamed because the property's default setter name would clash with the
     * setDivider function. A null divider zeroes every offset and skips drawing.
     */
    @set:JvmName("assignDivider")
    var divider: Drawable?

    /** The divider drawable ([divider]) under the name the promo lists use. */
    var drawable: Drawable?
        get() = divider
        set(value) {
            divider = value
        }

    /**
     * Dividers along [orientation] drawn only after the positions [predicate] accepts (the promo
     * lists' form).
     */
    constructor(context: Context, orientation: Int, predicate: (position: Int) -> Boolean) :
        this(context, null, orientation, false, predicate)

    /**
     * Dividers along [orientation] drawn only after the positions [predicate] accepts;
     * [isComposeRV] is accepted for the callers' form (the list draws its own rows either way).
     */
    constructor(context: Context, orientation: Int, isComposeRV: Boolean, predicate: (position: Int) -> Boolean) :
        this(context, null, orientation, false, predicate)

    /**
     * Dividers along [orientation] after every item, except after the last one ([isLastItem] tells
     * it) when [hideLastDivider] is set.
     */
    constructor(context: Context, hideLastDivider: Boolean, orientation: Int, isLastItem: (position: Int) -> Boolean) :
        this(context, null, orientation, false, { position -> !(hideLastDivider && isLastItem(position)) })

    /**
     * Scratch rectangle that getDecoratedBoundsWithMargins fills on each draw, so no Rect is
     * allocated per child per frame.
     */
    private val bounds = Rect()

    companion object {
        private const val DIVIDER_TAG = "DividerItem"
    }

    /** Draws [drawable] as the divider instead of the theme's listDivider. */
    fun setDivider(drawable: Drawable?) {
        divider = drawable
    }

    init {
        // The TypedArray obtained here must be recycled, which happens at the end of this block.
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        divider = attributes.getDrawable(0)
        if (divider == null) {
            Log.w(
                DIVIDER_TAG,
                "@android:attr/listDivider was not set in the theme used for this CustomDividerItemDecoration. Please set that attribute all call setDrawable()"
            )
        }
        // dividerSize changes only ShapeDrawable or GradientDrawable dividers; other drawable
        // types keep their own size. For GradientDrawable, width -1 leaves the width unset and
        // only the height becomes dividerSize.
        if(dividerSize != null) {
            when(divider) {
                is ShapeDrawable -> {
                    (divider as ShapeDrawable).intrinsicHeight = dividerSize
                }
                is GradientDrawable -> {
                    (divider as GradientDrawable).setSize(-1, dividerSize)
                }
            }
        }
        attributes.recycle()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // Both orientations use intrinsicHeight, so in horizontal lists the drawable's height is
        // the divider's width. For example, a 2px divider gives every item a 2px bottom (or right)
        // gap, and position 0 with showFirstDivider also a 2px top (or left) gap.
        val drawableHeight = divider?.intrinsicHeight ?: 0
        val isOrientation = orientation == RecyclerView.VERTICAL
        // Only the first adapter position can get a leading gap. A view with no adapter position
        // reports -1, so it never matches.
        val isShowDivider = (showFirstDivider && position == 0)
        when {
            isOrientation -> {
                val __isShowDivider = isShowDivider.valueIfTrue(drawableHeight) ?: 0
                outRect.set(0, __isShowDivider  , 0, drawableHeight)
            }
            else -> {
                val __isShowDivider = isShowDivider.valueIfTrue(drawableHeight) ?: 0
                outRect.set(__isShowDivider, 0, drawableHeight, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = this.divider
        // The property is copied to a local so the null check smart-casts, because divider is a
        // mutable var.
        if (parent.layoutManager == null || divider == null) {
            return
        }
        val orientation = this.orientation
        val showFirstDivider = this.showFirstDivider
        val bounds = this.bounds
        val shouldDrawDivider = this.shouldDrawDivider
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent, divider, showFirstDivider, bounds, shouldDrawDivider)
        } else {
            drawHorizontal(c, parent, divider, showFirstDivider, bounds, shouldDrawDivider)
        }
    }

    /**
     * Draws full-width horizontal bars below each accepted child, and above the first item when
     * requested.
     */
    private fun drawVertical(
        canvas: Canvas,
        parent: RecyclerView,
        divider: Drawable,
        showFirstDivider: Boolean,
        bounds: Rect,
        shouldDrawDivider: ((position: Int) -> Boolean)?
    ) {
        val left: Int
        val right: Int
        canvas.run {
            // save and restore bracket the clipRect so the clip does not reach later drawing on
            // the same canvas.
            save()
            // With clipToPadding, the bars span only the area inside the horizontal padding;
            // otherwise they span the full width. For example, width 400 with 16px padding on each
            // side gives left 16 and right 384.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(
                    left,
                    parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }
            val childCount = parent.childCount
            // Only the currently attached child views are visited, not the whole adapter.
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val childPosition = parent.getChildAdapterPosition(child)
                // With no predicate, no trailing dividers are drawn here, even though
                // getItemOffsets still reserves space for them. A divider is drawn only where the
                // predicate returns true.
                shouldDrawDivider?.let {
                    if(shouldDrawDivider.invoke(childPosition)) {
                        parent.getDecoratedBoundsWithMargins(child, bounds)
                        // The bottom edge comes from the decorated bounds, which include margins
                        // and the reserved offset, shifted by translationY so the bar follows an
                        // animating item. For example, bounds.bottom 200 with height 2 gives a bar
                        // from 198 to 200.
                        val bottom = bounds.bottom + child.translationY.roundToInt()
                        val top = bottom - divider.intrinsicHeight
                        divider.setBounds(left, top, right, bottom)
                        divider.draw(canvas)
                    }
                }
                if (showFirstDivider && childPosition == 0) {
                    // The leading bar sits directly above the child's top edge, in the gap
                    // getItemOffsets reserved; unlike the trailing bar, it ignores translation and
                    // margins.
                    val top = child.top - divider.intrinsicHeight
                    divider.setBounds(left, top, right, child.top)
                    divider.draw(canvas)
                }
            }
            restore()
        }
    }

    /**
     * Mirrors drawVertical for horizontal lists: full-height bars go right of each accepted child
     * and left of the first item.
     */
    private fun drawHorizontal(
        canvas: Canvas,
        parent: RecyclerView,
        divider: Drawable,
        showFirstDivider: Boolean,
        bounds: Rect,
        shouldDrawDivider: ((position: Int) -> Boolean)?
    ) {
        val top: Int
        val bottom: Int
        canvas.run {
            save()
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                canvas.clipRect(
                    parent.paddingLeft,
                    top,
                    parent.width - parent.paddingRight,
                    bottom
                )
            } else {
                top = 0
                bottom = parent.height
            }
            val childCount = parent.childCount

            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val childPosition = parent.getChildAdapterPosition(child)
                shouldDrawDivider?.let {
                    if(shouldDrawDivider.invoke(childPosition)) {
                        // The !! relies on onDraw having returned early when the layout manager
                        // was null.
                        val layoutManager = parent.layoutManager!!
                        layoutManager.getDecoratedBoundsWithMargins(child, bounds)
                        // For example, bounds.right 300, a translationX that rounds to 0 and
                        // height 2 give a bar from 298 to 300.
                        val right = bounds.right + child.translationX.roundToInt()
                        val left = right - divider.intrinsicHeight
                        divider.setBounds(left, top, right, bottom)
                        divider.draw(canvas)
                    }
                }
                if (showFirstDivider && childPosition == 0) {
                    val left = child.left - divider.intrinsicHeight
                    divider.setBounds(left, top, child.left, bottom)
                    divider.draw(canvas)
                }
            }
            restore()
        }
    }
}
