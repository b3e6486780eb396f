package com.zomato.sushilib.organisms.stacks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Vertical stack whose children are shifted to follow the scroll position of the
 * enclosing RecyclerView, ScrollView or NestedScrollView.
 */
class StackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), InternalPageCallbacks {
    val noOpCallbacks = InternalPageCallbacks.NoOp()
    var scrollParent: ViewGroup? = null

    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onRecyclerScrolled(this@StackLayout, recyclerView)
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    interface StackAdapter

    init {
        orientation = VERTICAL
        // Each new instance replaces current; the weak reference lets a detached layout be
        // collected.
        current = WeakReference(this)
    }

    fun setAdapter(adapter: StackAdapter) {

    }

    private fun setAdjustedPosition(scrollView: ViewGroup) {
        // With zero or one child there is nothing to spread, and childCount - 1 below would be
        // zero.
        if (childCount <= 1) return
        val scrollLoc = intArrayOf(0, 0)
        val viewLoc = intArrayOf(0, 0)
        scrollView.getLocationOnScreen(scrollLoc)
        getLocationOnScreen(viewLoc)
        val diff: Int
        // Children shift only while the top of this layout sits above the top of the scroll
        // container.
        if (viewLoc[1] < scrollLoc[1]) {
            diff = scrollLoc[1] - viewLoc[1]
            for (i in 0 until childCount) {
                // Child i moves down by its share of the hidden height and the last child stays
                // put. Example: diff 90 with 4 children gives 90, 60, 30, 0.
                val deltaY: Float = (childCount - i - 1) * (diff.toFloat() / (childCount - 1))
                // Integer diff / childCount must stay below half the child's height; past that the
                // child keeps its last translation.
                if ((diff / childCount) < (getChildAt(i).height * 0.5)) {
                    getChildAt(i).translationY = deltaY
                }
            }
        } else {
            // Back inside the container, every child returns to its laid-out position.
            for (i in 0 until childCount) {
                getChildAt(i).translationY = 0.0f
            }
        }
    }

    override fun onPullStarted() {
        noOpCallbacks.onPullStarted()
    }

    override fun hide() {
        // Slides down 200 px, fades out and stops taking input; show() reverses all three.
        animate().withLayer()
            .translationY(200f)
            .alpha(0f)
            .setDuration(350L)
            .setInterpolator(StackInterpolators.fastOutSlowInInterpolator)
            .start()
        isEnabled = false
    }

    override fun show() {
        animate().withLayer()
            .translationY(0f)
            .alpha(1f)
            .setDuration(350L)
            .setInterpolator(StackInterpolators.overshootInterpolator)
            .start()
        isEnabled = true
    }

    override fun onPullEnded() {
        noOpCallbacks.onPullEnded()
    }

    override fun onCollapseStarted() {
        noOpCallbacks.onCollapseStarted()
    }

    override fun onCollapseEnded() {
        noOpCallbacks.onCollapseEnded()
    }

    /**
     * The container is a direct RecyclerView parent, or a ScrollView or NestedScrollView one level
     * up; otherwise scrollParent stays null and nothing tracks scrolling.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parent?.let { parent ->
            if (parent is RecyclerView) {
                scrollParent = parent
                parent.addOnScrollListener(scrollListener)
            } else parent.parent.let { parentsParent ->
                if (parentsParent is ScrollView) {
                    scrollParent = parentsParent
                    // This setter replaces any scroll listener already on the container.
                    parentsParent.setOnScrollChangeListener(ScrollViewListener(this))
                } else if (parentsParent is NestedScrollView) {
                    scrollParent = parentsParent
                    parentsParent.setOnScrollChangeListener { _, _, _, _, _ -> onNestedScrollChanged(this, parentsParent) }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollParent = null
        parent?.let { parent ->
            if (parent is RecyclerView) {
                // addOnScrollListener accumulates, so without removal each attach would add
                // another listener.
                parent.removeOnScrollListener(scrollListener)
            } else parent.parent.let { parentsParent ->
                if (parentsParent is ScrollView) {
                    parentsParent.setOnScrollChangeListener(null)
                } else if (parentsParent is NestedScrollView) {
                    parentsParent.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
                }
            }
        }
    }

    companion object {
        var current: WeakReference<StackLayout?> = WeakReference(null as StackLayout?)
        /**
         * Does nothing until onAttachedToWindow has found a scroll container.
         */
        fun adjustToScrollParent(stackedRoulette: StackLayout) {
            stackedRoulette.scrollParent?.let { scrollParent ->
                stackedRoulette.setAdjustedPosition(scrollParent)
            }
        }

        /**
         * [onNestedScrollChanged] under the name the scroll listeners call.
         */
        fun bindStack(stackedRoulette: StackLayout, scrollView: NestedScrollView?) = onNestedScrollChanged(stackedRoulette, scrollView)

        fun onNestedScrollChanged(stackedRoulette: StackLayout, scrollView: NestedScrollView?) {
            scrollView?.let { scrollParent ->
                stackedRoulette.setAdjustedPosition(scrollParent)
            }
        }

        fun onScrollViewChanged(stackedRoulette: StackLayout, scrollView: View?) {
            // The cast throws if scrollView is null or not a ViewGroup.
            stackedRoulette.setAdjustedPosition(scrollView as ViewGroup)
        }

        fun onRecyclerScrolled(stackedRoulette: StackLayout, recyclerView: ViewGroup) {
            stackedRoulette.setAdjustedPosition(recyclerView)
        }
    }
}
