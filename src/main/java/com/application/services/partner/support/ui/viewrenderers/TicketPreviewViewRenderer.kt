/*
 * Shows a preview of recent support tickets: a header, a horizontally paging list and a page
 * indicator. createViewHolder builds the inner RecyclerView once per holder. It uses a horizontal
 * layout manager, an adapter with a single SFTicketPreviewVR renderer, a PagerSnapHelper so the
 * list stops on one card at a time, and the indicator tied to both. bindViewHolder pushes the
 * response's tickets into that adapter and sets the visibilities and header text from the ticket
 * count.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.databinding.LayoutItemTicketPreviewBinding
import com.application.services.partner.support.model.responses.SfTicketsResponse
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class TicketPreviewViewRenderer(val interactionListener: ItemActionListener):
        ItemViewBinder<ListItem, RecyclerView.ViewHolder>(SfTicketsResponse::class.java) {

    override fun bindViewHolder(data: ListItem, holder: RecyclerView.ViewHolder) {
        data as SfTicketsResponse
        // A star projection is enough, because only the binding is read from the holder.
        holder as ViewBindingViewHolder<*>
        val binding = holder.binding as? LayoutItemTicketPreviewBinding ?: return

        // This is the adapter set up in createViewHolder; if the inner adapter were of another
        // type, the cast gives null and no items are set.
        val tickets = binding.rvTicketsPreview.adapter as? ListItemAdapter
        val size = data.tickets?.size ?: 0

        // Example: 0 tickets hides the group and the indicator and shows the no-open-tickets
        // header; 1 ticket shows the group without the indicator; 3 tickets show both.
        binding.ticketPreviewGroup.visibility = if (size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.indicator.visibility = if (size > 1) View.VISIBLE else View.GONE
        // When tickets is null, setItems is skipped, so a recycled holder keeps its earlier items;
        // size is 0 then, so the group stays hidden.
        data.tickets?.let { tickets?.setItems(it) }

        // Null here makes the next statement fall back to the recent-tickets string.
        val textData = if (size == 0) {
            AppContextHolder.mContext.resources.getString(R.string.you_have_no_open_tickets)
        }
        else {
            null
        }
        binding.tvTicketHeader.text = textData ?: AppContextHolder.mContext.resources.getString(R.string.your_recent_tickets)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_item_ticket_preview,
            parent,
            false
        )

        val binding = LayoutItemTicketPreviewBinding.bind(view)
        val holder = ViewBindingViewHolder<SfTicketsResponse>(binding)

        binding.tvTicketHeader.setDebouncedClick(TicketHeaderClickListener(this, holder))
        binding.rvTicketsPreview.apply {
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            // Tells the RecyclerView that its own size does not depend on the adapter's contents,
            // so item changes do not relayout the parent.
            setHasFixedSize(true)
            adapter = ListItemAdapter(
                list = listOf(
                    SFTicketPreviewVR(interactionListener, true)
                )
            )
            val pagerSnapHelper = PagerSnapHelper()
            // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener, so any existing one is cleared first.
            onFlingListener = null
            pagerSnapHelper.attachToRecyclerView(this)
            binding.indicator.attachRecyclerView(this, pagerSnapHelper)
            // Registering the indicator's observer means each setItems call in bindViewHolder also
            // refreshes the indicator. This happens once per holder, since it is done at creation.
            binding.indicator.getAdapterDataObserver().let { adapter?.registerAdapterDataObserver(it) }
        }
        return holder
    }
}
