/*
 * Renders a PromoRVData item as a row holding a horizontally scrolling nested RecyclerView.
 * createViewHolder builds that nested list once per holder: a layout manager, a divider decoration
 * and an adapter. bind then only hands the item to PromoCardViewHolder.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.ListHeaderBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.DividerItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class HorizontalListDelegate(private val vrList : List<ItemViewBinder<*, *>>) : ItemViewBinder<PromoRVData, RecyclerView.ViewHolder>(
    PromoRVData::class.java,
) {
    override fun bind(
        item: PromoRVData,
        holder: RecyclerView.ViewHolder,
    ) {
        (holder as PromoCardViewHolder).bindItem(item)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PromoCardViewHolder(
            ListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent).apply {
                recyclerView.apply {
                    layoutManager =
                        LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                    addItemDecoration(
                        DividerItemDecoration(
                            parent.context,
                            orientation = LinearLayoutManager.HORIZONTAL,
                            hideLastDivider = true,
                            isLastItem = IsLastItemPredicate(recyclerView),
                        ).apply {
                            // The color is resolved through AppContextHolder.mContext and its
                            // theme, not parent.context. The tint is skipped when the decoration
                            // has no drawable.
                            drawable?.setTint(AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme))
                        },
                    )
                    // Each holder gets its own ListAdapter, but every adapter shares the same
                    // vrList binder instances passed into this delegate.
                    adapter = ListAdapter(vrList)
                }
            },
        )
    }
}
