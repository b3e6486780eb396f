/*
 * Creates and updates view holders for restaurant carousel cards. With pooling on,
 * createViewHolder hands out pre-built V2ResCardCarouselView instances from the shared
 * CardItemRegistry in order, and builds fresh views once the pool is used up or fails. The
 * interaction is held weakly and read at each use, so it may be null. rebindView passes every
 * payload to the animation pauser, then routes each one to the matching carousel call.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.snippets.ToastPresenter
import com.zomato.ui.atomiclib.snippets.ToastViewHolder
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.TooltipPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.CardItemRegistry
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselAndListData3
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import com.zomato.ui.lib.utils.rv.helper.AnimationPauser
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * V2ResCardCarouselView renderer for recycler usage. Set [reuseFromPool] to take pre-built views from [CardItemRegistry].
 */
class ZV2ResCardCarouselViewRenderer3(
    val interactionRef: WeakReference<RestaurantInteraction?>,
    private val reuseFromPool: Boolean? = false
) : ViewWidthRenderer<ZV2ResCardCarouselAndListData3>(
    ZV2ResCardCarouselAndListData3::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardCarouselAndListData3> {

        // The holder receives this ref rather than the view itself.
        val res = Ref.ObjectRef<V2ResCardCarouselView>()
        // Only an explicit true enables pooling; null counts as false.
        res.element = if (reuseFromPool == true) {

            try {
                // count is the index of the next unused pooled view. For example, with 3 pooled
                // items and count 3, this yields null and a new view is built. Nothing here resets
                // count.
                if (CardItemRegistry.count < CardItemRegistry.items.size) {
                    CollectionUtils.getOrNull(
                        CardItemRegistry.count,
                        CardItemRegistry.items
                    )?.also {
                        CardItemRegistry.count++
                    }
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // An out-of-range index is logged and treated like an empty pool, so the
                // fresh-view fallback still runs.
                SharedAppState.uiInitProvider?.logThrowable(e)
                null
            }?.apply {
                // Pooled views get the current interaction and a 1.65 image aspect ratio. They get
                // no minimum height or setup action here.
                this.setHelperInteraction(interactionRef.get())
            }?.also {
                it.findViewById<ZRoundedImageView?>(R.id.image)?.aspectRatio = 1.65f
            } ?: V2ResCardCarouselView(
                parent.context,
                uiLibInteraction = interactionRef.get() as? SnippetTypeAggregate
            ).also {
                // A fresh view's minimum height is 70% of the screen width; for example, a 1080 px
                // wide screen gives 756 px.
                it.minimumHeight = (0.7 * ViewUtils.getScreenWidth()).toInt()
                it.setSetupAction(ResCardCarouselSetupAction(it, this))
            }
        } else {
            V2ResCardCarouselView(
                parent.context,
                uiLibInteraction = interactionRef.get() as? SnippetTypeAggregate
            ).also {
                it.minimumHeight = (0.7 * ViewUtils.getScreenWidth()).toInt()
                it.setSetupAction(ResCardCarouselSetupAction(it, this))
            }
        }

        return ResCardCarouselViewHolder(res)
    }

    override fun rebindView(
        item: ZV2ResCardCarouselAndListData3,
        holder: DataViewHolder<ZV2ResCardCarouselAndListData3>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            holder?.itemView?.let {
                // Payloads are ignored when the holder is missing or its view is not a carousel.
                val carousel = (it as? V2ResCardCarouselView) ?: return@let
                carousel.animationPauserListener?.let { AnimationPauser.handlePayload(it, payload, item) }
                if (payload is TogglePayload) {
                    carousel.apply {
                        // The toggle animation runs only once the carousel has data.
                        currentData
                            ?.let { data ->
                                ToggleButtonHelper.toggleAnimation(
                                    data,
                                    topRightLottie,
                                    isSelected = payload.state
                                )
                            }
                    }
                } else if (payload is ToastPayload) {
                    // The toast is anchored on the card's container. Its button listener is the
                    // interaction when it implements ButtonClickListener, and null otherwise.
                    ToastPresenter.show(
                        it.findViewById<View>(R.id.container),
                        payload.toastType2ActionData,
                        interactionRef.get() as? ToastViewHolder.ButtonClickListener
                    )
                } else if (payload is CompletelyVisiblePayload) {
                    // Auto-scroll is on only while the card is completely visible.
                    carousel.setAutoScrollEnabled(payload.visible)
                }  else if (payload is ApiRequestPayload) {
                   carousel.applyPayload(payload)
                }  else if (payload is TooltipPayload) {
                   carousel.updateTooltip()
                }
            }
        }
    }

    companion object
}
