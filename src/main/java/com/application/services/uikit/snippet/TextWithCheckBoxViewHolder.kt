/*
 * Binds a checkbox row with a title, a subtitle and optional separators, and toggles the row's
 * selection on tap. The row and the checkbox share one click listener. That listener flips
 * isSelected on the bound item, syncs the box to it and then notifies the listener, so the item
 * decides the state that is shown.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.databinding.LayoutCheckboxBinding
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setCompoundTint
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class TextWithCheckBoxViewHolder(
    binding: LayoutCheckboxBinding,
    listener: ItemActionListener?,
) : ViewBindingViewHolder<TextWithCheckBoxData>(binding) {

    /**
     * Attached once per holder. It reads holder.item at click time, so it follows whichever item
     * is bound.
     */
    init {
        TextWithCheckBoxClickListener(binding, this, listener).let {
            binding.root.setOnClickListener(it)
            binding.checkBox.setOnClickListener(it)
        }
    }

    override fun bind(item: TextWithCheckBoxData) {
        super.bind(item)
        (binding as? LayoutCheckboxBinding)?.let {
            itemView.applyLayoutMargins(item.layoutConfigData)
            itemView.applyPaddingConfig(item.layoutConfigData)
            itemView.setBackgroundColor(item.backgroundColor)
            it.checkBox.setBackgroundColor(item.backgroundColor)
            it.textWithArrowTitle.setBackgroundColor(item.backgroundColor)
            it.textWithArrowTitle.bindTextView(item.title)
            it.textWithArrowSubtitle.bindTextView(item.subtitle)
            it.textWithCheckBoxTopSeparator.visibility =
                if (item.shouldShowTopSeparator) View.VISIBLE else View.GONE
            it.textWithCheckBoxBottomSeparator.visibility =
                if (item.shouldShowBottomSeparator) View.VISIBLE else View.GONE
            // Checked and enabled state come from the item on each bind, so a recycled holder
            // shows the new item's state.
            it.checkBox.isChecked = item.isSelected
            it.checkBox.isEnabled = item.isEnabled
            it.checkBox.setCompoundTint(item.buttonTintColorRes)
        }
    }

    class TextWithCheckBoxClickListener(
        val binding: LayoutCheckboxBinding,
        val holder: TextWithCheckBoxViewHolder,
        val listener: ItemActionListener?,
    ) : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            // Because the row shares this listener, a disabled checkbox also makes taps on the
            // whole row do nothing.
            if (!binding.checkBox.isEnabled) {
                return
            }
            val item = holder.item
            // Flips the item's flag, so false becomes true. The view's isChecked is consulted only
            // when the left side is null, and == true turns a null result into false.
            item?.isSelected = (item?.isSelected?.not() ?: (v as? SushiCheckBox)?.isChecked) == true
            // A tap on the box itself has already toggled it, so the view is reset to the item's
            // value to keep the two in step.
            binding.checkBox.isChecked = holder.item?.isSelected ?: false
            listener?.onItemClicked(
                holder.item,
                holder.bindingAdapterPosition,
            )
        }
    }
}
