package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutSocialCardBinding
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * ViewRenderer for a social link card; a tap hands the card to the listener's onItemClicked.
 */
class SocialCardVR(
    @JvmField val listener: ItemActionListener? = null
) : ItemViewBinder<SocialCardData, ViewBindingViewHolder<SocialCardData>>(SocialCardData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SocialCardData> {
        val binding = LayoutSocialCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<SocialCardData>(binding)
        binding.root.setDebouncedClick {
            listener?.onItemClicked(holder.item ?: return@setDebouncedClick, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun bind(item: SocialCardData, holder: ViewBindingViewHolder<SocialCardData>) {
        val binding = holder.binding as? LayoutSocialCardBinding ?: return
        binding.tvSocialTitle.text = item.name.orEmpty()
        item.iconUrl?.takeIf { it.isNotBlank() }?.let { binding.ivSocialIcon.loadRoundedImage(it) }
    }
}
