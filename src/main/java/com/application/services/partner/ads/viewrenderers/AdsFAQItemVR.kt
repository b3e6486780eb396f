/*
 * Renders one FAQ entry whose answer is shown only when expanded, with the expand icon turned
 * upside down in that state. bind reads item.isExpanded and treats null as collapsed. On every
 * bind it installs a FaqToggleClickListener on the whole row, built from the current item, this
 * renderer and the holder. createViewHolder inflates AdsFaqItemBinding without attaching it to the
 * parent.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.curator.AdsFaqItemRvData
import com.application.services.partner.promos.databinding.AdsFaqItemBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class AdsFAQItemVR(
    val interactionListener: ItemActionListener? = null
) : ItemViewBinder<AdsFaqItemRvData, ViewBindingViewHolder<AdsFaqItemRvData>>(AdsFaqItemRvData::class.java) {

    override fun bind(
        item: AdsFaqItemRvData,
        holder: ViewBindingViewHolder<AdsFaqItemRvData>
    ) {
        item as AdsFaqItemRvData
        holder as ViewBindingViewHolder<*>

        // If the holder carries another binding, binding is null and every view update below is
        // skipped, though the click listener is still set.
        val binding = holder.binding.run {
            this as? AdsFaqItemBinding
        }
        with(holder.itemView) {
            binding?.question?.text = item.question

            val isExpanded = item.isExpanded == true

            binding?.answer?.isVisible = isExpanded
            binding?.answer?.text = item.answer

            // true gives 180 degrees; false and null both give 0.
            binding?.expandIcon?.rotation = item.isExpanded?.let {
                if (it) 180f else 0f
            } ?: 0f

            setDebouncedClick(FaqToggleClickListener(item, this@AdsFAQItemVR, holder))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<AdsFaqItemRvData>(
            AdsFaqItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
