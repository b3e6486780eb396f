/*
 * Renders SupportCarouselData as a title over a horizontal, page-snapping RecyclerView with a
 * CircleIndicator. createViewHolder does all wiring once per holder: a layout manager, an inner
 * ListAdapter whose CarouselItemViewRenderer gets listCallback, a PagerSnapHelper, and the
 * indicator linked to the list and registered as an adapter data observer. bind only updates the
 * title, submits the items and toggles the indicator.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.databinding.supportCarouselTitle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.application.services.partner.support.databinding.LayoutSupportCarouselBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.customviews.indicator.CircleIndicator
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setTextOrHide

class SupportCarouselRenderer(
    private val listCallback: ItemActionListener
) :
    ItemViewBinder<SupportCarouselData, ViewBindingViewHolder<*>>(SupportCarouselData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        return LayoutSupportCarouselBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                // The list is horizontal and not reversed, so items scroll left to right.
                supportCarouselRv.layoutManager = LinearLayoutManager(
                    supportCarouselRv.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                // Item changes are not expected to resize the carousel itself.
                supportCarouselRv.setHasFixedSize(true)
                supportCarouselRv.adapter = ListAdapter(
                    listOf(
                        CarouselItemViewRenderer(listCallback)
                    )
                )
                val snapHelper: SnapHelper = PagerSnapHelper()
                // A snap helper cannot attach while another fling listener is set
                supportCarouselRv.onFlingListener = null
                // Attaching after clearing the fling listener lets the snap helper install its
                // own, so each fling settles on one page.
                snapHelper.attachToRecyclerView(supportCarouselRv)
                (supportCarouselIndicator as CircleIndicator).attachRecyclerView(
                    supportCarouselRv,
                    snapHelper
                )
            }
            .let { binding ->
                val adapterDataObserver = (binding.supportCarouselIndicator as CircleIndicator).getAdapterDataObserver()
                // Registering the indicator's observer on the inner adapter lets it react when
                // submitList changes the item count.
                binding
                    .supportCarouselRv
                    .apply {
                        adapter?.registerAdapterDataObserver(adapterDataObserver)
                    }
                ViewBindingViewHolder<SupportCarouselData>(binding)
            }
    }

    override fun bind(item: SupportCarouselData, holder: ViewBindingViewHolder<*>) {
        (holder as? ViewBindingViewHolder<*>)?.let { viewHolder ->
            (viewHolder.binding as? LayoutSupportCarouselBinding)?.let { binding ->
                val title = item.title
                setTextOrHide(binding.supportCarouselTitle, title)
                val rv = binding.supportCarouselRv
                val itemList = item.items
                (rv.adapter as? ListAdapter)?.submitList(itemList)

                val indicator = binding.supportCarouselIndicator
                // The indicator shows only for two or more items; one or zero items hide it.
                indicator.isVisible = itemList.size > 1
            }
        }
    }
}
