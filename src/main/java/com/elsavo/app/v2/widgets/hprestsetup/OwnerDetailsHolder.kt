/*
 * Binds one selectable owner option as a rounded text chip. The selected flag picks the border and
 * fill colour strings; blank or missing values fall back to hard-coded hex values. The text
 * colour, fill, 1dp stroke and corner radius are then applied through setRoundedBackground. A tap
 * reports the option with the key "action_owner_option_select".
 */
package com.elsavo.app.v2.widgets.hprestsetup

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemHpSoaFilterBinding
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.OwnerDetailsOption
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.zomato.ui.atomiclib.utils.ViewUtils

class OwnerDetailsHolder(
    private val binding: ViewDataBinding,
    val listener: OnItemClickListener?
) : WidgetAdapter.WidgetViewHolder(binding.root) {

    override fun bind(item: Any?) {
        val data = item as OwnerDetailsOption
        val binding = binding as AdapterItemHpSoaFilterBinding

        binding.messageText.text = data.text

        // Color.parseColor throws IllegalArgumentException for a malformed string, so a non-blank
        // but invalid textColor makes bind fail.
        binding.messageText.setTextColor(Color.parseColor(data.textColor.nullIfBlankSafe() ?: "#1C1C1C"))

        binding.messageText.typeface = ResourcesCompat.getFont(
            binding.root.context, R.font.ginger_regular
        )

        // Border colour: a null selected counts as unselected. Both branches fall back to #1C1C1C,
        // so with no colours supplied the selection state shows no border difference.
        val color2 = if (data.selected == true) {
            data.selectedBorderColor.nullIfBlankSafe() ?: "#1C1C1C"
        } else {
            data.unSelectedBorderColor.nullIfBlankSafe() ?: "#1C1C1C"
        }

        // Fill colour follows the same rule, with #FFFFFF as the fallback in both states.
        val color3 = if (data.selected == true) {
            data.selectedBackgroundColor.nullIfBlankSafe() ?: "#FFFFFF"
        } else {
            data.unSelectedBackgroundColor.nullIfBlankSafe() ?: "#FFFFFF"
        }

        val backgroundColor = Color.parseColor(color3)

        // The stroke is fixed at 1dp converted to pixels, whatever the selection state.
        val strokeWidth = ViewUtils.dpToPx(1.0f)

        val strokeColor = Color.parseColor(
            color2
        )

        // cornerRadius is in dp and converted to pixels. FloatArray(8) { radius } fills all eight
        // slots with this value, so every corner is rounded equally.
        val radius = data.cornerRadius.dpIntToPxInt().toFloat()
        binding.messageText.setRoundedBackground(
            backgroundColor,
            FloatArray(8) { radius },
            strokeColor,
            strokeWidth
        )

        binding.messageText.setOnClickListener { clickListener(data) }
    }

    private fun clickListener(data: OwnerDetailsOption) {
        listener?.onItemClick(absoluteAdapterPosition, "action_owner_option_select", data)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
