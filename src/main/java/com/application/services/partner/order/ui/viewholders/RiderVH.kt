/*
 * Drives a rider row: a countdown toward the pickup deadline and a status text refreshed one
 * minute later. updateTimer works out the seconds left from the pickup start, the threshold and
 * the server-adjusted clock. It then starts a RiderCountDownTimer, shows the ended state through
 * resetTimer, or hides the timer. The holder keeps only a weak reference to the running timer and
 * cancels the earlier one before starting another. onAttachToWindow starts the refresh and the
 * timer from item, and onDetachFromWindow cancels the timer and pending work.
 */
package com.application.services.partner.order.ui.viewholders

import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.order.databinding.ItemViewRiderBinding
import com.application.services.partner.utils.ResourceTextUtils
import com.application.services.partner.utils.WeakHandler
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.AppGlobals
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

internal class RiderVH(
    binding: ItemViewRiderBinding,
    private val scope: CoroutineScope
) :
    ViewBindingViewHolder<RiderRowData>(binding), WindowAttachListener {


    private val handler = WeakHandler()
    private var timerRef: WeakReference<CountDownTimer?>? = null
    /**
     * The starting text colours are captured at construction so that a live countdown can undo the
     * red that resetTimer sets.
     */
    private val defaultHandoverTextColors = binding.handoverText.textColors
    private val defaultTimeTextColors = binding.timeText.textColors

    // Reloads the rider status text off the main flow
    private val riderTextRunnable: Runnable = Runnable {
        // The text is built inside the scope's coroutine, and item is read when that runs, not
        // when it was scheduled.
        scope.launch {
            binding.statusText.text = item?.buildStatusText()
        }
    }

    /**
     * At most one refresh is pending; for rows whose pickup info needs no refresh, the pending one
     * is only removed.
     */
    fun scheduleRefresh(orderItem: OrderItem) {
        handler.removeCallbacks(riderTextRunnable)

        if (!orderItem.pickupInfo.isRefreshNeeded) {
            return
        }
        handler.schedule(TimeUnit.MINUTES.toMillis(1), riderTextRunnable)
    }

    /**
     * Shows the deadline-reached state: a full bar, a zero time, and red handover and time text.
     * The countdown's onFinish calls it, and so does updateTimer when no time is left.
     */
    fun resetTimer() = binding.run {
        (this as? ItemViewRiderBinding)?.also { itemBinding ->
            val handoverText: String =
                ResourceTextUtils.formatWithFoodLabel(R.string.handover_food_now)
            itemBinding.handoverText.text = handoverText
            itemBinding.progressBar.progress = 100
            val formatElapsedTime = DateUtils.formatElapsedTime(0)
            val timerString = AppContextHolder.mContext.resources.getString(
                R.string.time_in_mins_str,
                formatElapsedTime
            )
            itemBinding.timeText.text = timerString
            val handoverTextColor = AppContextHolder.mContext.resources.getColor(
                R.color.sushi_red_500,
                AppContextHolder.mContext.theme
            )
            itemBinding.handoverText.setTextColor(handoverTextColor)
            itemBinding.timeText.setTextColor(handoverTextColor)
        }
    }

    fun updateTimer(data: RiderRowData) {
        binding.run {
            (this as? ItemViewRiderBinding)?.also { itemBinding ->
                val orderItem = data.orderItem
                if (data.showRiderPickupTimerView) {
                    itemBinding.timerContainer.visibility = View.VISIBLE
                    val orderCreatedTimeInMillis = orderItem.pickupThresholdTime
                    // Example: pickup start 1000 s, threshold 300 and server-adjusted now 1200 s
                    // leave 100 s, so a 100 000 ms countdown starts; at 1300 s or later the value
                    // is 0 or less and resetTimer runs.
                    val timerValue = data.pickupStartTimeInSeconds +
                            orderCreatedTimeInMillis - TimeUnit.MILLISECONDS.toSeconds(
                        System.currentTimeMillis() + AppGlobals.serverClockOffsetMs
                    )
                    // Cancelling first stops an earlier countdown from still writing into the same
                    // views.
                    timerRef?.get()?.cancel()
                    if (timerValue > 0) {
                        // Colours are restored because a reused row may still show the red from
                        // resetTimer.
                        itemBinding.handoverText.setTextColor(defaultHandoverTextColors)
                        itemBinding.timeText.setTextColor(defaultTimeTextColors)
                        val millis = TimeUnit.SECONDS.toMillis(timerValue)
                        timerRef = WeakReference(
                            RiderCountDownTimer(
                                this@RiderVH,
                                itemBinding,
                                orderItem,
                                millis
                            )
                        )
                        timerRef?.get()?.start()
                    } else {
                        resetTimer()
                    }
                } else {
                    // Hiding the timer also drops the reference, so a later detach has no
                    // countdown to cancel.
                    timerRef?.get()?.cancel()
                    timerRef = null
                    itemBinding.timerContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun onAttachToWindow() {
        item?.also {
            scheduleRefresh(it.orderItem)
            updateTimer(it)
        }
    }

    override fun onDetachFromWindow() {
        timerRef?.get()?.cancel()
        timerRef?.clear()
        handler.handler.removeCallbacksAndMessages(riderTextRunnable)
        timerRef = null
    }

    init {
        // Set once here; resetTimer writes the same string again when time runs out.
        binding.handoverText.text = ResourceTextUtils.formatWithFoodLabel(R.string.handover_food_now)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
