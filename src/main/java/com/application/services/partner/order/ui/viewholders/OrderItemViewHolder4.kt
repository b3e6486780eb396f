/*
 * Binds one order card and keeps its time-dependent parts current while it is on screen.
 * bindItemAsync either resets the item list or dims it under an overlay filled with an image, a
 * title, a gradient banner and tag views from the order's view model. Delay state drives the
 * footer: refreshDelayInfo chooses which button and layover show by status and reschedules
 * delayRunnable on handler. startCountdown runs a DelayCountDownTimer that writes the remaining
 * time into the warning text and, when it finishes, puts the positive button into its expired
 * state. onAttachToWindow starts observing, refreshing and counting, and onDetachFromWindow undoes
 * each of these.
 */
package com.application.services.partner.order.ui.viewholders

import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.HandoverDetails
import com.application.services.partner.data.model.order.OrderDelayInfo
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.OrderItemsBinding
import com.application.services.partner.order.ui.ConvinceObserver
import com.application.services.partner.order.ui.OrderCardInteraction
import com.application.services.partner.order.ui.fragments.AuditReportRetryListener
import com.application.services.partner.ui.viewmodels.OrderItemViewModel
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.PartnerSettings
import kotlin.jvm.internal.AppGlobals
import com.application.services.partner.utils.WeakHandler
import com.application.services.uikit.customviews.ProgressButton
import com.application.services.uikit.snippet.LargeStepperData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.isDarkMode
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.adapter.list.SnippetListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * Implements WindowAttachListener for the attach and detach hooks, and
 * ProgressButton.ExpireHandler so the positive button can report expiry through onExpired.
 */
