package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.support.databinding.LayoutSupportOptionItemBinding
import com.application.services.partner.support.utils.SupportViewStyler
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

/**
 * Renders a help centre option as a list row (its text and subtitle); a tap reaches [listener]
 * through OptionClickListener. Options marked invisible are not shown.
 */
class ListInteractionHost(val listener: ItemActionListener) :
    ItemViewBinder<SupportOptionData, ViewBindingViewHolder<SupportOptionData>>(SupportOptionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SupportOptionData> =
        ViewBindingViewHolder(LayoutSupportOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bind(item: SupportOptionData, holder: ViewBindingViewHolder<SupportOptionData>) {
        val binding = holder.binding as? LayoutSupportOptionItemBinding ?: return
        holder.bind(item)
        binding.root.visibility = if (item.isVisible) View.VISIBLE else View.GONE
        binding.root.applyLayoutMargins(item.layoutConfigData)
        with(SupportViewStyler) {
            binding.optionTitle.bindSupportText(item.text)
            binding.optionSubtitle.bindSupportText(item.subtitle)
        }
        binding.optionSubtitle.visibility = if (item.subtitle?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.root.setDebouncedClick(OptionClickListener(this, item, holder))
    }
}
