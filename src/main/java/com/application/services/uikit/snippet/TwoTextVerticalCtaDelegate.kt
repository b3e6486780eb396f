/*
 * Binds a TitleSubtitleSnippetData into a card with a title, a subtitle and one action button,
 * applying the item's size and background config to the root view. createViewHolder attaches a
 * debounced click handler to the button once per holder, passing it this delegate and the holder.
 * bind then only updates content, so recycled holders keep that handler.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.TwoTextVerticalCtaBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide

class TwoTextVerticalCtaDelegate(val listener: ItemActionListener) : ItemViewBinder<TitleSubtitleSnippetData, ViewBindingViewHolder<TitleSubtitleSnippetData>>(
    TitleSubtitleSnippetData::class.java) {

    override fun bind(item: TitleSubtitleSnippetData, holder: ViewBindingViewHolder<TitleSubtitleSnippetData>) {

        // Holders inflated by another binder are ignored, which also means the cast on the next
        // line always succeeds.
        if (holder.binding !is TwoTextVerticalCtaBinding) return

        val itemBinding = holder.binding as TwoTextVerticalCtaBinding
        val layoutConfig = item.layoutConfigData

        with(itemBinding) {
            // Size and background both target root, so the whole card, not a child view, carries
            // the layout and background config.
            applySizeConfig(root, layoutConfig)
            applyBackgroundConfig(root, item.bgConfigData)
            tvTitle.bindTextView(item.title)
            tvSubtitle.bindTextView(item.subTitle)
            btnAction.setTextOrHide(item.ctaText)
        }

    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TitleSubtitleSnippetData> {
        val binding = TwoTextVerticalCtaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<TitleSubtitleSnippetData>(binding)
        binding.btnAction.setDebouncedClick(TwoTextVerticalCtaClickListener(this, holder))
        return holder
    }
}
