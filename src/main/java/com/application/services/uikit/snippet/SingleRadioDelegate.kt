/*
 * Binds a single radio button row for SingleRadioData. createViewHolder builds the binding by hand
 * and hands the listener to the holder. bind sets padding, text, checked and enabled state from
 * the item. bindWithPayloads updates only the checked state from SelectionState payloads.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.uikit.databinding.RadioButtonBinding
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class SingleRadioDelegate(val listener: ItemActionListener?) :
    ItemViewBinder<SingleRadioData, SingleRadioButtonViewHolder>(
        SingleRadioData::class.java
    ) {

    override fun bind(
        item: SingleRadioData,
        holder: SingleRadioButtonViewHolder
    ) {
        val binding = holder.binding as? RadioButtonBinding ?: return
        binding.root.applyPaddingConfig(item.layoutConfigData)
        with(binding.radioButton) {
            text = item.text
            // isSelected drives the checked mark, while isSelectable alone decides whether the
            // button can be used.
            isChecked = item.isSelected
            isEnabled = item.isSelectable
        }
    }

    override fun bindWithPayloads(
        item: SingleRadioData,
        holder: SingleRadioButtonViewHolder,
        payloads: List<Any>
    ) {
        super.bindWithPayloads(item, holder, payloads)
        // Each payload is checked in order. A later SelectionState overrides an earlier one, and
        // text, enabled state and padding are not touched here.
        for(payload in payloads) {
            when(payload) {
                is SelectionStateBase.SelectionState -> {
                    val binding = holder.binding as? RadioButtonBinding ?: continue
                    binding.radioButton.isChecked = payload.isSelected
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SingleRadioButtonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_single_radio, parent, false)
        // The inflated root is cast to LinearLayout, so the layout's root must be a LinearLayout
        // and must contain a view with id radioButton.
        return SingleRadioButtonViewHolder(
            RadioButtonBinding(view as LinearLayout, view.findViewById(R.id.radioButton)),
            listener
        )
    }
}
