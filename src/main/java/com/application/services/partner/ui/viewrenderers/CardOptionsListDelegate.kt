/*
 * Renders a card holding a nested vertical list of options inside a parent RecyclerView.
 * createViewHolder inflates the card and gives the nested list an adapter built from the
 * delegate's binder list, and bind then pushes each CardOptionsListRVData's elevation, background
 * and options into that list. Partial updates arrive as payloads. A ClickableTextModel replaces
 * the option of the same type in both the adapter and the item, and an Int refreshes that nested
 * position.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.CardListBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.play.core.splitinstall.l0

/**
 * The same binder list is handed to the nested adapter of every view holder this delegate creates.
 */
class CardOptionsListDelegate(private val list: MutableList<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>) : ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>(
	CardOptionsListRVData::class.java) {
	override fun createViewHolder(parent: ViewGroup):ViewBindingViewHolder<ListItem> {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.view_card_with_options_list, parent, false)
		// If the nested list view is not found, this throws with the resource name of the missing
		// id.
		val optionsRv = l0.N(R.id.optionsRv, view) as RecyclerView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.optionsRv))
		// The inflated root must be a MaterialCardView, or this cast fails.
		val binding = CardListBinding(view as MaterialCardView, optionsRv)
		return ViewBindingViewHolder<ListItem>(binding).apply {
			binding.listView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
			// The adapter is set once per holder, and later binds only submit new lists to it.
			binding.listView.adapter = ListAdapter(list)
		}
	}

	override fun bind(item: ListItem, holder: ViewBindingViewHolder<ListItem>) {
		item as CardOptionsListRVData
		val binding = holder.binding as? CardListBinding ?: return
		binding.rootCard.cardElevation = item.elevation
		binding.listView.applyBackgroundConfig(item.bgConfigData)
		// If the adapter is not a ListAdapter, binding stops after elevation and background are
		// applied.
		val adapter = binding.listView.adapter as? ListAdapter ?: return
		adapter.submitList(item.options)
		// An empty option list needs no redraw after submitting it.
		if(item.options.isEmpty())return
		// Posting queues the full refresh to run after this bind call returns.
		binding.listView.post{adapter.notifyDataSetChanged()}
	}
	override fun bindWithPayloads(item: ListItem, holder: ViewBindingViewHolder<ListItem>, payloads: List<Any>) {
		item as CardOptionsListRVData
		super.bindWithPayloads(item, holder, payloads)
		// Payloads are handled in order, and payloads of other types are ignored.
		for(payload in payloads) {
			if(payload is ClickableTextModel) {
				// This finds the first current option that is a ClickableTextModel with the
				// payload's type, and a missing binding, adapter or list skips the payload.
				val index = (holder.binding as? CardListBinding)?.listView?.adapter?.let {adapter->
							(adapter as? ListAdapter)?.currentList?.indexOfFirst { it is ClickableTextModel && it.type == payload.type }
						}?:continue
				// indexOfFirst gives -1 when nothing matches, so a payload whose type is not in
				// the list is dropped.
				if(index<0)continue
				(holder.binding as? CardListBinding)?.listView?.adapter?.let {adapter->
					((adapter as? ListAdapter)?.currentList?.toMutableList()?.also{
								// The item's options change here and the shown adapter list is
								// resubmitted with them.
								it.set(index, payload)
							})?.let { list-> item.options = list
								(adapter as? ListAdapter)?.submitList(list) }
				}
			} else if(payload is Int) {
				(holder.binding as? CardListBinding)?.listView?.adapter?.notifyItemChanged(payload)
			}
		}
	}
}
