/*
 * Renders a horizontal snap carousel for SnapCarouselRvData by extending the abstract snap-list
 * renderer. Every constructor argument is passed straight up to the parent, and each row's view
 * holder is built as a ListViewHolder that shares the same renderer list.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.BaseRvData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererInteraction
import com.zomato.ui.lib.utils.rv.data.SnapCarouselRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ListViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RecyclerSnippetViewHolder

class HorizontalListRenderer(
    list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
    listener: HorizontalListVR.HorizontalRailListener? = null,
    config: AbstractHorizontalSnapListVR.SnapListConfig? = null,
    horizontalListRecyclerViewInteraction: ViewRendererInteraction<BaseRvData>? = null
) : AbstractHorizontalSnapListVR<SnapCarouselRvData>(
    list,
    listener,
    config,
    horizontalListRecyclerViewInteraction,
    SnapCarouselRvData::class.java
) {
    /**
     * Keeps the constructor's renderer list as a property because buildViewHolder runs after
     * construction and needs it, and a plain constructor parameter is not readable there.
     */
    val items = list

    override fun buildViewHolder(view: View): RecyclerSnippetViewHolder<SnapCarouselRvData> {
        return ListViewHolder(view, items, null)
    }
}
