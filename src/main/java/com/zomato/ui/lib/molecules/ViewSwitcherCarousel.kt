/*
 * Rotates items through a two-view ViewSwitcher using in and out animations built from
 * SwitchAnimData. bindData resets the switcher and calls scheduleNext. scheduleNext either posts
 * the inherited ticker at once or, when auto switching is not allowed, shows only the first item.
 * showPage binds the item for a position into the hidden next view, flips to it, and reports each
 * shown item to the communicator.
 */
package com.zomato.ui.lib.molecules

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.AnimationComponent
import com.zomato.ui.atomiclib.data.SwitchAnimData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherState

class ViewSwitcherCarousel<T>(
    data: SwitchAnimData,
    private val viewSwitcher: ViewSwitcher?,
    views: Pair<View, View>,
    communicator: SwitcherCommunicator<T>
) : AutoSwitchAnimator<T>(viewSwitcher, data, communicator) {

    init {
        // Both animations are null when there is no switcher, and the switcher starts hidden until
        // an item is shown.
        val inAnim = createAnimation(data.inAnimationComponent)
        val outAnim = createAnimation(data.outAnimationComponent)

        viewSwitcher?.apply {
            visibility = View.GONE
            setInAnimation(inAnim)
            setOutAnimation(outAnim)
        }
    }

    override fun bindData(state: SwitcherState<T>) {
        viewSwitcherData = state
        resetSwitcher()
        scheduleNext()
    }

    override fun showPage(position: Int) {
        viewSwitcher ?: return
        val switcherData = viewSwitcherData
        // The position wraps by itemCount, and a missing item or state hides the switcher.
        val item = switcherData?.items?.getOrNull(position % itemCount)
        if (switcherData != null && item != null) {
            viewSwitcher.visibility = View.VISIBLE
            communicator.bindItemView(viewSwitcher.nextView, item, viewSwitcher)
            // With a single item the view is bound but not flipped, yet onViewSwitched still
            // reports it.
            if (itemCount > 1) {
                try {
                    viewSwitcher.showNext()
                } catch (e: Exception) {
                    SharedAppState.uiInitProvider?.logThrowable(e)
                }
                currentIndex = position
            }
            communicator.onViewSwitched(viewSwitcher, item)
        } else {
            viewSwitcher.visibility = View.GONE
        }
    }

    override fun scheduleNext() {
        if(!canAutoSwitch()) {
            // Shows the first item without scheduling a switch
            val firstItem = viewSwitcherData?.items?.getOrNull(0)
            if (firstItem == null) {
                viewSwitcher?.visibility = View.GONE
                return
            }
            resetSwitcher()
            viewSwitcher?.visibility = View.VISIBLE
            val nextView = viewSwitcher?.nextView
            // The first item is bound into nextView, and the visibility of the two children is
            // swapped by hand without showNext. currentIndex 1 marks the first item as shown.
            viewSwitcher?.let { communicator.bindItemView(nextView, firstItem, it) }
            viewSwitcher?.let { communicator.onViewSwitched(it, firstItem) }
            viewSwitcher?.currentView?.visibility = View.GONE
            viewSwitcher?.nextView?.visibility = View.VISIBLE
            currentIndex = 1
            return
        }

        // The first tick is posted with no delay.
        viewSwitcherData?.isScheduled = handler.post(ticker)
    }

    fun resetSwitcher() {
        viewSwitcher?.reset()
        handler.removeCallbacksAndMessages(null)
        viewSwitcherData?.isScheduled = false
        viewSwitcher?.visibility = View.GONE
        currentIndex = 0
    }

    fun createAnimation(component: AnimationComponent): Animation? {
        val context = viewSwitcher?.context ?: return null
        return AnimationUtils.loadAnimation(context, component.animationLayout).apply {
            // durationMillis overrides the loaded duration, and the interpolator is replaced only
            // when one is given.
            duration = component.durationMillis.toLong()
            if (component.interpolator != null) {
                interpolator = component.interpolator
            }
        }
    }

    override fun onDetachFromWindow() {
        // The switcher is stopped and reset only when more than one item rotates.
        if (itemCount > 1) {
            stopAutoSwitch()
            resetSwitcher()
        }
    }
}
