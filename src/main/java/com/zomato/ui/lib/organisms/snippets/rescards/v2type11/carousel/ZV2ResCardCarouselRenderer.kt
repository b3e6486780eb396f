/*
 * Builds and rebinds carousel restaurant card rows in a list. When usePool is true,
 * createViewHolder first takes the next view from CarouselViewPool and gives it this renderer's
 * interaction. If the pool is used up or the lookup fails, it inflates a new ResCardCarouselView
 * instead. rebindView applies partial updates by payload type: toggle state animates the top-right
 * lottie, visibility changes resync media playback, and lifecycle states go to the media view.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.UnitLambda
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import kotlin.jvm.internal.Ref

class ZV2ResCardCarouselRenderer(
    val interaction: ResCardCarouselView.CarouselInteraction,
    val usePool: Boolean? = false
) : ViewWidthRenderer<ZV2ResCardCarouselData11>(
    ZV2ResCardCarouselData11::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardCarouselData11> {
        // An ObjectRef is used because the view holder keeps this reference and reaches the view
        // through it later.
        val viewRef = Ref.ObjectRef<ResCardCarouselView>()

        viewRef.element = if (usePool == true) {
            (try {
                // With a pool of 3, indices 0, 1 and 2 are handed out; after that the result is
                // null and the code falls through to inflation.
                if (CarouselViewPool.poolIndex < CarouselViewPool.viewPool.size) {
                    getOrNull(
                        CarouselViewPool.poolIndex,
                        CarouselViewPool.viewPool
                    )?.also {
                        // The shared index advances only when a view is returned and is never
                        // reset here, so each pooled view is handed out at most once.
                        CarouselViewPool.poolIndex++
                    }
                } else null
            } catch (ex: ArrayIndexOutOfBoundsException) {
                com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(ex)
                null
            })?.apply {
                // The pooled view's interaction is overwritten so that its callbacks reach this
                // renderer's interaction.
                this.interaction = this@ZV2ResCardCarouselRenderer.interaction
            }
        } else null

        if (viewRef.element == null) {
            viewRef.element = ResCardCarouselView(
                parent.context,
                interaction = interaction
            ).apply {
                // The minimum height is 60% of the carousel width; for example, a width of 1000 px
                // gives 600.
                minimumHeight = (ViewUtils2.getWidthResCardCarousel() * 0.6).toInt()
                inflate2(UnitLambda)
            }
        }

        return ZV2ResCardCarouselViewHolder(viewRef)
    }

    override fun rebindView(
        item: ZV2ResCardCarouselData11,
        holder: DataViewHolder<ZV2ResCardCarouselData11>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)

        for (payload : Any? in payloads) {
            when (payload) {
                is TogglePayload -> {
                    val resCardSnippet = (holder?.itemView as? ResCardCarouselView)
                    resCardSnippet?.let {
                        val state = payload.state
                        resCardSnippet.currentData?.let { data ->
                            ToggleButtonHelper.toggleAnimation(data, resCardSnippet.topRightLottie, state)
                        }
                    }
                }
                is CompletelyVisiblePayload -> {
                    (holder?.itemView as? ResCardCarouselView)?.let {
                        if (payload.visible) {
                            it.syncMediaPlayback()
                        } else {
                            it.syncMediaPlayback()
                        }
                    }
                }
                is Lifecycle.State -> {
                    // Holders whose item view is not a carousel view ignore the state because of
                    // the nullable receiver.
                    with(holder?.itemView as? ResCardCarouselView) {
                        this?.media?.onLifecycleStateChanged(payload)
                    }
                }
            }
        }

    }
}
