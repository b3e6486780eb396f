/*
 * Concrete snap-list renderer for SnippetRvDataImpl rows. It passes the shared renderer list and
 * the optional listener, config and interaction to the base, which does all binding and payload
 * handling. The only thing it decides is which view holder wraps each inflated row.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.BaseRvData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalRailListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.utils.rv.data.SnippetRvDataImpl
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.InfiniteCarouselViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RecyclerSnippetViewHolder

class HorizontalRailRenderer(
    private val items: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
    listener: HorizontalRailListener? = null,
    config: AbstractHorizontalSnapListVR.SnapListConfig? = null,
    interaction: ViewRendererInteraction<BaseRvData>? = null,
    private val lifecycleOwner: LifecycleOwner?
) : AbstractHorizontalSnapListVR<SnippetRvDataImpl>(
    items,
    listener,
    config,
    interaction,
    SnippetRvDataImpl::class.java,
) {
    /**
     * Each row gets an InfiniteCarouselViewHolder built from the same renderer list the base
     * receives and the lifecycleOwner; the third argument is always null.
     */
    override fun buildViewHolder(view: View): RecyclerSnippetViewHolder<SnippetRvDataImpl> {
        return InfiniteCarouselViewHolder(view, items, null, lifecycleOwner)
    }
}
