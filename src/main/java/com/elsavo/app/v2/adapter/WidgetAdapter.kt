package com.elsavo.app.v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Each item carries its own holder factory, keyed by view type, which is also the layout id to
 * inflate.
 */
class WidgetAdapter<viewType: WidgetType<*>>(
	private val listener: OnItemClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	
	val items = mutableListOf<viewType>()
	private val factories = mutableMapOf<Int, (ViewDataBinding, OnItemClickListener?) -> WidgetViewHolder>()

	/** The holder factories by view type, as a screen that fills the adapter itself reads them. */
	val typeMap: MutableMap<Int, (ViewDataBinding, OnItemClickListener?) -> WidgetViewHolder>
		get() = factories
	
	fun updateItems(newList: List<viewType>) {
		// Factories come only from the new list; items sharing a view type keep the last one's
		// factory.
		factories.clear()
		newList.forEach {
			factories[it.viewType] = it.viewHolderFactory
		}
		items.clear()
		items.addAll(newList)
		notifyDataSetChanged()
	}
	
	/** [updateItems] for a list read untyped from live data: its widget items are shown. */
	@Suppress("UNCHECKED_CAST")
	fun updateWidgets(newList: List<Any?>) {
		updateItems(newList.filterIsInstance<WidgetType<*>>() as List<viewType>)
	}

	override fun getItemCount() = items.size
	
	override fun getItemViewType(position: Int) = items[position].viewType
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// An empty payload list forces a full bind.
		onBindViewHolder(holder as WidgetViewHolder, position, ArrayList(0))
	}
	
	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int,
		payloads: MutableList<Any>
	) {
		holder as WidgetViewHolder
		val item = items[position].item
		// Read before boundItem is overwritten, so a first bind is still detected when payloads
		// arrive.
		val hasNoDataBefore = holder.boundItem == null
		holder.boundItem = item
		if (payloads.isNotEmpty()) {
			// If no data has been bound previously, bind everything irrespective of
			// whether it is an action binding or data set update, as data was never
			// initially bound
			if (hasNoDataBefore) {
				holder.bind(item)
			} else {
				// Each payload is applied here, in order.
				payloads.forEach { holder.bindAction(it) }
			}
		} else {
			holder.bind(item)
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			layoutInflater,
			viewType,
			parent,
			false,
			null
		)
		val holder = factories[viewType]?.invoke(binding, listener)
		// Throws if updateItems registered no factory for this view type.
		return holder!!
	}
	
	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		(holder as WidgetViewHolder).apply {
			// The attached flag turns repeated attach or detach calls into no-ops.
			if (!attached) {
				super.onViewAttachedToWindow(this)
				attached = true
			}
		}
	}
	
	override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
		(holder as WidgetViewHolder).apply {
			if (attached) {
				attached = false
				super.onViewDetachedFromWindow(this)
			}
		}
	}
	
	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		(holder as WidgetViewHolder).apply {
			// Cleared so the next bind on this recycled holder counts as a first bind.
			boundItem = null
			super.onViewRecycled(this)
		}
	}
	
	abstract class WidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		var boundItem: Any? = null
		var attached: Boolean = false
		abstract fun bind(data: Any?)
		// Partial updates are ignored unless a holder handles them
		open fun bindAction(update: Any) {}
	}
}
