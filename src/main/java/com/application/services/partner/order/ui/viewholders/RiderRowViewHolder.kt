package com.application.services.partner.order.ui.viewholders

import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.order.databinding.ItemViewRiderBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AppGlobals

/**
 * Holder of a rider row inside an order card. [orderIdProvider] gives the id of the order the
 * hosting card shows now.
 */
class RiderRowViewHolder(
    binding: ItemViewRiderBinding,
    val orderIdProvider: () -> String?
) : ViewBindingViewHolder<RiderRowData>(binding) {

    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var pickupTimer: CountDownTimer? = null

    /** Id of the order this row was last bound to. */
    var orderId: String? = null
        private set

    /**
     * Keeps [data] as the holder's item and shows the rider pickup countdown: seconds left =
     * pickup start + threshold - now, the bar going from 100 down to 0.
     */
    fun bindRiderPickupInfo(data: RiderRowData) {
        item = data
        pickupTimer?.cancel()
        pickupTimer = null
        val itemBinding = binding as? ItemViewRiderBinding ?: return
        if (!data.showRiderPickupTimerView) return
        val threshold = data.orderItem.pickupThresholdTime.toLong()
        val secondsLeft = data.pickupStartTimeInSeconds + threshold -
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() + AppGlobals.serverClockOffsetMs)
        if (secondsLeft <= 0 || threshold <= 0) {
            showPickupTime(itemBinding, 0, threshold)
            return
        }
        showPickupTime(itemBinding, secondsLeft, threshold)
        pickupTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(secondsLeft), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                showPickupTime(itemBinding, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished), threshold)
            }

            override fun onFinish() {
                showPickupTime(itemBinding, 0, threshold)
            }
        }.start()
    }

    private fun showPickupTime(itemBinding: ItemViewRiderBinding, secondsLeft: Long, threshold: Long) {
        itemBinding.progressBarRiderPickup.progress =
            if (threshold > 0) (secondsLeft * 100 / threshold).toInt() else 0
        itemBinding.tvRiderPickupTime.text = AppContextHolder.mContext.resources.getString(
            R.string.time_in_mins_str,
            DateUtils.formatElapsedTime(secondsLeft)
        )
        itemBinding.tvRiderPickupMsg.visibility = View.VISIBLE
    }

    /** Records the order the row shows; a row moved to another order drops its countdown. */
    fun updateOrderItem(orderItem: OrderItem) {
        if (orderId != null && orderId != orderItem.id) {
            pickupTimer?.cancel()
            pickupTimer = null
        }
        orderId = orderItem.id
    }
}
