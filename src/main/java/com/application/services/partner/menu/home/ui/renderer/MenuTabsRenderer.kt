package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.snippet.ItemBinder
import com.application.services.uikit.snippet.SwitchTabVR
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * The menu header's tab strip ([MenuTabsRendererData]): its header items (the delivery/intercity menu tabs) in a
 * horizontal list of tab buttons, each tab reporting to [listener]; hidden when the tabs are not shown.
 */
class MenuTabsRenderer(private val listener: ItemBinder?) :
    ItemViewBinder<MenuTabsRendererData, ViewBindingViewHolder<MenuTabsRendererData>>(MenuTabsRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val list = RecyclerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            adapter = ListAdapter(listOf(SwitchTabVR(listener)))
        }
        return ViewBindingViewHolder<MenuTabsRendererData>(list)
    }

    override fun bind(item: MenuTabsRendererData, holder: ViewBindingViewHolder<MenuTabsRendererData>) {
        val list = holder.itemView as RecyclerView
        list.visibility = if (item.showTabs) View.VISIBLE else View.GONE
        list.applySizeConfig(item.layoutConfigData)
        (list.adapter as? ListAdapter)?.submitList(item.items.orEmpty())
    }
}
