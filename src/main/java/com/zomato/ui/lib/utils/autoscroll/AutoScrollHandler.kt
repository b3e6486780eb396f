package com.zomato.ui.lib.utils.autoscroll

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.LoopingAdapter

/**
 * Advances a carousel by one item every autoScrollIntervalSeconds of its config while auto-scroll
 * is enabled; stops when the lifecycle pauses and starts again when it resumes.
 */
class AutoScrollHandler(
    val recyclerView: RecyclerView,
    val adapter: LoopingAdapter?,
    val lifecycleOwner: LifecycleOwner?
) : DefaultLifecycleObserver {

    var config: AutoScrollConfig? = null
    var itemIndex: Int = 0
    var isScrolling: Boolean = false
        private set

    private val handler = Handler(Looper.getMainLooper())
    private val scrollRunnable = object : Runnable {
        override fun run() {
            // Advances one item per run; a looping adapter jumps back to the start after 500
            // items, without animation, so the index stays bounded.
            itemIndex++
            if (recyclerView.adapter is LoopingAdapter && itemIndex == 500) {
                itemIndex = 0
                recyclerView.scrollToPosition(0)
            } else {
                recyclerView.smoothScrollToPosition(itemIndex)
            }
            scheduleNext(this)
        }
    }

    private fun intervalMillis(): Long = (config?.autoScrollIntervalSeconds ?: DEFAULT_INTERVAL_SECONDS) * 1000L

    private fun scheduleNext(runnable: Runnable) {
        if (isScrolling) handler.postDelayed(runnable, intervalMillis())
    }

    fun startAutoScroll() {
        if (config?.isAutoScrollEnabled != true || isScrolling) return
        isScrolling = true
        handler.postDelayed(scrollRunnable, intervalMillis())
    }

    fun stopTimer() {
        isScrolling = false
        handler.removeCallbacks(scrollRunnable)
    }

    override fun onResume(owner: LifecycleOwner) {
        startAutoScroll()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopTimer()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopTimer()
        owner.lifecycle.removeObserver(this)
    }

    companion object {
        private const val DEFAULT_INTERVAL_SECONDS = 3
    }
}
