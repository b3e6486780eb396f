/*
 * A horizontal banner carousel widget that snaps one banner at a time. bind fills the adapter and
 * sets padding and margins, and with more than one banner it triples the list, attaches a shared
 * scroll listener and schedules AutoScrollTask on a daemon Timer. Window attach and detach rebuild
 * or tear down that listener and timer. The listener cancels the timer while the user drags,
 * starts a new one once scrolling settles, and jumps the position back into range so the repeated
 * list keeps looping. scrollListenerAttached guards against adding the listener twice.
 */
package com.elsavo.app.v2.widgets.hpcarousalbanners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.ItemBannerBaseBinding
import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import io.perfmark.NavigationHelpers
import java.util.Timer

class HPCarousalBannersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Although lazy, the binding is first read in init, so inflation happens at construction; it
     * is inflated unattached and added by hand with addView.
     */
    val binding by lazy { ItemBannerBaseBinding.inflate(LayoutInflater.from(context), this, false) }
    val items = ArrayList<HPWidgetConfig>()
    private val adapter = HPWidgetAdapter()
    private val layoutManager = HPUtils.CenterZoomLinearLayoutManager(context, 1f, 0.12f, false, true)
    /**
     * This is the number of distinct banners, not the size of the tripled list; the modulo math in
     * onScrolled depends on that.
     */
    private var itemCount = 0
    private var autoScrollInterval = 0L
    /**
     * Set when a drag cancels the timer, so the next idle state knows it must start a new timer.
     */
    private var autoScrollPaused = false
    private var scrollListenerAttached = false
    private var autoScrollTimer: Timer? = null
    val snapHelper = PagerSnapHelper()

    init {
        layoutParams = LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)

        binding.bannerRv.apply {
            layoutManager = this@HPCarousalBannersView.layoutManager
            adapter = this@HPCarousalBannersView.adapter
        }
        snapHelper.attachToRecyclerView(binding.bannerRv)
        binding.bannerRv.isNestedScrollingEnabled = false
    }

    override fun bind(widgetConfig: HPWidgetConfig) {
        // Any other config type passed here fails this cast with ClassCastException.
        val data = widgetConfig as HPCarousalBannersWidgetConfig
        binding.run {
            itemCount = data.configList.size
            // A single banner gets narrower padding and no looping, so any running timer and the
            // scroll listener are torn down.
            if (itemCount == 1) {
                bannerRv.setPadding(12f.dpFloatToPxInt(), 0f.dpFloatToPxInt(), 12f.dpFloatToPxInt(), 0f.dpFloatToPxInt())
                val lp = bannerRv.layoutParams as MarginLayoutParams
                lp.setMargins(0,16f.dpFloatToPxInt(),0,16f.dpFloatToPxInt())
                bannerRv.layoutParams = lp
                adapter.submitList(data.configList)
                autoScrollTimer?.cancel()
                autoScrollTimer = null
                bannerRv.removeOnScrollListener(scrollListener)
                scrollListenerAttached = false
            } else {
                bannerRv.setPadding(42f.dpFloatToPxInt(), 0f.dpFloatToPxInt(), 42f.dpFloatToPxInt(), 0f.dpFloatToPxInt())
                val lp = bannerRv.layoutParams as MarginLayoutParams
                lp.setMargins(0,16f.dpFloatToPxInt(),0,16f.dpFloatToPxInt())
                bannerRv.layoutParams = lp
                autoScrollInterval = data.autoScrollTimeDurationInMs
                // The banners are repeated three times so the carousel can loop
                items.apply {
                    clear()
                    this.addAll(data.configList)
                    this.addAll(data.configList.toMutableList())
                    this.addAll(data.configList.toMutableList())
                }
                adapter.submitList(items)
                if(!scrollListenerAttached) {
                    scrollListenerAttached = true
                    bannerRv.addOnScrollListener(scrollListener)
                }
                // Cancel the previous auto-scroll timer before starting a new one
                autoScrollTimer?.cancel()
                // purge drops the cancelled tasks from the timer's queue.
                autoScrollTimer?.purge()
                autoScrollTimer = null

                // A zero or negative interval leaves the timer null, so no auto-scroll runs; the
                // true flag makes it a daemon thread.
                if (autoScrollInterval > 0L) {
                    autoScrollTimer = Timer("timer", true).also {
                        it.scheduleAtFixedRate(AutoScrollTask(this@HPCarousalBannersView), autoScrollInterval, autoScrollInterval)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (itemCount > 1) {
            if (!scrollListenerAttached) {
                scrollListenerAttached = true
                binding.bannerRv.addOnScrollListener(scrollListener)
            }
            // The null check keeps a bind followed by an attach from stacking two timers.
            if (autoScrollTimer == null && autoScrollInterval > 0L) {
                autoScrollTimer = Timer("timer", true).also {
                    it.scheduleAtFixedRate(AutoScrollTask(this@HPCarousalBannersView), autoScrollInterval, autoScrollInterval)
                }
            }
        }
    }

    override fun getScrollStateKey(): String? = null

    override fun onDetachedFromWindow() {
        binding.bannerRv.removeOnScrollListener(scrollListener)
        scrollListenerAttached = false
        autoScrollTimer?.cancel()
        autoScrollTimer = null
        // Clearing the flag keeps a later idle event from restarting a timer while detached.
        autoScrollPaused = false
        super.onDetachedFromWindow()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE && autoScrollPaused) {
                if (autoScrollInterval > 0L) {
                    // A new Timer is needed because a cancelled Timer cannot schedule again.
                    autoScrollTimer = Timer("timer", true).also {
                        it.scheduleAtFixedRate(AutoScrollTask(this@HPCarousalBannersView), autoScrollInterval, autoScrollInterval)
                    }
                }
                autoScrollPaused = false
            }
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // The field keeps the cancelled timer rather than null.
                autoScrollTimer?.apply {
                    cancel()
                    purge()
                }
                autoScrollPaused = true
            }
        }

        // Moves the position back into range so the repeated list keeps looping
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstVisibleItemPosition()
            // This check avoids a modulo by zero.
            if (itemCount == 0) return
            // With itemCount 3 the list holds positions 0 to 8; position 4 or 7 gives a remainder
            // of 1, so it jumps back to 1.
            if (position != 1 && position % itemCount == 1) {
                layoutManager.scrollToPosition(1)
            } else if ((position != 1 && position > itemCount && position%itemCount > 1)) {
                layoutManager.scrollToPosition(position % itemCount)
            } else if (position == 0) {
                // Reaching the first item jumps to the start of the second copy, passing the
                // negated scroll offset as the offset.
                layoutManager.scrollToPositionWithOffset(itemCount, -recyclerView.computeHorizontalScrollOffset())
            }
        }
    }
}
