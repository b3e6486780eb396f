/*
 * Keeps a BaseIndicator's dots in step with a RecyclerView paged by a SnapHelper.
 * attachRecyclerView must come first: it stores the view and the helper, builds one dot per item,
 * and hooks a scroll listener. As scrolling moves the snapped view to another adapter position,
 * the scroll listener animates the old dot out and the new one in. The adapter observer is not
 * registered here; the caller obtains it from getAdapterDataObserver and registers it so that dots
 * are rebuilt when the item count changes.
 */
package com.application.services.uikit.customviews.indicator

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/** A simple page indicator for a RecyclerView paired with a SnapHelper. */
internal class CircleIndicator : BaseIndicator {

    private var recyclerView: RecyclerView? = null
    private var snapHelper: SnapHelper? = null

    private val scrollListener = ScrollListener()

    internal constructor(context: Context) : super(context) {}

    internal constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    internal constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
    }

    internal constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Register the returned observer on the adapter so that dot counts follow data changes.
     */
    fun getAdapterDataObserver(): RecyclerView.AdapterDataObserver {
        return adapterObserver
    }

    fun attachRecyclerView(recyclerView: RecyclerView, snapHelper: SnapHelper) {
        this.recyclerView = recyclerView
        this.snapHelper = snapHelper
        // Clearing the selection first means updateIndicators sets the selected dot only from the
        // current snap view.
        this.currentPosition = RecyclerView.NO_POSITION
        updateIndicators()
        // Removing before adding keeps the listener from being registered twice when the same view
        // is attached again.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    internal fun updateIndicators() {
        val itemCount = recyclerView?.adapter?.itemCount ?: 0
        // With zero or one item no dots are shown, because there is nothing to page between.
        if (itemCount > 1) {
            var currentVisiblePosition = RecyclerView.NO_POSITION
            val lm = recyclerView?.layoutManager
            if (lm != null) {
                // When the helper finds no snap view, for example before layout, the position
                // stays NO_POSITION and every dot is unselected.
                snapHelper?.findSnapView(lm)?.let {
                    currentVisiblePosition = lm.getPosition(it)
                }
            }
            createIndicators(itemCount, currentVisiblePosition)
        } else {
            // There is one or zero indicators to show for our currentContent.
            // Either we have no items or we have one item with no scrolling possible
            removeAllViews()
        }
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val centredPosition = recyclerView.layoutManager?.let { layoutManager ->
                snapHelper?.findSnapView(layoutManager)?.let {
                    layoutManager.getPosition(it)
                }
            } ?: RecyclerView.NO_POSITION
            // Scrolls with no snap view change nothing.
            if (centredPosition == RecyclerView.NO_POSITION) {
                return
            }
            if (currentPosition != centredPosition) {
                // Animators still running from a fast previous change are finished and stopped
                // before they are retargeted.
                mAnimatorIn?.let { if (it.isRunning) { it.end(); it.cancel() } }
                mAnimatorOut?.let { if (it.isRunning) { it.end(); it.cancel() } }
                // Set previous view unselected
                if (currentPosition >= 0) {
                    // getChildAt returns null for an index with no dot, so a mismatch between
                    // items and dots is skipped.
                    getChildAt(currentPosition)?.let {
                        it.background = indicatorBackgroundUnselected
                        mAnimatorIn?.setTarget(it)
                        mAnimatorIn?.start()
                    }
                }
                // Set current view selected
                getChildAt(centredPosition)?.let {
                    it.background = indicatorBackground
                    mAnimatorOut?.setTarget(it)
                    mAnimatorOut?.start()
                }
                currentPosition = centredPosition
            }
        }
    }

    private val adapterObserver: RecyclerView.AdapterDataObserver = AdapterObserver()

    private inner class AdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            val view = recyclerView ?: return
            val newCount = view.adapter?.itemCount ?: 0
            val currentCount = childCount
            // Only a change in item count rebuilds dots, so changes and moves that keep the count
            // do nothing.
            if (newCount == currentCount) {
                // No change
                return
            }
            // A selection that would fall past the new end is dropped. For example, with 5 dots, 3
            // items and currentPosition 4, the check 4 < 3 fails and the position becomes
            // NO_POSITION.
            var currentVisiblePosition =
                if ((currentPosition < newCount)) {
                    var centredPosition = RecyclerView.NO_POSITION
                    recyclerView?.layoutManager?.let { layoutManager ->
                        snapHelper?.findSnapView(layoutManager)?.let {
                            centredPosition = layoutManager.getPosition(it)
                        }
                    }
                    centredPosition
                } else {
                    RecyclerView.NO_POSITION
                }
            currentPosition = currentVisiblePosition
            updateIndicators()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onChanged()
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }
    }
}
