/*
 * Shows items as a horizontal row in a LinearLayout and rotates them on a timer. The first child
 * is expanded, and the rest are compact. bindData rebuilds the row from a SwitcherState, inflating
 * one view per item and passing it to the communicator for binding, then scheduleNext posts the
 * inherited ticker unless the state is paused. When there is more than one item, showPage moves
 * the first child to the end under a slide and bounds transition, then reports tracking and
 * selection.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.LongValueHolder
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherState

class LinearBottomSwitcher<T>(
    data: LongValueHolder,
    private val container: LinearLayout?,
    private val bottomView: View?,
    communicator: SwitcherCommunicator<T>
) : AutoSwitchAnimator<T>(container, data, communicator) {

    init {
        hideViews()
    }

    override fun bindData(state: SwitcherState<T>) {
        viewSwitcherData = state
        // Pending ticks from the previous state are dropped before rebuilding, so they do not run
        // on the new row.
        handler.removeCallbacksAndMessages(null)
        viewSwitcherData?.isScheduled = false
        hideViews()
        currentIndex = viewSwitcherData?.index ?: 0

        viewSwitcherData?.items?.takeIf { it.isNotEmpty() }?.let { items ->
            container?.visibility = View.VISIBLE
            bottomView?.visibility = View.VISIBLE
            container?.removeAllViews()

            val itemCount = this.itemCount
            // Items are laid out starting from the current index
            for (index in 0 until items.size) {
                // Offsetting by currentIndex rotates the list: with currentIndex 2 and itemCount
                // 3, rows 0, 1 and 2 take items 2, 0 and 1.
                val item = items.getOrNull((currentIndex + index) % itemCount)

                // Only the first row shows its title, and no row does while paused.
                val shouldShowTitle = index == 0 && viewSwitcherData?.isPaused != true
                val itemLayoutParams = createItemParams(shouldShowTitle)
                val layoutID = R.layout.v2_res_cart_type_3_bottom_switcher

                val bottomView = (container?.context?.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)?.inflate(
                    layoutID, null, false)?.apply {
                    layoutParams = itemLayoutParams
                }

                bottomView?.findViewById<ZTextView>(R.id.bottom_container_title)?.apply {
                    visibility = if (shouldShowTitle) View.VISIBLE else View.GONE
                }

                container?.let {
                    communicator.bindItemView(bottomView, item, it) }
            }
        } ?: run {
            // A null or empty item list hides the row and the bottom view.
            container?.visibility = View.GONE
            bottomView?.visibility = View.INVISIBLE
        }

        scheduleNext()
    }
    override fun showPage(position: Int) {
        if (container == null) return

        val itemCount = this.itemCount
        val item = (viewSwitcherData?.items)?.getOrNull(position % itemCount) ?: run {
            hideViews()
            return
        }

        // With a single item there is nothing to rotate, so neither the animation nor the
        // callbacks run.
        if (itemCount > 1) {
            try {
                animateNextItem()
                communicator.onItemTracked(item as? UiTrackingData)
            } catch (e: Exception) {
                SharedAppState.uiInitProvider?.logThrowable(e)
            }
            // A failed animation or tracking call is logged, and the index still advances.
            currentIndex = position
            communicator.onPositionSelected(position)
        }
    }

    override fun scheduleNext() {
        if (!canAutoSwitch() || viewSwitcherData?.isPaused == true) return
        // Each step waits DURATION plus 300 ms, which is 3300 ms; isScheduled records whether the
        // post was queued.
        viewSwitcherData?.isScheduled = handler?.postDelayed(ticker, DURATION + 300L) == true
    }

    /**
     * Expanded rows get zero width with weight 1, so they fill the width left by compact rows,
     * which wrap their content. Height is the size_36 dimension, or WRAP_CONTENT when there is no
     * context.
     */
    fun createItemParams(expanded: Boolean) = if (expanded) {
        val height = container?.context?.resources?.getDimensionPixelSize(R.dimen.size_36) ?: WRAP_CONTENT
        LinearLayout.LayoutParams(0, height, 1f)
    } else LinearLayout.LayoutParams(WRAP_CONTENT, container?.context?.resources?.getDimensionPixelSize(R.dimen.size_36) ?: WRAP_CONTENT)

    fun hideViews() {
        container?.visibility = View.GONE
        bottomView?.visibility = View.INVISIBLE
    }

    fun animateNextItem() {
        container?.let { container ->
            val expendingView = container.getChildAt(1)
            (expendingView as? ViewGroup)?.apply {
                val transitionSet = TransitionSet()
                val slide = Slide(Gravity.END)
                val collapsingView = container.getChildAt(0) ?: return

                transitionSet.apply {
                    addTransition(InterceptChangeBounds(collapsingView))
                    addTransition(slide)
                    setInterpolator(DecelerateInterpolator())
                }
                val expendingChild = findViewById<ZTextView>(R.id.bottom_container_title)
                expendingChild?.visibility = if (viewSwitcherData?.isPaused != true) View.VISIBLE else View.GONE
                // The transition must begin before the children are moved, so that its start
                // values reflect the old layout.
                TransitionManager.beginDelayedTransition(container, transitionSet)

                container.apply {
                    // Removing child 0 makes the old second child first, and it then gets expanded
                    // params unless paused.
                    removeViewAt(0)
                    expendingView.layoutParams = createItemParams(viewSwitcherData?.isPaused != true)
                }

                // The first child moves to the end of the row
                collapsingView.apply {
                    layoutParams = createItemParams(false)
                    container.addView(this)
                    findViewById<ZTextView>(R.id.bottom_container_title)?.visibility = View.GONE
                }
            }
        }
    }

    override fun onDetachFromWindow() {
        // Auto switching is stopped only when there is more than one item.
        if (itemCount > 1) {
            stopAutoSwitch()
        }
    }

    private companion object {
        const val DURATION = 3000L
    }
}
