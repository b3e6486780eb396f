package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.databinding.LayoutHorizontalTextButtonSnippetType1Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * Renders HorizontalTextButtonSnippetType1Data: the text block on the left (first left and right
 * icon, title, subtitle) and one button per action button on the right. A tap on the row reports
 * the item, a tap on the text block its click action, a tap on a button that button.
 */
class HorizontalTextButtonSnippetType1VR(
    val interactionListener: ItemActionListener? = null
) : ItemViewBinder<HorizontalTextButtonSnippetType1Data, ViewBindingViewHolder<HorizontalTextButtonSnippetType1Data>>(
    HorizontalTextButtonSnippetType1Data::class.java
) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<HorizontalTextButtonSnippetType1Data> {
        val binding = LayoutHorizontalTextButtonSnippetType1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<HorizontalTextButtonSnippetType1Data>(binding)
        // Set once per holder; the listeners read the holder's current item when tapped.
        binding.root.setDebouncedClick(HorizontalTextButtonClickListener(this, holder))
        binding.leftContainer.setDebouncedClick(HorizontalTextButtonItemClickListener(this, holder))
        return holder
    }

    override fun bind(
        item: HorizontalTextButtonSnippetType1Data,
        holder: ViewBindingViewHolder<HorizontalTextButtonSnippetType1Data>
    ) {
        val binding = holder.binding as? LayoutHorizontalTextButtonSnippetType1Binding ?: return
        binding.root.applyBackgroundConfig(item.bgConfigData)
        binding.root.applySizeConfig(item.layoutConfigData)

        val left = item.leftContainerData
        binding.leftContainer.isVisible = left != null
        binding.leftContainer.applyBackgroundConfig(left?.bgConfigData)
        binding.leftContainer.applySizeConfig(left?.layoutConfigData)
        binding.leftIcon.bindIconTextView(left?.leftIcons?.firstOrNull())
        binding.tvTitle.bindTextView(left?.title)
        binding.tvSubtitle.bindTextView(left?.subtitle)
        binding.rightIcon.bindIconTextView(left?.rightIcons?.firstOrNull())

        // Holders are recycled, so the buttons of the previous item are removed first.
        binding.buttonsContainer.removeAllViews()
        item.actionButtons.orEmpty().forEach { buttonData ->
            val button = SushiButton(binding.root.context)
            button.bindButton(buttonData)
            button.setDebouncedClick {
                interactionListener?.onItemClicked(buttonData, holder.bindingAdapterPosition)
            }
            binding.buttonsContainer.addView(button)
        }
        binding.buttonsContainer.isVisible = !item.actionButtons.isNullOrEmpty()
    }
}
