/*
 * Base class for a view switcher that steps through the items of a SwitcherState on a main-thread
 * timer. Subclasses supply showPage, scheduleNext and bindData. The ticker posts itself on the
 * handler, and ItemTracker calls pause the switching when an item is marked seen and resume it
 * when the mark is removed. The running flag and seenItems live in the shared viewSwitcherData, so
 * canAutoSwitch sees what both the ticker and stopAutoSwitch set.
 */
package com.zomato.ui.lib.molecules

import android.os.Handler
import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.data.LongValueHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherState
import java.lang.ref.WeakReference

abstract class AutoSwitchAnimator<T>(
    val view: View?,
    val animDuration: LongValueHolder,
    val communicator: SwitcherCommunicator<T>
) : AttachAwareViewRenderer, ItemTracker {

    var viewSwitcherData: SwitcherState<T>? = null
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }

    /**
     * This will give you the calculated value for the number of items inside your switcher
     *
     * @return The number of items inside your switcher
     */
    val itemCount: Int
            get() = viewSwitcherData?.items?.takeIf { it.size > 1 }?.size ?: 1

    var currentIndex: Int = 0

    abstract fun showPage(index: Int)

    val ticker = WeakAnimationTicker(WeakReference(this))

    val handler: Handler
        get() = handlerLazy.value

    /**
     * When there is one item or none, itemCount is 1 and nothing is cleared; only a switcher with
     * at least two items removes the handler's posts and resets running.
     */
    fun stopAutoSwitch() {
        if (itemCount > 1) {
            handler.removeCallbacksAndMessages(null)
            viewSwitcherData?.run { running = false }
        }
    }

    abstract fun scheduleNext()

    override fun markItemSeen(itemId: String?) {
        viewSwitcherData?.seenItems?.add(itemId)
        stopAutoSwitch()
    }

    override fun unmarkItemSeen(itemId: String?) {
        viewSwitcherData?.seenItems?.remove(itemId)
        scheduleNext()
    }

    fun canAutoSwitch(): Boolean {
        return viewSwitcherData?.run {
            !running && itemCount > 1 && seenItems.isNullOrEmpty()
        } ?: false
    }

    override fun onAttachToWindow() {
        scheduleNext()
    }

    abstract fun bindData(data: SwitcherState<T>)

    companion object {
    }
}
