/*
 * Creates and rebinds carousel res-card views in a RecyclerView. When reuseViews is true,
 * createViewHolder takes views in order from the shared CarouselViewPool and advances its global
 * poolIndex. Once the pool is used up, it builds a new view instead. The chosen view goes into a
 * Ref handed to CarouselViewHolder. rebindView lets the base renderer bind first, then reacts to
 * visibility and lifecycle payloads.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ResCardCarouselType14View as CarouselView
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import kotlin.jvm.internal.Ref

class CarouselRenderer(
    private val interaction: CarouselView.CarouselInteraction,
    private val reuseViews: Boolean? = false,
    widthRatio: Int = 1
): ViewWidthRenderer<ZV2ResCardCarouselData14>(ZV2ResCardCarouselData14::class.java, widthRatio) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardCarouselData14> {
        // The view sits in a Ref so the holder reads exactly the instance chosen here.
        val view = Ref.ObjectRef<CarouselView>()
        view.element = if (reuseViews == true) {
            try {
                // A pool entry is taken only while poolIndex is below the pool size, and the index
                // moves on only when an entry is returned. Past the end, this yields null.
                if(CarouselViewPool.poolIndex < CarouselViewPool.pool.size) {
                    CarouselViewPool.pool.getOrNull(CarouselViewPool.poolIndex)?.also {
                        CarouselViewPool.poolIndex++
                    }
                } else null
            } catch (e: ArrayIndexOutOfBoundsException) {
                // An out-of-range access is logged and treated the same as a pool miss.
                SharedAppState.uiInitProvider?.logThrowable(e)
                null
            }?.also{
                // A pooled view may have been built with another listener, so it is given this
                // renderer's interaction.
                it.interaction = interaction
            }
        } else null
        if(view.element == null) {
            // New views take their width from the items_per_screen dimension and viewWidth, get a
            // minimum height of 75% of the screen, and are inflated immediately.
            view.element = CarouselView(parent.context, interaction = interaction).apply {
                ViewUtils2.applyItemWidth(
                    this,
                    R.dimen.items_per_screen_v2_res_snippet_type_14_carousel,
                    viewWidth
                )
                minimumHeight = (ViewUtils2.screenHeight() * 0.75).toInt()
                inflate()
            }
        }

        return CarouselViewHolder(viewRef = view)
    }

    override fun rebindView(
        item: ZV2ResCardCarouselData14,
        holder: DataViewHolder<ZV2ResCardCarouselData14>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // A CompletelyVisiblePayload resets the card's visibility state, and a Lifecycle.State
            // is forwarded to the gallery view. Other payloads get only the base rebind.
            if(it is CompletelyVisiblePayload) {
                (holder?.itemView as? CarouselView)?.resetVisibility()
            }
            else if (it is Lifecycle.State) {
                (holder?.itemView as? CarouselView)?.carouselGalleryView?.onLifecycleStateChanged(it)
            }
        }
    }
}
