/*
 * Builds view holders for carousel restaurant cards and applies partial-update payloads to them.
 * When reuse is on, createViewHolder takes prebuilt cards from CarouselViewPool and advances its
 * shared nextIndex; otherwise, or once the pool runs out, it builds a new card. rebindView runs
 * the normal bind first, then passes toggle, visibility and lifecycle payloads straight to the
 * card without a full redraw. Because nextIndex is global and only grows here, each pooled card is
 * handed out at most once.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.UnitLambda
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CarouselRecyclerRenderer15(
    val interactionListener: CarouselResCardView.CarouselInteraction,
    val reuseViews : Boolean? = false
) : ViewWidthRenderer<ZV2ResCardCarouselData15>(
    ZV2ResCardCarouselData15::class.java
) {


    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardCarouselData15> {
        // Reuse a pooled view when enabled, otherwise create a new one
        val itemView: CarouselResCardView = try {
            // Reuse needs reuseViews to be exactly true, so null counts as off, and the index must
            // be below the pool size; with three cached views and nextIndex at 3, a new card is
            // built.
            if(reuseViews==true && CarouselViewPool.nextIndex < CarouselViewPool.cachedViews.size) {
                // The index advances only when a view is actually returned.
                getOrNull(CarouselViewPool.nextIndex, CarouselViewPool.cachedViews)?.also {
                    CarouselViewPool.nextIndex++
                }
            }else null
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The failure is logged and treated as no pooled view, so control falls through to
            // building a new card.
            SharedAppState.uiInitProvider?.logThrowable(e)
            null
        }?.apply {
            // A pooled card may have been built with another listener, so this renderer's listener
            // is set on it.
            interaction = interactionListener
        } ?: run {
            CarouselResCardView(parent.context, null, 0, interactionListener).apply {
                // The minimum height is 60% of the screen height, truncated; a 2000 px screen
                // gives 1200 px.
                setMinimumHeight((ViewUtils2.screenHeight() * 0.6).toInt())
                inflate2(UnitLambda)
            }
        }
        return CarouselViewHolder(kotlin.jvm.internal.Ref.ObjectRef<CarouselResCardView>().also { it.element = itemView })
    }
    override fun rebindView(item: ZV2ResCardCarouselData15, holder: DataViewHolder<ZV2ResCardCarouselData15>?, payloads: List<Any>) {
        // The base bind runs before the payloads, so each payload acts on an already bound card.
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when(payload) {
                is TogglePayload -> {
                    holder?.itemView?.let { view ->
                        if(view is CarouselResCardView) {
                            view.setToggleState(payload.state)
                        }
                    }
                }
                is CompletelyVisiblePayload -> {
                    holder?.itemView?.let { view ->
                        if(view is CarouselResCardView) {
                            if(payload.visible) {
                                view.refreshAutoScroll()
                            } else {
                                view.refreshAutoScroll()
                            }
                        }
                    }
                }

                is Lifecycle.State -> {
                    holder?.itemView?.let { view ->
                        if(view is CarouselResCardView) {
                            // The lifecycle state reaches the card's media only when media is not
                            // null.
                            view.media?.onLifecycleStateChanged(payload)
                        }
                    }
                }
            }
        }

    }

}
