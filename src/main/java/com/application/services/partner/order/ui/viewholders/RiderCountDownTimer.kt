/*
 * Counts down a rider's pickup window one second at a time, writing the time left and a progress
 * bar into the rider row's binding. Each tick shows the seconds left and fills the bar by how much
 * of pickupThresholdTime has passed. When the countdown ends, the holder's resetTimer sets the
 * final display. RiderVH.updateTimer creates and starts it.
 */
package com.application.services.partner.order.ui.viewholders

import android.os.Build
import android.os.CountDownTimer
import android.text.format.DateUtils
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.ItemViewRiderBinding
import com.application.services.uikit.utils.AppContextHolder

internal class RiderCountDownTimer(
    private val holder: RiderVH,
    private val binding: ItemViewRiderBinding,
    private val orderItem: OrderItem,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        holder.resetTimer()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Example: with pickupThresholdTime 300 and 100 000 ms left, timer is 100 and the bar is
        // set to (300 - 100) * 100 / 300 = 66.
        val timer = millisUntilFinished / 1000
        val formatElapsedTime = DateUtils.formatElapsedTime(timer)
        val timerString = AppContextHolder.mContext.resources.getString(
            R.string.time_in_mins_str,
            formatElapsedTime
        )
        binding.timeText.text = timerString
        // The animated setProgress overload exists from API 24; older versions set progress
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(
                ((orderItem.pickupThresholdTime - timer) * 100 / orderItem.pickupThresholdTime).toInt(),
                true
            )
        } else {
            binding.progressBar.progress =
                ((orderItem.pickupThresholdTime - timer) * 100 / orderItem.pickupThresholdTime).toInt()
        }
    }
}
