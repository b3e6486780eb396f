/*
 * Hosts a horizontal banner carousel with a snap helper, a position indicator and a header. bind()
 * fills the adapter, tripling lists of more than one banner so scrolling can wrap. It then
 * attaches an HPBannersScrollListener and starts a daemon timer that runs AutoScrollTask every 5
 * seconds after a 5-second delay. The timer is kept both in autoScrollTimer and in l0.d. Drags
 * cancel it, the listener restarts it, and attaching to or detaching from the window starts and
 * stops it.
 */
package com.elsavo.app.v2.widgets.hpbanners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.google.android.play.core.splitinstall.l0
import com.elsavo.app.databinding.ShimmerListBinding
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpfeatureticker.ItemSnapHelper
import java.util.Timer

class HPBannersWidget : ConstraintLayout, HPWidgetView {
    lateinit var viewConfig: HPBannersWidgetConfig
    /**
     * Adapter position in the repeated list, written by the scroll listener when scrolling
     * settles.
     */
    var currentPosition = 0
    /**
     * Size of the bound banner list before repetition; it stays null until bind() sees a list.
     */
    var bannerCount: kotlin.Int? = null
    /**
     * Set by the listener when a drag starts and cleared once the listener restarts the timer.
     */
    var userScrolling = false
    private val items = mutableListOf<HPWidgetConfig>()
    val binding by lazy {
        DataBindingUtil.inflate<ShimmerListBinding>(
            LayoutInflater.from(context),
            R.layout.adaper_item_hp_banners,
            this,
            false
        )
    }
    private val adapter = HPWidgetAdapter()
    private var scrollListener: RecyclerView.OnScrollListener? = null
    internal var autoScrollTimer: Timer? = null
    val snapHelper = ItemSnapHelper()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: kotlin.Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
        snapHelper.attachToRecyclerView(binding.recycler)
        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )

        binding.recycler.apply {
            setLayoutManager(layoutManager)
            adapter = this@HPBannersWidget.adapter
            setNestedScrollingEnabled(false)
        }
    }

    override fun getScrollStateKey(): String? =
        null

    fun updateIndicator() {
        // Maps the position in the repeated list back onto the original banners
        val position = bannerCount?.let {
            // With 3 banners, position 4 gives index 5, then 3 - 5 = -2, which is flipped to 2, so
            // the label reads "2/3"; position 0 reads "1/3".
            var index = currentPosition + 1
            if (index > it) index = it - index
            if (index < 0) index *= -1
            index
        } ?: 0
        binding.bannerCountHitv.setFontAttr(
            "$position/${viewConfig.bannerList?.size}",
            visibility = (viewConfig.bannerList?.isNotEmpty() == true)
        )
    }

    override fun bind(config: HPWidgetConfig) {
        viewConfig = config as HPBannersWidgetConfig
        bannerCount = viewConfig.bannerList?.size
        // When enabled is true, only the shimmer shows and no items are submitted.
        if (viewConfig.enabled) {
            binding.shimmer.visibility = VISIBLE
            binding.container.visibility = GONE
        } else {
            binding.shimmer.visibility = GONE
            binding.container.visibility = VISIBLE
            items.clear()
            val list = viewConfig.bannerList
            if (!list.isNullOrEmpty()) {
                if (list.size > 1) {
                    // Three copies leave room to scroll both ways before the listener jumps back
                    // into range.
                    items.addAll(list + list + list)
                } else items.addAll(list)
            }
            binding.headerHitv.setFontAttr(
                config.title,
                visibility = (!config.title.isNullOrBlank())
            )
            updateIndicator()
            adapter.submitList(items)
            if (!list.isNullOrEmpty() && list.size > 1) {
                // Removing the previous listener stops repeated binds from stacking several
                // listeners on the same recycler.
                scrollListener?.let { binding.recycler.removeOnScrollListener(it) }
                scrollListener = HPBannersScrollListener(this, binding).also {
                    binding.recycler.addOnScrollListener(it)
                }

                // Any timer still in l0.d is cancelled before the new one replaces it.
                l0.d?.apply {
                    cancel()
                    purge()
                }
                l0.d = null

                val newTimer = Timer("timer", true)
                newTimer.scheduleAtFixedRate(AutoScrollTask(this), 5000, 5000)

                l0.d = newTimer
                autoScrollTimer = newTimer
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts auto-scroll only for a bound, non-enabled widget with more than one banner
        // whose timer was cleared on detach.
        if (autoScrollTimer == null && ::viewConfig.isInitialized && !viewConfig.enabled &&
            (bannerCount ?: 0) > 1
        ) {
            l0.d?.apply {
                cancel()
                purge()
            }
            val newTimer = Timer("timer", true)
            newTimer.scheduleAtFixedRate(AutoScrollTask(this), 5000, 5000)
            l0.d = newTimer
            autoScrollTimer = newTimer
        }
    }

    override fun onDetachedFromWindow() {
        autoScrollTimer?.cancel()
        // l0.d is cleared only if it still holds this widget's timer, so a timer set by another
        // widget is left in place.
        if (l0.d === autoScrollTimer) l0.d = null
        autoScrollTimer = null
        super.onDetachedFromWindow()
    }

}
