package com.zomato.ui.atomiclib.utils

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable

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
    val scrollRunnable = DeferredViewActionRunnable(this, 11)
    val scrollListener = AnimationFinishedListener(this)

    interface AnimationCallback {
        fun onFinished()
    }
}
