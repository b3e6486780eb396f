package com.zomato.ui.atomiclib.utils

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the handler and runnable that the finished-animations listener posts back onto.
 */
class RecyclerViewAnimator(val recyclerView: RecyclerView) {

    var listener: AnimationCallback? = null
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this must be
     * created on a thread that has one.
     */
    val handler = Handler()
    val scrollRunnable = Runnable {
        val itemAnimator = recyclerView.itemAnimator
        // Notifies right away when no animation is running.
        if (itemAnimator != null && itemAnimator.isRunning) {
            // wait for the running animations before notifying
            itemAnimator.isRunning(scrollListener)
        } else {
            listener?.onFinished()
        }
    }
    val scrollListener = AnimationFinishedListener(this)

    /** [scrollListener]: told when the running item animations have finished. */
    val finishedListener: AnimationFinishedListener
        get() = scrollListener

    /** [listener], under the name the posted finished-animations check reports to. */
    val callback: AnimationCallback?
        get() = listener

    interface AnimationCallback {
        fun onFinished()

        /** The item animations have finished ([onFinished]). */
        fun onAnimationsFinished() = onFinished()
    }
}
