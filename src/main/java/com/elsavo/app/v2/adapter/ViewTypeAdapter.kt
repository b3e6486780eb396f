/*
 * Renders ViewType entries in a RecyclerView. Each entry's viewType is returned as its view type
 * and is then inflated as a layout resource through data binding, so every row uses the same
 * holder class. On bind, the row's binding gets the entry's item, its adapter position and the
 * shared listener, and the bindings are applied at once.
 */
package com.elsavo.app.v2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class ViewTypeAdapter<E: ViewType<*>>(
  var items: MutableList<E> = mutableListOf(),
  private val listener: OnItemClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount() = items.size

  override fun getItemViewType(position: Int) = items[position].viewType

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as BindingViewHolder).binding.apply {
      val item = items[position].item
      // Data-binding variable ids for the item, its position and the click listener
      setVariable(10, item)
      // The layout sees the holder's current adapter position, not the position argument.
      setVariable(15, holder.absoluteAdapterPosition)
      setVariable(1, holder.listener)
    }.executePendingBindings()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    BindingViewHolder(
      DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false, null),
      listener
    )
}
