/*
 * Builds and rebinds holders for ZV2ResCardCarouselAndListData15. With pooling on,
 * createViewHolder takes the next prebuilt ResCardCarouselView from CarouselAndListViewPool,
 * advances the shared nextIndex and attaches this renderer's interaction. Otherwise, or once the
 * pool runs out, it builds a new view. rebindView applies toggle, full-visibility and lifecycle
 * payloads to the card or its media.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.UnitLambda
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselResCardView.CarouselInteraction
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import kotlin.jvm.internal.Ref

class CarouselAndListRenderer(
    private val interaction: CarouselInteraction,
    private val poolEnabled: Boolean? = false,
    private val viewConfig: SnippetTypeAggregate? = null
) : ViewWidthRenderer<ZV2ResCardCarouselAndListData15>(
    clazz = ZV2ResCardCarouselAndListData15::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardCarouselAndListData15> {

        // The holder receives the ref and reads its element, so the view chosen below must be set
        // before the holder is built.
        val carouselRef: Ref.ObjectRef<ResCardCarouselView> = Ref.ObjectRef<ResCardCarouselView>()
        carouselRef.element =
            if (poolEnabled == true) {
                (try {
                    // This bounds check comes before getOrNull: with three cached views and
                    // nextIndex 3 it yields null, and a new view is built below.
                    if (CarouselAndListViewPool.nextIndex < CarouselAndListViewPool.cachedViews.size) {
                        getOrNull(CarouselAndListViewPool.nextIndex, CarouselAndListViewPool.cachedViews)
                    } else null
                } catch (ex: ArrayIndexOutOfBoundsException) {
                    // The exception is logged only when uiInitProvider is set; the null result
                    // then falls through to a fresh view.
                    SharedAppState.uiInitProvider?.logThrowable(ex)
                    null
                }?.let {
                    // The index advances only when a pooled view was taken, so each cached view is
                    // handed out once; nothing in this renderer resets it.
                    CarouselAndListViewPool.nextIndex += 1
                    it.apply {
                        // The pooled view was not created by this call, so its callbacks are
                        // pointed at this renderer's interaction before reuse.
                        this.interaction = this@CarouselAndListRenderer.interaction
                    }
                })
            } else null
        if (carouselRef.element == null) {
            carouselRef.element = ResCardCarouselView(parent.context, interaction = interaction, uiLibInteraction = viewConfig).apply {
                // The minimum height is 60% of screen height, truncated: a 2,340 px screen gives
                // 1,404.
                minimumHeight = (ViewUtils2.getScreenHeight() * 0.6).toInt()
                inflate2(UnitLambda)
            }
        }
        return CarouselAndListViewHolder(carouselRef)
    }

    override fun rebindView(
        item: ZV2ResCardCarouselAndListData15,
        holder: DataViewHolder<ZV2ResCardCarouselAndListData15>?,
        payloads: List<Any>    ) {
        // Base binding runs first, then payloads are applied in order; other payload types, or a
        // holder whose view is not a ResCardCarouselView, are ignored.
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is TogglePayload -> {
                    (holder?.itemView as? ResCardCarouselView)?.updateTopRightLottie(payload.state) // the inherited toggle animation
                }
                is CompletelyVisiblePayload -> {
                    (holder?.itemView as? ResCardCarouselView)?.let {
                        if (payload.visible) {
                            it.restartMedia()
                        } else {
                            it.restartMedia()
                        }
                    }
                }
                is Lifecycle.State -> {
                    (holder?.itemView as? ResCardCarouselView)?.media?.onLifecycleStateChanged(payload)
                }
            }
        }
    }
}
