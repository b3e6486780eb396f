/*
 * Binds one radio-option row of an FSSAI document list from a DocumentFssaiData item. isSelected
 * drives both the radio state and the label font. Tapping either the radio button or the label
 * ends in clickListener, which reports the item and its adapter position to the listener under the
 * key "action_fssai_selected_onboarding".
 */
package com.elsavo.app.v2.widgets.hprestsetup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.databinding.RadioOptionBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.DocumentFssaiData

class FssaiPopupItemHolder(
    val binding: ViewDataBinding,
    val listener: OnItemClickListener?
) : WidgetAdapter.WidgetViewHolder(binding.root) {

    override fun bind(item: Any?) {
        // Hard casts: any other item type or a null item throws ClassCastException.
        val data = item as DocumentFssaiData
        val binding = binding as RadioOptionBinding

        binding.labelText.setText(data.text)

        binding.labelText.typeface = ResourcesCompat.getFont(
            binding.root.context,
            if (data.isSelected == true) R.font.ginger_semibold else R.font.ginger_regular
        )

        // Previous listener cleared and state set before the listener is attached, so rebinding a
        // recycled row with a checked item does not report a selection.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = data.isSelected == true
        binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) clickListener(data)
        }
        // Setting isChecked to true on a button that is already checked changes nothing, so its
        // listener would not fire; the first branch reports the tap directly.
        binding.labelText.setOnClickListener {
            // Checking the radio button reports the selection through its listener
            if (binding.radioButton.isChecked) clickListener(data) else binding.radioButton.isChecked = true
        }

        // The condition is true only when lastItem is exactly false, so a null lastItem is handled
        // like the last row.
        binding.divider.visibility = (data.lastItem == false).toVisibility()
    }

    private fun clickListener(data: DocumentFssaiData) {
        listener?.onItemClick(absoluteAdapterPosition, "action_fssai_selected_onboarding", data)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
