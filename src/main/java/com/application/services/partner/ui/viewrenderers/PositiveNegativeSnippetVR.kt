package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.databinding.LayoutPositiveNegativeSnippetBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

/**
 * Renders a PositiveNegativeSnippetData row: prefix icon, title and subtitle, and its positive and
 * negative options, each drawn with its active icon while selected. A tap on an option reports a
 * copy of the item marked with that option; a tap on the row reports its clickData.
 */
class PositiveNegativeSnippetVR(
    val listener: ItemActionListener? = null
) : ItemViewBinder<PositiveNegativeSnippetData, ViewBindingViewHolder<PositiveNegativeSnippetData>>(
    PositiveNegativeSnippetData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<PositiveNegativeSnippetData> {
        val binding = LayoutPositiveNegativeSnippetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<PositiveNegativeSnippetData>(binding)
        // Set once per holder; the listeners read the holder's current item when tapped.
        binding.positiveIcon.setDebouncedClick(PositiveClickListener(this, holder))
        binding.negativeIcon.setDebouncedClick(NegativeClickListener(this, holder))
        binding.root.setDebouncedClick(PositiveNegativeClickHandler(this, holder))
        return holder
    }

    override fun bind(item: PositiveNegativeSnippetData, holder: ViewBindingViewHolder<PositiveNegativeSnippetData>) {
        val binding = holder.binding as? LayoutPositiveNegativeSnippetBinding ?: return
        binding.root.applyBackgroundConfig(item.bgColorData)
        binding.root.applyPaddingConfig(item.insetSpacing)
        binding.prefixIcon.bindIconTextView(item.prefixIcon)
        binding.tvTitle.bindTextView(item.title)
        binding.tvSubtitle.bindTextView(item.subtitle)
        bindOptions(binding, item)
    }

    /** A state change (SnippetPayload) redraws only the two options, with the new item kept on the holder. */
    override fun bindWithPayloads(
        item: PositiveNegativeSnippetData,
        holder: ViewBindingViewHolder<PositiveNegativeSnippetData>,
        payloads: List<Any>
    ) {
        val binding = holder.binding as? LayoutPositiveNegativeSnippetBinding ?: return
        val changed = payloads.filterIsInstance<SnippetPayload.PositiveNegativeStateChangedPayload>().lastOrNull()
            ?: return bind(item, holder)
        holder.item = changed.data
        bindOptions(binding, changed.data)
    }

    private fun bindOptions(binding: LayoutPositiveNegativeSnippetBinding, item: PositiveNegativeSnippetData) {
        binding.positiveIcon.bindIconTextView(item.positiveIcon.currentIcon())
        binding.negativeIcon.bindIconTextView(item.negativeIcon.currentIcon())
    }

    private fun TwoStateIconData?.currentIcon() =
        if (this?.isSelected == true) activeIcon else this?.inactiveIcon
}
