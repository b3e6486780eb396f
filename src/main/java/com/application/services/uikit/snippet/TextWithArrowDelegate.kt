/*
 * Binds TextWithArrowData items into rows with a title, subtitle, right text, optional arrow and
 * optional top and bottom separators. createViewHolder inflates layout_text_with_arrow and
 * attaches one click listener per holder. bind then sets every view from the item each time a row
 * is shown. bind does nothing if the binding is not a LayoutTextWithArrowBinding.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.uikit.databinding.LayoutTextWithArrowBinding
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class TextWithArrowDelegate(
    val listener: ItemActionListener?
) : ItemViewBinder<TextWithArrowData, ViewBindingViewHolder<LayoutTextWithArrowBinding>>(
    TextWithArrowData::class.java
) {
    override fun bind(
        item: TextWithArrowData,
        holder: ViewBindingViewHolder<LayoutTextWithArrowBinding>
    ) {
        (holder.binding as? LayoutTextWithArrowBinding)?.run {
            // Size config and background color are set on every bind, so a recycled row does not
            // keep the previous item's values.
            container.apply {
                applySizeConfig(item.configHolder.layoutConfig)
                setBackgroundColor(item.backgroundColor)
            }
            textWithArrowTitle.apply {
                bindTextView(item.title)
                compoundDrawablePadding = item.drawablePadding
            }
            textWithArrowSubtitle.bindTextView(item.subtitle)

            // When hideArrow is true the arrow is set to GONE, so it takes no space in the layout.
            textWithArrowRightImage.visibility =
                if (item.hideArrow) View.GONE else View.VISIBLE

            rightText.bindTextView(item.rightTextData)

            textWithArrowTopSeparator.visibility =
                if (item.shouldShowTopSeparator) View.VISIBLE else View.GONE

            textWithArrowBottomSeparator.visibility =
                if (item.shouldShowBottomSeparator) View.VISIBLE else View.GONE
            // Both separators get the color even when they are hidden, so a separator that is
            // shown later already has it.
            item.separatorColor.let {
                textWithArrowTopSeparator.setBackgroundColor(it)
                textWithArrowBottomSeparator.setBackgroundColor(it)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<LayoutTextWithArrowBinding> {
        val binding = LayoutTextWithArrowBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_text_with_arrow,
                    parent,
                    false
                )
        )
        // The listener is built once here with this delegate and the holder rather than an item,
        // so nothing item-specific is captured when the row is created.
        return ViewBindingViewHolder<LayoutTextWithArrowBinding>(binding).apply {
            // Row clicks are handled by case 3 of the shared click listener
            binding.container.setOnClickListener(
                DispatchingClickListener(3, this@TextWithArrowDelegate, this)
            )
        }
    }
}
