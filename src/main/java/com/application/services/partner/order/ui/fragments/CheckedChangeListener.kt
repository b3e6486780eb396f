/*
 * Ties the card's positive button to the compound button: checking it enables the button, and
 * unchecking disables it again on every change.
 */
package com.application.services.partner.order.ui.fragments

import android.widget.CompoundButton
import com.application.services.partner.order.databinding.CheckableCardBinding

class CheckedChangeListener(private val binding: CheckableCardBinding) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                binding.positiveButton.isEnabled = isChecked
            }
}
