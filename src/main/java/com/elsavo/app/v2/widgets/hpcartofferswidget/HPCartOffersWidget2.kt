/*
 * Shows a horizontal, page-snapping carousel of cart offers with a counter, a gradient background
 * for each offer and timed auto-advance. bind hands the list to the adapter, cancels earlier
 * timers and delayed refreshes, posts a new refresh for 250 ms later and attaches a scroll
 * listener that holds the same config object. That listener and the auto-scroll timer both write
 * and read activeOfferIndex in the config. A finished smooth scroll makes the listener reschedule
 * the timer, so the carousel advances offer by offer until the last one or until the user drags.
 * Detaching stops timers and removes scroll listeners, and reattaching adds back the one kept from
 * the last bind.
 */
package com.elsavo.app.v2.widgets.hpcartofferswidget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.elsavo.app.databinding.ProductsListBaseBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartofferwidget.HPCartOfferWidgetConfig

class HPCartOffersWidget2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Inflated without attaching, then added to this view in init.
     */
    private val binding by lazy { ProductsListBaseBinding.inflate(LayoutInflater.from(context), this, false) }
    private var hasCounterInitialized = false
    private var hasScrollListenerAttached = false
    private var scrollListener: CartOffersScrollListener? = null
    /**
     * Held so that a later bind can remove a refresh that has not run yet.
     */
    private var pendingBindUpdate: Runnable? = null
    /**
     * The no-argument Handler uses the looper of the thread that creates the view, normally the
     * main thread.
     */
    internal val autoScrollHandler = Handler()
    internal val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val adapter = HPWidgetAdapter()
    /**
     * The scroll listener sets this to false when a drag starts, and scheduleAutoScroll does
     * nothing while it is false.
     */
    internal var autoScrollEnabled = true

    override fun getScrollStateKey(): String? = null

    override fun bind(data: HPWidgetConfig) {
        // Throws ClassCastException if any other config type is bound here.
        data as HPCartOffersWidgetConfig
        binding.card.layoutParams =
            (binding.card.layoutParams as MarginLayoutParams).apply {
                setMargins(
                    data.startMargin, data.topMargin, data.endMargin, data.bottomMargin
                )
            }
        adapter.submitList(data.configList)
        // Clears timers from an earlier bind, so only one chain of auto-scrolls advances the
        // carousel.
        autoScrollHandler.removeCallbacksAndMessages(null)
        pendingBindUpdate?.let { binding.recyclerView.removeCallbacks(it) }
        val bindUpdate = Runnable {
            updateCounter(data)
            applyBackground(data)
            scheduleAutoScroll(data)
        }
        pendingBindUpdate = bindUpdate
        // If bind runs twice within 250 ms, only the second refresh runs, because the first was
        // removed above.
        binding.recyclerView.postDelayed(bindUpdate, 250)
        // The listener captures this bind's config, so each bind replaces the earlier listener.
        scrollListener?.let {
            binding.recyclerView.removeOnScrollListener(it)
            hasScrollListenerAttached = false
        }
        // The block above has just cleared the flag, so every bind attaches a fresh listener.
        if (!hasScrollListenerAttached) {
            hasScrollListenerAttached = true
            scrollListener = CartOffersScrollListener(this, data).also {
                binding.recyclerView.addOnScrollListener(it)
            }
        }
    }

    internal fun updateCounter(data: HPCartOffersWidgetConfig) {
        // Example: activeOfferIndex 2 with 5 offers gives "3/5".
        val count = data.activeOfferIndex
        val totalOffers = data.configList?.size ?: 0
        var counterText = binding.iconText.text.toString()
        // The first call always builds the text from the index. Later calls change it only when
        // the index is not -1 and there are at least two offers.
        if (!hasCounterInitialized) {
            hasCounterInitialized = true
            counterText = "${data.activeOfferIndex + 1}/$totalOffers"
        }
        if (count != -1 && totalOffers > 1) {
            counterText = "${count + 1}/$totalOffers"
        }
        binding.iconText.apply {
            text = counterText
            // Hidden for a single offer or an empty list, whatever the text holds.
            visibility = toVisibility(totalOffers > 1 && counterText.isNotBlank())
        }
    }

    internal fun applyBackground(data: HPCartOffersWidgetConfig) {
        // With no gradient list, or no entry at the active index, the earlier background stays.
        val bgColor = data.bgGradientList?.getOrNull(data.activeOfferIndex) ?: return
        binding.containerCl.setGradientBackground(gradientList = bgColor)
    }

    // Moves to the next offer once the active offer's transition time has passed.
    internal fun scheduleAutoScroll(data: HPCartOffersWidgetConfig) {
        if (autoScrollEnabled.not()) return
        val activeOfferConfig = data.configList?.getOrNull(data.activeOfferIndex)
        val transitionTime =
            (activeOfferConfig as? HPCartOfferWidgetConfig)?.bannerData?.transitionAfterSeconds ?: 0
        val size = data.configList?.size ?: 0
        // Example: with 3 offers and index 2, 3 < 3 fails, so the last offer never wraps back.
        // With index 0 and 5 seconds, the step is posted after 5000 ms.
        if (transitionTime > 0 && data.activeOfferIndex + 1 < size) {
            autoScrollHandler.postDelayed(
                { scrollToNext(this, data) }, transitionTime * 1000L
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onDetachedFromWindow removed every listener, so the listener from the last bind is
        // registered again here.
        if (!hasScrollListenerAttached) {
            scrollListener?.let {
                hasScrollListenerAttached = true
                binding.recyclerView.addOnScrollListener(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoScrollHandler.removeCallbacksAndMessages(null)
        binding.recyclerView.clearOnScrollListeners()
        // Cleared alongside the listeners so reattaching registers the listener again.
        hasScrollListenerAttached = false
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
        binding.recyclerView.apply {
            layoutManager = this@HPCartOffersWidget2.layoutManager
            adapter = this@HPCartOffersWidget2.adapter
            // Snaps each fling to a single offer, so the idle state comes once a page has settled.
            PagerSnapHelper().attachToRecyclerView(this)
            binding.recyclerView.isNestedScrollingEnabled = false
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
        /**
         * The index is read when the timer fires, not when it was posted.
         */
        private fun scrollToNext(instance: HPCartOffersWidget2, data: HPCartOffersWidgetConfig) {
            instance.binding.recyclerView.smoothScrollToPosition(data.activeOfferIndex + 1)
        }
    }
}
