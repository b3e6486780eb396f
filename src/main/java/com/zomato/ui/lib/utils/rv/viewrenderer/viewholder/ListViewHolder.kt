/*
 * Plain horizontal list row for SnapCarouselRvData: a standard ItemAdapter over the renderer list
 * backs the RecyclerView, and binding runs the base bind before bindIndicator.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererInteraction
import com.zomato.ui.atomiclib.utils.rv.data.BaseRvData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.utils.rv.data.SnapCarouselRvData

class ListViewHolder(
    itemView: View,
    list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
    interactionListener: ViewRendererInteraction<BaseRvData>? = null
) : RecyclerSnippetViewHolder<SnapCarouselRvData>(itemView, list, interactionListener) {

    /**
     * Created once per holder; the cast turns the contravariant renderer list into the List type
     * that ItemAdapter takes.
     */
    private val adapter: ItemAdapter = ItemAdapter(list as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>)

    override fun getAdapter(): ItemAdapter = adapter

    override fun bindData(data: SnapCarouselRvData) {
        super.bindData(data)
        bindIndicator(data)
    }
}
