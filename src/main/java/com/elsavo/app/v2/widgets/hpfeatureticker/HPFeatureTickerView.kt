/*
 * Runs an endlessly cycling horizontal ticker. bind lays the items out three times over and, when
 * there is more than one, attaches a TickerScrollListener and starts a daemon timer whose
 * TickerTimerTask steps the list one item every 3 seconds. That timer is also kept in
 * SharedKitHelpers.tickerTimer, which every ticker view shares, so starting one cancels whatever
 * timer is there. Detaching stops it, and attaching restarts it if it was stopped.
 */
package com.elsavo.app.v2.widgets.hpfeatureticker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.AdapterItemHpFeatureTickerBinding
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import java.util.Timer
import kotlin.jvm.internal.SharedKitHelpers

class HPFeatureTickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        AdapterItemHpFeatureTickerBinding.inflate(LayoutInflater.from(context), this, false)
    }

    val snapHelper: ItemSnapHelper

    private val adapter = HPWidgetAdapter()

    /**
     * Item count before tripling; TickerScrollListener divides by it, so bind must set it first.
     */
    var pageCount: Int? = null
    /**
     * Set while the user drags, telling TickerScrollListener to start a new timer once scrolling
     * goes idle.
     */
    internal var scrollPaused = false

    private val items = mutableListOf<HPWidgetConfig>()

    internal var timer: Timer? = null
    private var tickerScrollListener: TickerScrollListener? = null

    init {
        val manager = LinearLayoutManager(context, HORIZONTAL, false)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        snapHelper = ItemSnapHelper()
        snapHelper.attachToRecyclerView(binding.listView)
        binding.listView.apply {
            layoutManager = manager
            adapter = this@HPFeatureTickerView.adapter
            isNestedScrollingEnabled = false
        }
    }

    override fun bind(config: HPWidgetConfig) {

        config as HPFeatureTickerWidgetConfig

        val adsList = config.tickerList
        pageCount = adsList.size

        with(binding) {
            items.clear()
            // Three copies give room to scroll both ways; with 4 ads the list holds 12 rows, and
            // the row at position p shows adsList[p % 4].
            items.addAll(adsList.plus(adsList.plus(adsList)))
            // toList gives the adapter its own list, unaffected by a later clear of items.
            adapter.submitList(items.toList())

            tickerScrollListener?.let { listView.removeOnScrollListener(it) }
            tickerScrollListener = null
            stopTimer()
            if (adsList.size > 1) {
                // The listener from an earlier bind is removed above, so only one is attached.
                tickerScrollListener = TickerScrollListener(this@HPFeatureTickerView, this)
                    .also { listView.addOnScrollListener(it) }
                // Whatever timer the shared slot holds, possibly another view's, is cancelled
                // before this view's timer replaces it.
                SharedKitHelpers.tickerTimer?.cancel()
                SharedKitHelpers.tickerTimer?.purge()
                SharedKitHelpers.tickerTimer = null

                SharedKitHelpers.tickerTimer = Timer("timer", true)
                SharedKitHelpers.tickerTimer?.scheduleAtFixedRate(TickerTimerTask(this@HPFeatureTickerView), 3000, 3000)
                timer = SharedKitHelpers.tickerTimer
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only after stopTimer has cleared timer, as on detach, and only with more than
        // one item.
        if (timer == null && (pageCount ?: 0) > 1) {
            SharedKitHelpers.tickerTimer?.cancel()
            SharedKitHelpers.tickerTimer?.purge()
            SharedKitHelpers.tickerTimer = Timer("timer", true)
            SharedKitHelpers.tickerTimer?.scheduleAtFixedRate(TickerTimerTask(this), 3000, 3000)
            timer = SharedKitHelpers.tickerTimer
        }
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }

    private fun stopTimer() {
        timer?.cancel()
        // Leaves the shared reference alone when it already points at another view's timer.
        if (SharedKitHelpers.tickerTimer === timer) SharedKitHelpers.tickerTimer = null
        timer = null
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        internal fun getBindingFor(view: HPFeatureTickerView): AdapterItemHpFeatureTickerBinding {
            return view.binding
        }
    }
}
