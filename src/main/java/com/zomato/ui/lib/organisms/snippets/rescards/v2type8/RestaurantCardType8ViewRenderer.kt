/*
 * Builds and refreshes the type-8 restaurant card rows of a RecyclerView. createViewHolder makes a
 * full-width card view and wraps it in a DelegatingWindowAwareViewHolder, passing the same view in
 * all three roles. rebindView runs the base rebind first, then walks the partial-update payloads:
 * toggle state for the top-right button, visibility changes for the carousel's auto-scroll,
 * lifecycle states for the timer, and timer resets.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.UnitLambda
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerType6Event

class RestaurantCardType8ViewRenderer(val listener: V2RestaurantCardType8View.Interaction) :
    FixedWidthRenderer<V2RestaurantCardDataType8>(V2RestaurantCardDataType8::class.java) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<V2RestaurantCardDataType8> {
        val view = V2RestaurantCardType8View(parent.context, interaction = listener)
        // The card spans the parent's full width and sizes its height to its content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.inflate2(UnitLambda)
        return DelegatingWindowAwareViewHolder(view, view, view)
    }

    override fun rebindView(item: V2RestaurantCardDataType8, holder: WindowAwareViewHolder<V2RestaurantCardDataType8>?, payloads: List<Any>) {
        // The base renderer handles the payloads first; the card-specific cases below run
        // afterwards.
        super.rebindView(item, holder, payloads)
        val view = holder?.itemView
        // A holder whose itemView is not this card type, or a null holder, is left untouched.
        if (view is V2RestaurantCardType8View) {
            // Payloads are applied in list order, and payload types not matched below are ignored.
            payloads.forEach { payload ->
                when (payload) {
                    is TogglePayload -> ToggleButtonHelper.applyButtonStateOrDefault(
                        view.topRightAction,
                        payload.state,
                        item.topRightToggleButton?.toggleType ?: ""
                    )
                    is CompletelyVisiblePayload -> {
                        // This only acts when auto-scroll is enabled and the visibility actually
                        // changed, so repeated payloads with the same visibility don't restart the
                        // carousel. For example, with shouldAutoScroll true and visible false, the
                        // flag becomes false and auto-scroll is cancelled and started again.
                        if (view.currentData?.carouselAutoScrollEnabled == true && view.currentData?.galleryData?.shouldAutoScroll != payload.visible) {
                            view.currentData?.galleryData?.shouldAutoScroll = payload.visible
                            view.carousel?.cancelAutoScroll()
                            view.carousel?.startAutoScroll()
                        }
                    }
                    is Lifecycle.State -> {
                        // A lifecycle state is passed on to the timer snippet; if the card has no
                        // timer, nothing happens.
                        view.timerSnippet?.onLifecycleStateChanged(payload)
                    }
                    is TimerType6Event.ResetType6Timer -> {
                        // A reset cancels any running countdown and drops the reference, so the
                        // timer has no countdown attached afterwards.
                        view.timerSnippet?.data?.apply {
                            countDownTimer?.cancel()
                            countDownTimer = null
                        }
                    }
                }
            }
        }
    }
}
