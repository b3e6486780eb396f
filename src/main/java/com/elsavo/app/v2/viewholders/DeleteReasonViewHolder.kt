/*
 * Renders one selectable deletion reason as a card holding a text input, and reports edits and
 * taps back through the listener. The stroke, fill and text colors follow the reason's selection
 * state, and typing is allowed only for reasons that require a comment. Taps go through
 * DispatchingTouchListener type 0.
 */
package com.elsavo.app.v2.viewholders

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import com.elsavo.app.databinding.AdapterHpItemDeleteAccountBinding
import com.elsavo.app.hpuikit.utilities.setOnTextChangedListener
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.Reason

class DeleteReasonViewHolder(val binding: ViewDataBinding, val listener: OnItemClickListener?) :
    WidgetAdapter.WidgetViewHolder(binding.root) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun bind(o: Any?) {
        val reason = o as Reason
        val binding = binding as AdapterHpItemDeleteAccountBinding
        binding.queryInput.setText(reason.text)
        // A null isSelected is drawn as not selected.
        val strokeColor =
            Color.parseColor(if (reason.isSelected == true) "#EF4F5F" else "#D6D6D6")
        val backgroundColor =
            Color.parseColor(if (reason.isSelected == true) "#FFF5F6" else "#FFFFFF")
        val textColor =
            Color.parseColor(if (reason.isSelected == true) "#363636" else "#696969")
        binding.inputCard.strokeColor = strokeColor
        binding.inputCard.setCardBackgroundColor(backgroundColor)
        // Only a commentRequired of exactly true makes the input editable; null or false leaves it
        // tap-only.
        binding.queryInput.isFocusable = true == reason.commentRequired
        binding.queryInput.isFocusableInTouchMode = true == reason.commentRequired
        binding.queryInput.setTextColor(textColor)
        binding.queryInput.setOnTouchListener(DispatchingTouchListener(0, this, o))
        binding.queryInput.setOnTextChangedListener { query->
            if (reason.commentRequired != false){
                reason.text = query
                listener?.onItemClick(absoluteAdapterPosition, "action_delete_account_button", o)
            }

        }
    }
}
