/*
 * Renders a filter radio item as a checkbox row with two subtitles, and reports each user change
 * to the injected FilterValueInteraction as position, item and new value. createViewHolder wires
 * default listeners once per holder. onBindViewHolder then reapplies the item's look and swaps the
 * checkbox's listeners, depending on whether the item carries click action data. Every callback
 * reads the holder's adapter position and item when the event fires, so a recycled holder reports
 * the item it now shows.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.databinding.ItemRightFilterBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setCompoundTint
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class FilterRadioViewRenderer(
    val filterValueInteraction: FilterValueInteraction
) : ItemViewBinder<FilterTypeItem.FilterRadioItem, ViewBindingViewHolder<FilterTypeItem.FilterRadioItem>>(FilterTypeItem.FilterRadioItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<FilterTypeItem.FilterRadioItem> {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = ItemRightFilterBinding.inflate(inflater, parent, false)
        val holder = ViewBindingViewHolder<FilterTypeItem.FilterRadioItem>(binding)
        // This default listener is replaced on each bind, and it reports each check change with
        // the new checked state.
        binding.cbRightFilter.setOnCheckedChangeListener { buttonView, isChecked ->
            val adapterPosition = holder.getAdapterPosition()
            // -1 means the holder has no adapter position, for example while it is being removed,
            // so the event is dropped.
            if (adapterPosition != -1) {
                filterValueInteraction.onFilterValueChanged(
                    adapterPosition,
                    holder.item,
                    isChecked
                )
            }
        }
        // A tap on the second subtitle always reports the value as true and never unchecks.
        binding.tvSubtitle2.setDebouncedClick {
            val adapterPosition = holder.getAdapterPosition()
            if (adapterPosition != -1) {
                filterValueInteraction.onFilterValueChanged(adapterPosition, holder.item, true)
            }
        }
        return holder
    }

    override fun onBindViewHolder(item: FilterTypeItem.FilterRadioItem, holder: ViewBindingViewHolder<FilterTypeItem.FilterRadioItem>) {
        // A holder whose binding is not ItemRightFilterBinding is left untouched.
        val binding = holder.binding as? ItemRightFilterBinding
        binding?.run {
            root.applyBackgroundConfig(item.bgConfigData)
            // The previous bind's checked listener is cleared before the checked state is set,
            // so recycling a holder does not fire onFilterValueChanged for the new item before
            // listeners are swapped below.
            cbRightFilter.setOnCheckedChangeListener(null)
            cbRightFilter.isChecked = item.isSelected
            cbRightFilter.isEnabled = item.isEnabled
            cbRightFilter.text = item.title
            cbRightFilter.setCompoundTint(if(item.isEnabled) R.color.sushi_blue_500 else R.color.textColorDisabled)
            tvSubtitle.bindTextView(item.subtitle)
            tvSubtitle2.bindTextView(item.subtitle2)
            // Items with click action data report only clicks, always as true, so toggling the box
            // never sends false. Other items report each checked change with its state.
            if(item.clickActionData != null) {
                cbRightFilter.setOnCheckedChangeListener(null)
                cbRightFilter.setOnClickListener {
                    val adapterPosition = holder.getAdapterPosition()
                    if (adapterPosition != -1) {
                        filterValueInteraction.onFilterValueChanged(adapterPosition, holder.item, true)
                    }
                }
            } else {
                // This removes the click listener left by an earlier click-action item, so a
                // recycled holder does not report one tap twice.
                cbRightFilter.setOnClickListener(null)
                cbRightFilter.setOnCheckedChangeListener { buttonView, isChecked ->
                    val adapterPosition = holder.getAdapterPosition()
                    if (adapterPosition != -1) {
                        filterValueInteraction.onFilterValueChanged(
                            adapterPosition,
                            holder.item,
                            isChecked
                        )
                    }
                }
            }
        }
    }
}
