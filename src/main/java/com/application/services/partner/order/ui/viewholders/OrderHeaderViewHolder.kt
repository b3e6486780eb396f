/*
 * Header row that cycles through a list of messages every 5 seconds. For orders that are not
 * scheduled, it writes the elapsed time since placement into the second message. Both jobs run on
 * one WeakHandler. Rotation reposts itself from rotateText. The time refresh is posted by
 * bindHeader for the next whole minute counted from placement. Attaching to the window rebinds the
 * current item and restarts rotation, and detaching removes only the timer callback.
 */
package com.application.services.partner.order.ui.viewholders

import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderHeader
import com.application.services.partner.order.databinding.OrderHeaderBinding
import com.application.services.partner.order.ui.fragments.DeferredUiRunnable
import com.application.services.partner.order.ui.fragments.TextRotateRunnable
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.WeakHandler
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
import java.util.concurrent.TimeUnit

class OrderHeaderViewHolder(
    private val viewBinding: ViewBinding
) : ViewBindingViewHolder<OrderHeader>(viewBinding), WindowAttachListener {

    private val handler = WeakHandler()
    /**
     * Index into messages of the text shown on the next rotation.
     */
    private var currentIndex = INITIAL_INDEX

    /**
     * Filled by callers. Slot 1 is the time slot and is only written when the list has at least
     * two entries.
     */
    val messages = arrayListOf<CharSequence?>()
    private val timerRunnable = DeferredUiRunnable(this,5)
    var popupWindow: PopupWindow? = null

    private val rotateRunnable = TextRotateRunnable(this,1)


    /**
     * Shows messages[currentIndex] and then advances with wrap-around, so three messages go 0, 1,
     * 2, 0. An index past the end shows null.
     */
    fun rotateText() {
        (viewBinding as? OrderHeaderBinding)
            ?.let { header ->
                header.rotatingText
                    .text = messages.getOrNull(currentIndex)
                currentIndex =
                    if (
                        currentIndex ==
                        messages.size - 1
                    ) {
                        0
                    } else {
                        currentIndex + 1
                    }
            }

        // Clearing the pending rotation before posting keeps at most one rotation queued, so
        // repeated calls do not speed up the cycle.
        handler.removeCallbacks(
            rotateRunnable
        )
        handler.schedule(
            5000,
            rotateRunnable
        )
    }




    fun bindHeader(
        header: OrderHeader?
    ) {
        // Returns without doing anything if the holder was inflated with another binding type.
        val headerBinding =
            viewBinding as? OrderHeaderBinding
                ?: return

        // Scheduled orders show their date text and skip the timer
        if (header != null && header.orderItem?.isScheduled == true) {
            headerBinding.rotatingText.text =
                header.orderItem.orderItemViewModel.dateText
            return
        }

        // Other orders refresh the time message once per minute
        val createdAt =
            header?.orderItem?.orderItemViewModel?.placedAtMillis ?: return


        // A blank elapsed-time string counts as missing, so the view model's own time text is used
        // instead.
        val extractedTime =
            CalendarUtils.formatElapsed(
                createdAt
            )
                ?.takeIf {
                    it.isNotBlank()
                }

        if (extractedTime != null) {
            if (messages.size > 1) {
                messages[1] =
                    String.format(
                        AppContextHolder.mContext.resources.getString(R.string.order_time_header),
                        extractedTime
                    )
            }
        } else {
            if (messages.size > 1) {
                messages[1] =
                    header.orderItem.orderItemViewModel.timeText

            }
        }

        // Seconds left until the next whole minute since placement, using server-corrected now.
        // For example, 135 s elapsed gives 135 % 60 = 15 and a delay of 45 s, so the refresh lands
        // on the minute boundary.
        val threeSecondsMilli =
            (
                (System.currentTimeMillis() + kotlin.jvm.internal.AppGlobals.serverClockOffsetMs)
                - (header.orderItem.orderItemViewModel.placedAtMillis ?: 0L))
                .let { diff ->
                    TimeUnit.MILLISECONDS
                        .toSeconds(diff)
                }
                .let { seconds ->
                    60 - (seconds % 60)
                }
                .takeIf {
                    it > 0
                }
                ?: 60L

        handler.removeCallbacks(
            timerRunnable
        )
        handler.schedule(
            threeSecondsMilli * 1000,
            timerRunnable
        )
    }

    /**
     * Shows the header's messages from the first one again (the list was just rebuilt for [header]),
     * then keeps rotating them.
     */
    fun updateIssueTimerData(header: OrderHeader?) {
        currentIndex = INITIAL_INDEX
        rotateText()
    }

    /**
     * Rebinding on attach refreshes the time text and re-arms the timer after the view was off
     * screen.
     */
    override fun onAttachToWindow() {
        bindHeader(item)
        handler.removeCallbacks(
            rotateRunnable
        )
        handler.schedule(
            5000,
            rotateRunnable
        )
    }

    /**
     * The rotation callback is left posted, and only the time refresh stops.
     */
    override fun onDetachFromWindow() {
        handler.removeCallbacks(
            timerRunnable
        )
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
