/*
 * One touch listener class serves four unrelated views, chosen by the type number given at
 * construction, and casts target and extra to whatever that branch expects. Types 0, 1 and 2 act
 * on a finger lift and consume every event. Any other type times the gap between press and lift
 * and treats a short gap as a tap. A target or extra of the wrong class for its type fails with a
 * ClassCastException on the first touch.
 */
package com.elsavo.app.v2.viewholders

import android.view.MotionEvent
import android.view.View
import androidx.media3.exoplayer.DispatchRunnable
import com.application.services.partner.atomic.TapTrackingEvent
import com.application.services.partner.atomic.PartnerAtomicTracker as CoroutineScopeProviderInstance
import com.elsavo.app.databinding.AdapterHpItemDeleteAccountBinding
import com.zomato.android.zcommons.clickAction.ClickActionFlowType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseViewRenderer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DispatchingTouchListener(val type: Int, val target: Any?, val extra: Any?) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (type) {
            // DeleteReasonViewHolder attaches type 0 with the holder itself as target and its
            // Reason as extra.
            0 -> {
                val target = (target as DeleteReasonViewHolder)
                if (event!!.action == MotionEvent.ACTION_UP) {
                    val binding = target.binding as AdapterHpItemDeleteAccountBinding
                    // While the reasons field has no focus, a lift reports the reason tap and then
                    // the button action for the same position, in that order.
                    if (!binding.reasonsEt.hasFocus()) {
                        target.listener?.onItemClick(
                            target.absoluteAdapterPosition,
                            "action_delete_account_reason",
                            extra
                        )
                        target.listener?.onItemClick(
                            target.absoluteAdapterPosition,
                            "action_delete_account_button",
                            extra
                        )

                    }
                    // The runnable is posted on every lift, focused or not, so it runs only after
                    // the current touch handling returns.
                    binding.reasonsEt.post(DispatchRunnable(12, extra, view, target))
                }
                // Returning true consumes the event, so the input's own touch handling does not
                // run.
                return true
            }

            1 -> {
                val target = target as ZStoryFragmentType3
                val extra = extra as ZStoryType3Data
                if (event?.action == MotionEvent.ACTION_UP) {
                    target.handleActionClick(
                        extra.bottomContainer.clickAction,
                        ClickActionFlowType2.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                        null
                    )
                    // Tracking fires only when both the tracker instance and the bottom
                    // container's tracking list are present. The event is sent on the Default
                    // dispatcher in GlobalScope, so it is not tied to any view's lifecycle.
                    CoroutineScopeProviderInstance.instance?.also { provider ->
                        provider.prepareTracking()
                        extra.bottomContainer?.trackingDataList?.also { trackingDataList ->
                            GlobalScope.launch(Dispatchers.Default) {
                                TapTrackingEvent(trackingDataList, "tap", null).fireTrackingEvent()
                            }
                        }
                    }
                }
                return true
            }

            2 -> {
                val target = target as CarouselGalleryItemView
                val extra = extra as ZCarouselGalleryRvDataItem
                if (event!!.action == MotionEvent.ACTION_UP) {
                    target.listener?.onCarouselGalleryItemClicked(extra)
                }
                return true
            }

            else -> {
                // In the default branch the target keeps the press time in milliseconds between
                // calls, and extra is the renderer that receives the tap.
                val target = (target as Ref.ObjectRef<Long?>)
                val extra = extra as VideoShowcaseViewRenderer
                when(event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        target.element = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_UP -> {
                        val element = target.element
                        // With no recorded press the start counts as -200, so the gap exceeds 200
                        // ms and no tap fires. For example, a press at 1000 and a lift at 1150
                        // give 150, which taps and clears the press; a lift at 1300 gives 300,
                        // which does not tap and keeps the press.
                        val downStartElapsed = element ?: -200L
                        val eventTimeFromDown = System.currentTimeMillis() - downStartElapsed
                        if (eventTimeFromDown < 200L) { // if event from down seen less than 200ms then it's a click
                            extra.handleTap()
                            target.element = null
                        }
                    }
                }

                return true
            }
        }

    }
}
