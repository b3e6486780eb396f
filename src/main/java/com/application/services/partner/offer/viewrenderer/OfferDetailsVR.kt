/*
 * Renders OfferDetailsData as a title, an optional subtitle, a nested list of bullet points and a
 * separator line. createViewHolder sets up the nested RecyclerView once per holder. bind then only
 * changes its contents, by submitting the item's bullet points to the adapter created there.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.promos.databinding.OfferDetailsBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide

class OfferDetailsVR : ItemViewBinder<OfferDetailsData, RecyclerView.ViewHolder>(
    OfferDetailsData::class.java,
) {
    override fun bind(
        item: OfferDetailsData,
        holder: RecyclerView.ViewHolder,
    ) {
        (holder as ViewBindingViewHolder<*>).binding.let {
            when (it) {
                is OfferDetailsBinding -> {
                    it.root.applyLayoutMargins(item.configHolder.layoutConfig)
                    it.offerDetailsTitle.bindTextView(item.title)
                    it.offerDetailsSubtitle.setTextOrHide(item.subtitle)
                    // The adapter is cast safely, so if it is not a ListAdapter the bullet points
                    // are skipped and nothing throws.
                    val listAdapter = (it.offerDetailsRv.adapter as? ListAdapter)
                    // Each bind submits this item's bullet points, so the nested list follows
                    // whichever item the recycled holder currently shows.
                    listAdapter?.submitList(item.bulletPoints)
                    // Visibility is set both ways on every bind, so a separator hidden for one
                    // item can appear again for the next.
                    it.lineSeparator.isVisible = item.shouldShowLineSeparator
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val glue =
            ViewBindingViewHolder<OfferDetailsData>(
                OfferDetailsBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_offer_details,
                        parent,
                        false,
                    ),
                ),
            )
        // Inner list renders the detail rows as titles
        (glue.binding as? OfferDetailsBinding)?.let {
            it.offerDetailsRv?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = ListAdapter(arrayListOf(TitleVR(null)))
                // A fixed size lets RecyclerView skip re-measuring itself when only the adapter's
                // contents change.
                setHasFixedSize(true)
                // Nested scrolling is turned off so that scroll gestures are handled by the outer
                // scrolling parent, not by this inner list.
                isNestedScrollingEnabled = false
            }
        }
        return glue
    }
}
