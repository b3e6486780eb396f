/*
 * Binds one order card in two phases. bindData builds the detail list and looks up the current
 * delay info on the caller's context, then switches to the main dispatcher and passes both to
 * BindDataInnerCoroutine.run, which writes into the holder's OrderItemsBinding. run submits the
 * list and sets the delay overlay. It then sets the positive button's timer window, colours,
 * label, visibility and expiry listener, then the negative button, the warning message, the footer
 * and the progress indicator. The view model and the item supply the state, and the holder
 * supplies delay refresh, the countdown and expiry callbacks.
 */
package com.application.services.partner.order.ui.viewholders

import android.util.TypedValue
import android.text.TextUtils
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.OrderDelayInfo
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.OrderItemsBinding
import com.application.services.partner.ui.viewmodels.OrderItemViewModel
import com.application.services.uikit.utils.AlphaTouchListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.text.ParseException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderItemBindCoroutine(
    private val viewModel: OrderItemViewModel,
    private val view: View,
    private val holder: OrderItemViewHolder4,
    private val item: OrderItem
) {

    /**
     * The list and delay lookup run before the switch to Main, so only view work happens on the
     * main thread. A delay status of DELAY_BUTTON_INPUT_EXPECTED becomes a flag that later decides
     * whether the negative button shows.
     */
    suspend fun bindData() {
        val context = view.context
        val items = viewModel.getOrderItemDetailsList(context)
        val delayInfo = viewModel.findCurrentDelayInfo()
        val isPostHandoverDelayInputExpected = delayInfo?.status == "DELAY_BUTTON_INPUT_EXPECTED"
        withContext(Dispatchers.Main) {
            BindDataInnerCoroutine(holder, delayInfo, item, viewModel, items, isPostHandoverDelayInputExpected).run()
        }
    }

    /**
     * Holds values computed before the dispatcher switch, so run reads a fixed snapshot instead of
     * querying again on the main thread.
     */
    class BindDataInnerCoroutine(
        private val holder: OrderItemViewHolder4,
        private val delayInfo: OrderDelayInfo?,
        private val orderItem: OrderItem,
        private val viewModel: OrderItemViewModel,
        private val items: List<ListItem>,
        private val isPostHandoverDelayInputExpected: Boolean
    ) {

        suspend fun run() {
            // If the holder's binding is not an OrderItemsBinding, nothing is bound at all.
            val binding = holder.binding as? OrderItemsBinding ?: return
            val adapter = binding.recyclerView.adapter as? ListAdapter
            // The list is submitted and scrolled only when the RecyclerView has a ListAdapter. The
            // scroll to position 0 is posted, so it runs after the current main-thread work, not
            // inline.
            if (adapter != null) {
                holder.bindItemAsync(orderItem, viewModel, binding)
                adapter.submitList(items)
                binding.recyclerView.post(ListScrollRunnable(adapter, 0))
            }
            // With no delay info the overlay is hidden; otherwise the holder redraws it.
            if (delayInfo == null) {
                binding.delayLayover.visibility = View.GONE
            } else {
                holder.refreshDelayInfo(false)
            }
            val data = viewModel.orderItem
            val footerBinding = binding.toolbar
            footerBinding.positiveButton.setOnTouchListener(
                if (orderItem.enableTouchFeedback) AlphaTouchListener(AlphaTouchListener.TouchFeedbackType.TYPE_SCALE) else null
            )
            val isPreparing = orderItem.status == "PREPARING"
            val positiveBtn = footerBinding.positiveButton
            // A received delay on a preparing order turns the button into a delay timer. For
            // example, delayInMins 10 gives expiryDuration 600000 ms. A missing delay gives 0, and
            // an unparsable timestamp gives expiryUnixTime 0.
            if (isPreparing && delayInfo?.status == "DELAY_INPUT_RECEIVED") {
                positiveBtn.expiryDuration = TimeUnit.MINUTES.toMillis((orderItem.handoverDetails?.delayInMins ?: 0).toLong())
                positiveBtn.expiryUnixTime = viewModel.parseDelayTimestamp(delayInfo) ?: 0L
                positiveBtn.buttonColor = AppContextHolder.appContext.resources.getColor(R.color.sushi_red_600, AppContextHolder.appContext.theme)
            } else {
                // Every other case uses the view model's regular cancel window, deadline and
                // accent colour.
                positiveBtn.expiryDuration = viewModel.cancelTimeMillis
                positiveBtn.expiryUnixTime = viewModel.deadlineMillis
                positiveBtn.buttonColor = viewModel.accentColor
            }
            // delayStartUnixTime is non-zero only when the order is preparing, has delay info and
            // has a DELAY_INPUT_EXPIRED entry whose startTime parses.
            if (isPreparing && delayInfo != null) {
                val delayExpiredItem = viewModel.orderItem.delayInfo?.stateMachine?.firstOrNull { it?.status == "DELAY_INPUT_EXPIRED" }
                val tag = viewModel.TAG
                val order = viewModel.orderItem
                // Start of the expired delay, parsed from its timestamp; unparsable values count as missing
                val delayStartTime: Long? = if (order.status == "PREPARING" && order.delayInfo != null && delayExpiredItem != null) {
                    val startTime = delayExpiredItem.startTime
                    if (startTime != null) {
                        try {
                            viewModel.dateFormat.parse(startTime).time
                        } catch (e: ParseException) {
                            l0.J(tag, "Error occured", e)
                            null
                        } catch (e: Exception) {
                            l0.J(tag, "Error occured", e)
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                positiveBtn.delayStartUnixTime = delayStartTime ?: 0L
            } else {
                positiveBtn.delayStartUnixTime = 0L
            }
            positiveBtn.progressButtonType = viewModel.badgeCount
            val secondaryAction = viewModel.secondaryAction
            // The button shows only when it has a non-blank label and no payment has started. It
            // is also hidden when the view model is hidden and the order is DISPATCHED; hidden
            // with READY still shows it.
            val positiveActionBtnText = secondaryAction?.second as String?
            positiveBtn.visibility = if (!positiveActionBtnText.isNullOrBlank() &&
                !viewModel.isPaymentInitiated() &&
                (!viewModel.hidden || data.status != "DISPATCHED")
            ) View.VISIBLE else View.GONE
            positiveBtn.text = positiveActionBtnText
            positiveBtn.textColor = AppContextHolder.getColor(R.color.white)
            // Only buttons on non-preparing orders blink once their time runs out.
            positiveBtn.blinkAfterExpire = !isPreparing
            // On a hidden READY order, blinking stops and no expire listener is set, so the holder
            // gets no expiry callback. The expiry colour comes from the action data, falling back
            // to the accent colour.
            if (viewModel.hidden && orderItem.status == "READY") {
                positiveBtn.buttonExpiryColor = orderItem.positiveActionButtonData?.resolveTextColor() ?: viewModel.accentColor
                positiveBtn.setBlinkAnimating(false)
                positiveBtn.expireListener = null
            } else {
                positiveBtn.buttonExpiryColor = AppContextHolder.getColor(R.color.sushi_red_600)
                positiveBtn.expireListener = holder
            }
            // Called after every timing, colour and listener property above has been assigned.
            positiveBtn.postStartup()
            val negativeBtn = footerBinding.negativeButton
            val statusPair = viewModel.statusPair
            // On a held, preparing order, the negative button shows only while post-handover delay
            // input is expected, styled blue with the larger text size.
            if (isPreparing && viewModel.held) {
                negativeBtn.visibility = if (isPostHandoverDelayInputExpected) { View.VISIBLE } else { View.GONE }
                negativeBtn.text = statusPair?.second as String?
                negativeBtn.buttonColor = AppContextHolder.getColor(R.color.sushi_blue_600)
                negativeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.getDimension(R.dimen.sushi_textsize_400))
            } else {
                // Otherwise the button shows only for NEW orders with a non-empty label, and every
                // pending callback and message on the holder's handler is cleared.
                negativeBtn.visibility = if (data.status == "NEW" &&
                    !TextUtils.isEmpty(statusPair?.second as String?)
                ) View.VISIBLE else View.GONE
                negativeBtn.text = statusPair?.second as String?
                negativeBtn.buttonColor = viewModel.pageSize
                holder.handler.handler.removeCallbacksAndMessages(null)
            }
            val readyMsg = viewModel.getDeliveryMessage()
            // READY and DISPATCHED orders colour the warning by the ready message's type, falling
            // back to red 500. All other statuses use red 500.
            val readyMsgType = if (data.zomatoDelivered && data.status == "DISPATCHED" ||
                data.status == "READY" ||
                data.status == "DISPATCHED"
            ) { data.readyMessage?.type?.let { AppMessageType.resolveDefaultTypeColor(it) } ?: AppContextHolder.appContext.resources.getColor(R.color.sushi_red_500, AppContextHolder.appContext.theme) } else { AppContextHolder.appContext.resources.getColor(R.color.sushi_red_500, AppContextHolder.appContext.theme) }
            setTextOrHide(binding.tvWarningMessage, readyMsg)
            binding.tvWarningMessage.setTextColor(readyMsgType)
            // The footer shows for NEW, RETURN_INIT, RETURN_CANCELLED and cancelled orders. It
            // also shows for PREPARING without payment started, ACCEPTED with a non-blank first
            // next state, and READY when not zomatoDelivered. DISPATCHED delivery orders show it
            // only when the remote config flag is on.
            footerBinding.root.visibility = if (data.status == "NEW" ||
                (data.status == "PREPARING" && !viewModel.isPaymentInitiated()) ||
                data.status == "RETURN_INIT" ||
                data.status == "RETURN_CANCELLED" ||
                viewModel.isCancelled ||
                (data.status == "ACCEPTED" && !data.nextStates?.firstOrNull().isNullOrBlank()) ||
                (data.status == "READY" && !data.zomatoDelivered)
            ) { View.VISIBLE } else if (data.status == "DISPATCHED" && viewModel.isDelivery && FirebaseRemoteConfig.getInstance().getBoolean("should_show_mark_order_delivered_btn")) { View.VISIBLE } else { View.GONE }
            holder.startCountdown(orderItem)
            // The spinner shows only while the loading value is a Resource in LOADING; a null
            // value hides it.
            binding.rlProgress.visibility = if ((orderItem.loadingLiveData.value as Resource<*>?)?.status ==
                Resource.Status.LOADING) { View.VISIBLE } else { View.GONE }
        }
    }
}