class OrderItemViewHolder4(
    viewBinding: ViewBinding,
    val scope: CoroutineScope,
    val callback: OrderCardInteraction?
) : ViewBindingViewHolder<OrderItem>(viewBinding), WindowAttachListener, ProgressButton.ExpireHandler {

    /**
     * Null when the holder was built with a binding of another type; the methods that read it then
     * return early or skip their view updates.
     */
    private val itemBinding: OrderItemsBinding?
        get() = binding as? OrderItemsBinding

    /**
     * Held weakly; startCountdown cancels whatever this points to before starting a new timer, and
     * onDetachFromWindow cancels the timer and drops the reference.
     */
    private var timerRef: WeakReference<CountDownTimer>? = null
    /**
     * Runs delayRunnable after the delay computed in scheduleDelayUpdate; refreshDelayInfo and
     * onDetachFromWindow remove pending posts of it.
     */
    val handler = WeakHandler()

    /**
     * Read lazily by orderIdProvider, so the lambda sees whatever order is set at the moment it is
     * called.
     */
    var order: OrderItem? = null

    /** Id of the order this card shows now, read by the rider rows it hosts. */
    val orderIdProvider: () -> String? = { order?.id }

    /**
     * Added to the item's loadingLiveData on attach and removed on detach, so the holder is not
     * registered while it is off the window.
     */
    val orderActionObserver = ConvinceObserver(this, 8)

    /**
     * Kept as a single instance so that handler.removeCallbacks can cancel the exact runnable that
     * scheduleDelayUpdate posted.
     */
    private val delayRunnable: Runnable = AuditReportRetryListener(this, 2)

    // --- Core Binding Logic ---

    suspend fun bindItemAsync(order: OrderItem, viewModel: OrderItemViewModel, binding: OrderItemsBinding) {
        // The overlay shows only when blurredViewData is present; the null check below uses the
        // same value to choose between resetting and dimming the list.
        binding.emptyState.root.visibility = if (order.blurredViewData != null) View.VISIBLE else View.GONE
        val data = order.blurredViewData

        val res = AppContextHolder.mContext.resources

        // Without overlay data, the list's alpha and background are reset, because a recycled
        // holder may still carry the dimmed state from an earlier order.
        if (data == null) {
            binding.itemsList.alpha = 1.0f
            binding.itemsList.setBackgroundColor(res.getColor(R.color.color_transparent, AppContextHolder.mContext.theme))
            return
        }

        // Sets the list to 20% opacity with a primary-colour background so the overlay stands out
        // against it.
        binding.itemsList.alpha = 0.2f
        binding.itemsList.setBackgroundColor(res.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme))

        ZImageLoader.loadUrlSimple(binding.emptyState.emptyImage, order.blurredViewData?.image, null)
        binding.emptyState.emptyTitle.text = viewModel.buildTitleMarkdown()

        val top = order.topBanner
        val title = top?.uiObject
        if (title != null) {
            val colors = if (MerchantApp.instance.isDarkMode) {
                title.background?.colors ?: title.background?.darkColors
            } else {
                title.background?.darkColors
            }

            // A gradient is requested whenever a background object exists, even if it has no
            // colours, in which case textColors is empty.
            val start = title.background != null
            val textColors = colors?.map {
                // Each colour string is parsed with colorPrimary passed as the fallback value.
                ColorUtils.parseColorOr(res.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme), it)
            } ?: emptyList()
            val gradOrientation = title.background?.orientation ?: GradientDrawable.Orientation.LEFT_RIGHT

            val bgConfig = BgConfigData(
                cornerRadius = R.dimen.sushi_spacing_femto,
                strokeWidth = R.dimen.sushi_spacing_macro,
                isGradient = start,
                gradientColors = textColors,
                gradientOrientation = gradOrientation
            )

            binding.emptyState.bannerContainer.applyBackgroundConfig(bgConfig)

            val flow = binding.emptyState.flowLayout
            // The flow layout is cleared first because it is reused across binds; otherwise tags
            // from earlier orders would pile up.
            flow.removeAllViews()
            flow.setHorizontalSpacing(res.getDimensionPixelSize(R.dimen.sushi_spacing_base))
            flow.setVerticalSpacing(res.getDimensionPixelSize(R.dimen.sushi_spacing_macro))

            // Throws if the order carries no view model; null entries in the tag list are skipped.
            val tags = order.orderItemViewModel!!.loadTagList()
            tags?.forEach { tag ->
                if (tag != null) {
                    val tv = SushiTextView(binding.emptyState.root.context)
                    tv.bindTextView(tag)
                    flow.addView(tv)
                }
            }

            val bannerTitle = binding.emptyState.bannerTitle
            val bannerTitleData = TextData(BannerTitleSpanProvider(viewModel.buildSubtitle()))
            bannerTitle.bindTextView(bannerTitleData)
        }

        // Blur the list behind the overlay where the platform supports it
        if (Build.VERSION.SDK_INT >= 31) {
            binding.itemsList.setRenderEffect(RenderEffect.createBlurEffect(0f, 0f, Shader.TileMode.REPEAT))
        }
    }

    // --- List Item Interactions ---

    fun updateQuantity(data: LargeStepperData, idx: Int, action: String, details: HandoverDetails?) {
        val binding = itemBinding ?: return
        // An index of -1 means there is no row to update, so nothing changes.
        if (idx == -1) return

        val adapter = binding.recyclerView.adapter?.let { it as? SnippetListAdapter } ?: return

        // Any other action string leaves details unchanged but still rebuilds the row, which
        // refreshes its text and button states.
        if (action == "increment") {
            // details is changed in place, so the new time stays on that object for the next
            // press.
            details?.let { it.time += it.stepSize }
        } else if (action == "decrement") {
            details?.let { it.time -= it.stepSize }
        }

        // Minutes are converted to milliseconds before formatting, and a null time formats as 0;
        // for example, 15 becomes 900,000 ms.
        val formatter = { minutes: Int? -> CalendarUtils.formatDuration(minutes?.let { java.util.concurrent.TimeUnit.MINUTES.toMillis(it.toLong()) } ?: 0) }

        val newText = data.titleText?.copy(text = formatter(details?.time))
        // Increment stays enabled only while time is below maxTime, and decrement only while it is
        // above minTime; with details null, both compare 0 with 0 and are disabled. For example,
        // time 30, min 10 and max 30 turn increment off and leave decrement on.
        val newItem = data.copy(
            titleText = newText,
            isIncrementEnabled = (details?.time ?: 0) < (details?.maxTime ?: 0),
            isDecrementEnabled = (details?.time ?: 0) > (details?.minTime ?: 0)
        )

        // Copied so the adapter's current list is not edited in place and submitList receives a
        // new list instance.
        val list = ArrayList(adapter.currentList)
        list[idx] = newItem
        adapter.submitList(list)
    }

    // --- Delay Logic ---

    fun scheduleDelayUpdate(delayInfo: OrderDelayInfo, viewModel: OrderItemViewModel) {
        val timestamp = viewModel.parseDelayTimestamp(delayInfo)
        // Delay until the status timestamp, measured against server-corrected time (device clock
        // plus AppGlobals.serverClockOffsetMs); a missing timestamp gives 0, so the runnable is posted
        // straight away. For example, a timestamp 90,000 ms after corrected now posts the runnable
        // 90 seconds later.
        val delta = timestamp?.let { it - (System.currentTimeMillis() + AppGlobals.serverClockOffsetMs) } ?: 0L
        handler.schedule(delta, delayRunnable)
    }

    fun refreshDelayInfo(forceRefresh: Boolean) {
        // Returns with no change when the item, its view model or the current delay info is
        // missing.
        val orderItem = item ?: return
        val vm = orderItem.orderItemViewModel ?: return
        val info = vm.findCurrentDelayInfo() ?: return

        // The pending post is cleared and both the layover and the negative button are hidden
        // before the switch, so each status starts from the same state; an unknown status leaves
        // both hidden and nothing scheduled.
        handler.removeCallbacks(delayRunnable)

        val binding = itemBinding ?: return
        binding.delayLayover.visibility = View.GONE
        binding.toolbar.btnNegative.visibility = View.GONE

        when (info.status) {
            "DELAY_BUTTON_INPUT_EXPECTED" -> {
                binding.toolbar.btnNegative.visibility = View.VISIBLE
                scheduleDelayUpdate(info, vm)
            }
            "DELAY_INPUT_RECEIVED" -> scheduleDelayUpdate(info, vm)
            "DELAY_INPUT_EXPIRED" -> {
                // In this state the positive button gets the deadline as its expiry time, the
                // layover is shown, and no runnable is scheduled.
                val dl = vm.deadlineMillis
                binding.toolbar.positiveButton.expiryUnixTime = dl
                binding.delayLayover.visibility = View.VISIBLE
            }
            "NO_DELAY" -> scheduleDelayUpdate(info, vm)
        }

        if (forceRefresh) {
            // Sent only on forced refreshes, with the order id, PartnerSettings.getResId() and the
            // new status.
            AnalyticsEvent("order_delay_state_change", arrayOf(item?.id, PartnerSettings.getResId(), info.status)).send()
        }
    }

    // --- Expiry & Timer ---

    override fun onExpired(idx: Int) {
        // Called by the positive button after onAttachToWindow registers this holder as its
        // expireListener; it uses the holder's current item.
        updateWarningMessage(idx, item)
    }

    fun updateWarningMessage(btnId: Int, orderItem: OrderItem?) {
        val eb = orderItem ?: return
        val binding = itemBinding ?: return
        val vm = eb.orderItemViewModel

        // Only the positive button's id changes anything; other ids leave the warning untouched.
        if (btnId == binding.toolbar.positiveButton.id) {
            val msgData = eb.orderItemViewModel.getDeliveryMessage()
            val ctx = AppContextHolder.mContext
            val col = ctx.resources.getColor(R.color.sushi_red_500, ctx.theme)

            binding.tvWarningMessage.setTextColor(col)
            binding.tvWarningMessage.setTextOrHide(msgData)

            // Toggle visibility of negative button
            val info = vm.findCurrentDelayInfo() ?: return
            binding.toolbar.btnNegative.visibility = if (info.status == "DELAY_BUTTON_INPUT_EXPECTED") View.VISIBLE else View.GONE
        }
    }

    fun startCountdown(orderItem: OrderItem) {
        val binding = itemBinding ?: return
        val vm = orderItem.orderItemViewModel!!

        // When no delay is active, any running countdown is simply stopped.
        if (vm.isDelayActive) {
             val dl = vm.deadlineMillis
             val start = System.currentTimeMillis() + AppGlobals.serverClockOffsetMs
             // delta is the deadline minus server-corrected now; for example, a deadline 120,000
             // ms ahead gives a two-minute countdown, while zero or less goes straight to the
             // expired branch.
             val delta = dl - start

             if (delta > 0) {
                 binding.tvWarningMessage.visibility = if (vm.hidden) View.GONE else View.VISIBLE

                 val tv = TypedValue()
                 itemView.context.theme.resolveAttribute(android.R.attr.textColorPrimary, tv, true)
                 // The attribute resolves either to a raw colour (resourceId 0) or to a colour
                 // resource, which is then looked up.
                 val color = if (tv.resourceId == 0) tv.data else AppContextHolder.mContext.resources.getColor(tv.resourceId, AppContextHolder.mContext.theme)
                 binding.tvWarningMessage.setTextColor(color)

                 // Stops the earlier countdown so two timers do not write to the same text view.
                 timerRef?.get()?.cancel()

                 val interval = if (System.currentTimeMillis() + AppGlobals.serverClockOffsetMs > dl)
                     java.util.concurrent.TimeUnit.MINUTES.toMillis(1) else 1000L

                 val timer = DelayCountDownTimer(delta, binding, orderItem, this, interval)
                 timerRef = WeakReference(timer)
                 timer.start()
             } else {
                 // Expired immediately
                 val btn = binding.toolbar.positiveButton
                 // Runs the same expiry steps as DelayCountDownTimer.onFinish, but at once,
                 // because the deadline has already passed.
                 btn.progressButtonType = 6
                 btn.shouldRunExpiredTimer = true
                 btn.blinkAfterExpire = false
                 btn.onExpired()
                 updateWarningMessage(btn.id, orderItem)
                 timerRef?.get()?.cancel()
             }
        } else {
            timerRef?.get()?.cancel()
        }
    }

    // --- Lifecycle ---

    override fun onAttachToWindow() {
        // The observer is tied to the view tree's lifecycle owner; when no owner is found, nothing
        // is observed.
        binding?.root?.findViewTreeLifecycleOwner()?.let { owner ->
            item?.loadingLiveData?.observe(owner, orderActionObserver)
        }
        // Delay state is refreshed before the countdown starts, and no analytics event is sent
        // because forceRefresh is false.
        refreshDelayInfo(false)
        // Registered here and cleared on detach, so onExpired only reaches a holder that is on the
        // window.
        itemBinding?.toolbar?.positiveButton?.expireListener = this
        item?.let { startCountdown(it) }
    }

    override fun onDetachFromWindow() {
        item?.loadingLiveData?.removeObserver(orderActionObserver)
        // The timer is cancelled before the reference is cleared, because clearing alone would not
        // stop a timer that is running.
        timerRef?.get()?.cancel()
        timerRef?.clear()
        timerRef = null
        handler.removeCallbacks(delayRunnable)
        itemBinding?.toolbar?.positiveButton?.apply {
            // Stops any blink animation so a detached button does not keep animating.
            setBlinkAnimating(false)
            expireListener = null
        }
    }

    // --- Nested Timer Class ---

    private class DelayCountDownTimer(
        millisInFuture: Long,
        private val binding: OrderItemsBinding,
        private val item: OrderItem,
        private val holder: OrderItemViewHolder4,
        interval: Long
    ) : CountDownTimer(millisInFuture, interval) {

        /**
         * Puts the positive button into its expired state, then shows the expired text unless the
         * view model marks the warning hidden.
         */
        override fun onFinish() {
            val btn = binding.toolbar.positiveButton
            btn.progressButtonType = 6
            btn.shouldRunExpiredTimer = true
            btn.blinkAfterExpire = false
            btn.onExpired()
            holder.updateWarningMessage(btn.id, item)

            if (!item.orderItemViewModel!!.hidden) {
                binding.tvWarningMessage.text = AppContextHolder.mContext.resources.getString(R.string.delivery_time_expired)
            }
            binding.tvWarningMessage.visibility = if (item.orderItemViewModel!!.hidden) View.GONE else View.VISIBLE
        }

        override fun onTick(millisUntilFinished: Long) {
            val isHidden = item.orderItemViewModel!!.hidden
            if (!isHidden) {
                // Remaining time is cut to whole seconds before formatting; for example, 125,400
                // ms becomes 125 s and is shown as 02:05.
                val timeStr = DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                binding.tvWarningMessage.text = AppContextHolder.mContext.resources.getString(R.string.delivery_time_left, timeStr)
            }
            binding.tvWarningMessage.visibility = if (item.orderItemViewModel!!.hidden) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val R_CODE = 0
    }
}
