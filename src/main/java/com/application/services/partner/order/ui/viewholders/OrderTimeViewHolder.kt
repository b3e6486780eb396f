/*
 * Shows how long ago a delayed order was created and tints its card by the current delay state,
 * refreshing both once a minute. bind formats the elapsed time and finds the state-machine entry
 * whose start and end bracket the server-adjusted clock. It then picks the card fill from that
 * entry's status. Each bind ends by rescheduling refreshRunnable on the WeakHandler for the next
 * whole minute since creation, and the runnable calls bind again, which forms a loop. Attaching
 * restarts the loop with the current item, and detaching cancels the pending run.
 */
package com.application.services.partner.order.ui.viewholders

import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderDelayStateMachine
import com.application.services.partner.order.databinding.DelayedOrderViewBinding
import com.application.services.partner.order.ui.viewrenderers.DelayedOrderInfoRvData
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.WeakHandler
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
import com.google.android.play.core.splitinstall.l0
import kotlin.jvm.internal.AppGlobals
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class OrderTimeViewHolder(private val viewBinding: ViewBinding) :
    ViewBindingViewHolder<DelayedOrderInfoRvData>(viewBinding), WindowAttachListener {
    private val handler = WeakHandler()
    /**
     * Rebinds whatever item is current when it fires, so a holder that was rebound refreshes its
     * new data.
     */
    private val refreshRunnable: Runnable = kotlinx.coroutines.Runnable {
        bind(item)
    }
    /**
     * The quoted Z is matched as literal text, so the UTC zone set below is what makes parsed
     * times UTC.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun bind(data: DelayedOrderInfoRvData?) {
        // With no creation time, the views are left as they are, but the refresh below is still
        // scheduled.
        data?.orderCreatedAt?.let { createdAt ->
            when (viewBinding) {
                is DelayedOrderViewBinding -> {
                    val orderTime = String.format(
                        AppContextHolder.mContext.resources.getString(R.string.order_time_header),
                        CalendarUtils.formatElapsed(createdAt)
                    )
                    viewBinding.orderTimeText.text = orderTime
                    val orderDelayInfo: OrderDelayStateMachine? = data.orderDelayInfo
                    // Picks the delay state whose window contains the current server time
                    val stateInfo =
                        orderDelayInfo?.stateMachine?.firstOrNull { stateInfo ->
                            val startTime = stateInfo?.startTime?.run {
                                // A start or end that is missing or unparseable becomes null, and
                                // the check below then counts it as 0.
                                try {
                                    dateFormat.parse(this).time
                                } catch (e: Exception) {
                                    l0.J("DelayedOrderItemInfoViewHolder", "Error occured", e)
                                    null
                                }
                            }
                            val endTime = stateInfo?.endTime?.run {
                                try {
                                    dateFormat.parse(this).time
                                } catch (e: Exception) {
                                    l0.J("DelayedOrderItemInfoViewHolder", "Error occured", e)
                                    null
                                }
                            }
                            val serverTime = System.currentTimeMillis() +
                                    AppGlobals.serverClockOffsetMs
                            // The start is exclusive and the end inclusive, so an entry with a
                            // missing end (0) never matches. Example: start 10:00Z, end 10:15Z and
                            // server time 10:05Z give true; exactly 10:00Z gives false.
                            when {
                                serverTime > (startTime ?: 0L)
                                        && serverTime <= (endTime ?: 0L) -> true
                                else -> false
                            }
                        }
                    with(viewBinding.root) {
                        val colorOrder =
                            when {
                                // Only an expired delay input changes the fill. Any other status,
                                // or no matching entry, uses colorPrimary, and the red stroke is
                                // applied in both cases.
                                stateInfo?.status == "DELAY_INPUT_EXPIRED" -> {
                                    AppContextHolder.mContext.resources.getColor(
                                        R.color.color_order_delay,
                                        AppContextHolder.mContext.theme
                                    )
                                }
                                else -> {
                                    AppContextHolder.mContext.resources.getColor(
                                        R.color.colorPrimary,
                                        AppContextHolder.mContext.theme
                                    )
                                }
                            }
                        applyBackgroundConfig(
                            colorOrder,
                            R.dimen.sushi_spacing_macro,
                            strokeColor = AppContextHolder.mContext.resources.getColor(
                                R.color.sushi_red_500,
                                AppContextHolder.mContext.theme
                            ),
                            R.dimen.sushi_spacing_pico
                        )
                    }
                }
                else -> {}
            }
        }

        // Refresh again at the next full minute counted from the order creation time
        val orderCreatedTimeInMillis = (data?.orderCreatedAt ?: 0L)
        // A missing creation time counts as 0, so the elapsed time is then measured from the
        // epoch.
        val timeDifference =
            (System.currentTimeMillis() + AppGlobals.serverClockOffsetMs) - orderCreatedTimeInMillis
        val elapsedTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDifference)
        // Example: created 125 s ago gives 125 % 60 = 5, so the next run is in 55 s, on the
        // 3-minute mark; at exactly 120 s it waits the full 60.
        val timeUntilUpdate = (60 - (elapsedTimeInSeconds % 60)).takeIf { it > 0 } ?: 60
        // Removing first keeps at most one refresh pending, however often bind is called.
        handler.removeCallbacks(refreshRunnable)
        handler.schedule(timeUntilUpdate * 1000, refreshRunnable)
    }

    /** Shows the order's elapsed time and delay colour again (and keeps the per-minute refresh): [bind]. */
    fun bindTimes(data: DelayedOrderInfoRvData?) {
        bind(data)
    }

    override fun onAttachToWindow() {
        // Rebinding restarts the refresh loop that onDetachFromWindow stopped.
        item.also { data ->
            bind(data)
        }
    }

    override fun onDetachFromWindow() {
        // Only the pending refresh is cancelled; the views keep their last text and colour.
        handler.removeCallbacks(refreshRunnable)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
