/*
 * Renders a HeaderCardsListRendererData block: a heading, an optional subtitle, a "see more" link,
 * and a horizontal, page-snapping carousel of cards with a page indicator. createViewHolder sets
 * up the carousel once per holder, including the layout manager, an adapter with a CardItemVR
 * binder, the snap helper and the indicator. bind then only swaps in the card list and updates the
 * texts. bind depends on that setup, because it casts the carousel adapter to the list adapter
 * type created there.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.statistics.databinding.TotalSalesBinding
import com.application.services.partner.statistics.rendererdata.HeaderCardsListRendererData
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter as UniversalAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class TotalSalesRenderer(
    val universalInteractionListener: ItemActionListener
) : ItemViewBinder<HeaderCardsListRendererData, ViewBindingViewHolder<HeaderCardsListRendererData>>(
    HeaderCardsListRendererData::class.java
) {
    override fun bind(
        item: HeaderCardsListRendererData,
        holder: ViewBindingViewHolder<HeaderCardsListRendererData>
    ) {
        val binding = holder.binding as? TotalSalesBinding ?: return
        (binding.recyclerView.adapter as UniversalAdapter).run {
            item.cardList?.let { updateList(it) }
        }

        binding.headingTv.text = item.title

        binding.tvSeeMore.run {
            // A null showDetail counts as hidden. Each bind builds a new RendererClickHandler from
            // this renderer, the item and the holder, and it replaces the previous listener.
            visibility = if (item.showDetail == true) View.VISIBLE else View.GONE
            text = AppContextHolder.mContext.resources.getString(R.string.see_more)
            setOnDebouncedClickListener(RendererClickHandler(this@TotalSalesRenderer, item, holder))
        }

        val subtitle = item.subtitle
        binding.subtitleTv.run {
            // Null and empty subtitles both hide the view. The else branch has to set GONE because
            // a recycled holder may still be showing an earlier item's subtitle.
            if (!subtitle.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = subtitle
                setTextColor(
                    AppContextHolder.mContext.resources.getColor(
                        com.application.services.partner.R.color.textColorPrimary,
                        AppContextHolder.mContext.theme
                    )
                )
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup
    ): ViewBindingViewHolder<HeaderCardsListRendererData> {

        val totalSalesBinding = TotalSalesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        with(totalSalesBinding){
            recyclerView.layoutManager =
                LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            // Tells the carousel that its own size does not change when its contents change.
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = UniversalAdapter(listOf(CardItemVR()))
            val snapHelper = PagerSnapHelper()
            recyclerView.run {
                // The fling listener is cleared first because SnapHelper.attachToRecyclerView
                // throws IllegalStateException if one is already set. PagerSnapHelper then makes
                // each fling stop on a single card.
                onFlingListener = null
                snapHelper.attachToRecyclerView(this)
            }

            indicator.run {
                // The indicator uses the same snap helper, and its observer is registered on the
                // carousel adapter, so the changes that updateList makes in bind reach it.
                attachToRecyclerView(recyclerView, snapHelper)
                recyclerView.adapter?.registerAdapterDataObserver(adapterDataObserver)
            }
        }

        return ViewBindingViewHolder(totalSalesBinding)
    }
}
