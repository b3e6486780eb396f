/*
 * Renders an order info card whose message counts down to an action expiry time, with a progress
 * bar that fills as the window between start and expiry runs out. bind fills the header, images
 * and texts, stores the latest binding and data in renderer fields, and starts the countdown.
 * Attaching to the window restarts the countdown from those fields, and detaching cancels it. One
 * timer is tracked per renderer through a weak reference, and every start cancels the previous
 * timer first. The info message text serves as a format pattern that receives the remaining time
 * as elapsed-time text.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.os.Build
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.OrderInfoContainerRvData
import com.application.services.partner.order.databinding.ItemViewOrderInfoContainerBinding
import com.application.services.partner.menu.catalogue.ui.viewholder.ProgressBarHelper
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindLottieView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import java.lang.ref.WeakReference

class OrderInfoContainerViewRenderer(val interactionListener: ItemActionListener) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
    OrderInfoContainerRvData::class.java
), WindowAttachListener {
    /**
     * Keeps the running timer so that a later start or a detach can cancel it. Because this is a
     * WeakReference, get may return null once nothing else refers to the timer.
     */
    private var countDownTimerRef: WeakReference<CountDownTimer>? = null
    /**
     * Last bound data and binding, shared by every holder this renderer binds; onAttachToWindow
     * restarts the countdown from them.
     */
    private var boundData: OrderInfoContainerRvData? = null
    private var binding: ItemViewOrderInfoContainerBinding? = null

    companion object

    /**
     * Shows the end state: the message pattern filled with zero seconds, which formatElapsedTime
     * renders as 00:00, plus a full bar. The text is left alone when infoMsg is null.
     */
    fun showFinishedTimer(
        binding: ItemViewOrderInfoContainerBinding,
        data: OrderInfoContainerRvData?
    ) {
        data?.infoMsg?.let {
            binding.infoMsgTv.bindTextView(
                it.copy(
                    text = String.format(
                        it.text.toString(),
                        DateUtils.formatElapsedTime(0)
                    )
                )
            )
        }
        binding.progressBar.setProgress(100)
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as OrderInfoContainerRvData
        (holder as ViewBindingViewHolder<*>).binding.takeIf { it is ItemViewOrderInfoContainerBinding }
            ?.let {
                it as ItemViewOrderInfoContainerBinding
                binding = it
                boundData = data

                it.root.applyBackgroundConfig(data.bgConfigData)

                // Header layout
                it.clHeader.applyBackgroundConfig(data.headerBgConfigData)
                it.tvHeaderTitle.bindTextView(data.headerTitle)
                it.tvHeaderSubtitle.bindTextView(data.headerSubtitle)
                it.ivHeaderRightLottie.bindLottieView(data.headerRightLottie)
                // The header is hidden only when both title and subtitle text are null or blank;
                // the lottie alone does not keep it visible.
                val hasHeaderTitle = !data.headerTitle?.text.isNullOrBlank()
                val hasHeaderSubtitle = !data.headerSubtitle?.text.isNullOrBlank()
                it.clHeader.visibility = if (hasHeaderTitle || hasHeaderSubtitle) View.VISIBLE else View.GONE

                it.leftImageView.bindImageView(data.leftImageData)
                it.titleTv.bindTextView(data.title)
                it.subtitlelTv.bindTextView(data.subtitle)
                it.rightImageView.bindImageView(data.rightImageData)

                it.infoMsgTv.bindTextView(data.infoMsg)
                // The container takes whatever visibility bindTextView left on the message view,
                // so the two collapse together.
                it.infoMsgCl.visibility = if (it.infoMsgTv.visibility != View.VISIBLE) View.GONE else View.VISIBLE
                // Passes the fields that were just set, which here equal it and data.
                startCountdown(binding, boundData)
            }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_view_order_info_container, parent, false)

        val binding = ItemViewOrderInfoContainerBinding.bind(view)
        return ViewBindingViewHolder<OrderInfoContainerRvData>(binding).apply {
            binding.rightImageView.setDebouncedClick(OrderInfoClickHandler(this@OrderInfoContainerViewRenderer, this))
        }
    }

    /**
     * startCountdown passes the same binding as both binding and tickBinding. Ticks are requested
     * every 1000 ms.
     */
    private class OrderInfoCountDownTimer(
        millisInFuture: Long,
        private val renderer: OrderInfoContainerViewRenderer,
        private val binding: ItemViewOrderInfoContainerBinding,
        private val data: OrderInfoContainerRvData,
        private val totalSeconds: Long,
        private val tickBinding: ItemViewOrderInfoContainerBinding
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            renderer.showFinishedTimer(binding, data)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, truncated: 59999 ms gives 59.
            val num = millisUntilFinished / 1000
            // progress is the percent of the window still left, so 100 - progress fills the bar as
            // time runs out. With 600 total seconds and 150 left, progress is 25 and the bar shows
            // 75. If start and expiry are equal, totalSeconds is zero and progress is taken as 0.
            val progress = if (totalSeconds == 0L) 0L else (100 * num) / totalSeconds
            data.infoMsg?.let { infoMsg ->
                tickBinding.infoMsgTv.bindTextView(
                    infoMsg.copy(
                        text = String.format(
                            infoMsg.text.toString(),
                            DateUtils.formatElapsedTime(num)
                        )
                    )
                )
            }
            // The bar is animated from API 24 on; older versions set the value directly.
            if (Build.VERSION.SDK_INT >= 24) {
                ProgressBarHelper.setProgressAnimated(
                    tickBinding.progressBar,
                    (
                            100 - progress
                            ).toInt()
                )
            } else {
                tickBinding.progressBar.setProgress(
                    (
                            100 - progress
                            ).toInt()
                )
            }
        }
    }

    /**
     * Returns at once when binding is null. Without data or an expiry time, any running timer is
     * cancelled and the bar is hidden, while the message container keeps the visibility of its
     * text.
     */
    private fun startCountdown(binding: ItemViewOrderInfoContainerBinding?, data: OrderInfoContainerRvData?) {
        binding ?: return
        val expiryString = data?.metaData?.actionExpiryTime
        if (data == null || expiryString == null) {
            countDownTimerRef?.get()?.cancel()
            countDownTimerRef = null
            binding.infoMsgCl.visibility = if (binding.infoMsgTv.visibility != View.VISIBLE) View.GONE else View.VISIBLE
            binding.progressBar.visibility = View.GONE
            return
        }

        // A missing or unparseable time becomes 0. With no start time, totalSeconds spans from the
        // epoch, so progress stays near 0 and the bar shows almost full. With no end time,
        // millisInFuture is negative and the finished state is shown.
        val startTime = CalendarUtils.parseToMillis(data.metaData?.actionStartTime) ?: 0L
        val endTime = CalendarUtils.parseToMillis(expiryString) ?: 0L
        // Example: an expiry 90 s from now gives 90000. An expiry already past skips the timer
        // below and shows the finished state.
        val millisInFuture = endTime - System.currentTimeMillis()
        val totalSeconds = (endTime - startTime) / 1000
        binding.progressBar.visibility = View.VISIBLE

        // The old timer is cancelled before the expiry check, so it cannot keep ticking over a
        // finished or rebound view.
        countDownTimerRef?.get()?.cancel()

        if (millisInFuture <= 0) {
            showFinishedTimer(binding, data)
            return
        }

        countDownTimerRef = WeakReference(
            OrderInfoCountDownTimer(
                millisInFuture,
                this,
                binding,
                data,
                totalSeconds,
                binding
            )
        )
        countDownTimerRef?.get()?.start()
    }

    /**
     * Recomputes the remaining time from the clock for the last bound row, so time spent detached
     * is accounted for.
     */
    override fun onAttachToWindow() {
        startCountdown(binding, boundData)
    }

    /**
     * Cancels and drops the timer; the next bind or attach creates a new one.
     */
    override fun onDetachFromWindow() {
        countDownTimerRef?.get()?.cancel()
        countDownTimerRef?.clear()
        countDownTimerRef = null
    }
}
