/*
 * Renders a row holding a filter button and a horizontal list of filter chips drawn by a nested
 * adapter. createViewHolder builds that nested list once per holder, with its layout manager,
 * spacing decoration and a single FilterButtonVR binder, and wires the button's debounced click. A
 * full bind and the -2 payload both go through bindFilters, which clears the nested list and posts
 * an update task carrying the row data. An index payload redraws only that one chip.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.FilterItemBinding
import com.application.services.uikit.snippet.FilterButtonVR
import com.application.services.uikit.snippet.FilterListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.adapter.list.ItemViewBinderAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.SushiRVItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class FiltersVR(val filterInteractionMenu: FilterListener? = null) :
    ItemViewBinder<FiltersListRVData, ViewBindingViewHolder<FiltersListRVData>>(
        FiltersListRVData::class.java) {

    override fun bind(data: FiltersListRVData, holder: ViewBindingViewHolder<FiltersListRVData>) {
        bindFilters(data, holder)
    }

    override fun bindWithPayloads(
        data: FiltersListRVData,
        holder: ViewBindingViewHolder<FiltersListRVData>,
        payloads: List<Any>,
    ) {
        // Payloads are handled in order, so [3, -1, -2] redraws chip 3, skips -1, then rebinds the
        // whole row. An empty payload list changes nothing here, and non-Int payloads are ignored.
        for (payload in payloads) {
            // -2 rebinds the whole filter row; any other index except -1 refreshes that single filter
            when (payload) {
                -2 -> {
                    bindFilters(data, holder)
                }

                else -> {
                    if (payload is Int && payload != -1) {
                        // The cast holds because createViewHolder always builds an
                        // FilterItemBinding.
                        val adapter = (holder.binding as FilterItemBinding).filtersList.adapter
                        adapter?.notifyItemChanged(payload)
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<FiltersListRVData> {
        val filterItemBinding =
            FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewBindingViewHolder<FiltersListRVData>(filterItemBinding)
        // The click listener receives this renderer, so it can reach filterInteractionMenu. It is
        // attached once here, not on every bind.
        filterItemBinding.btnFilter.setDebouncedClick(FiltersActionClickListener(this))

            filterItemBinding.btnFilter.applyBackgroundConfig(backgroundColor = AppContextHolder.getColor(R.color.colorPrimary), cornerRadiusResId = R.dimen.spacing_normal,
                strokeColor = AppContextHolder.getColor(R.color.colorTertiary),
                strokeWidthResId = R.dimen.sushi_spacing_nano)
        val linearLayoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        filterItemBinding.filtersList.apply {
            setHasFixedSize(false)
            // With no item animator, a notifyItemChanged from bindWithPayloads redraws a chip
            // immediately, without the default change animation.
            itemAnimator = null

            layoutManager = linearLayoutManager
            val itemDecoration = SushiRVItemDecoration(
                parent.context,
                AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                DEFAULT_VALUE,
                itemPredicate = LastItemPredicate(filterItemBinding)
            ).apply {
                // The divider is tinted transparent, so the decoration contributes only spacing
                // between chips, not a visible line.
                divider?.setTint(AppContextHolder.getColor(R.color.color_transparent))
            }
            addItemDecoration(itemDecoration)
        }
        filterItemBinding.filtersList.adapter = ItemViewBinderAdapter(arrayListOf(FilterButtonVR(
            FiltersClickAdapter(this)
        )))
        return viewHolder
    }

    companion object {
        const val DEFAULT_VALUE = 0
        private fun bindFilters(
            item: FiltersListRVData,
            holder: ViewBindingViewHolder<FiltersListRVData>,
        ) {
            (holder.binding as FilterItemBinding).apply {
                rootLayout.applySizeConfig(item.configHolder.layoutConfig)
                (filtersList.adapter as? ItemViewBinderAdapter)?.submitList(null)
                // The nested list is emptied just before this call. post then defers the update
                // task to the view's message queue, so it runs after this bind returns rather than
                // during it.
                filtersList.post(ViewUpdateTask(kind = DEFAULT_VALUE, target = this, payload = item))
            }
        }
    }
}
