package com.application.services.partner.order.ui.fragments

import android.widget.CompoundButton
import com.application.services.partner.order.databinding.BottomSheetSaveRejectionBinding

/** The terms checkbox of the rejection sheet: the reject button is enabled only while it is checked. */
class TermsCheckedListener(private val binding: BottomSheetSaveRejectionBinding) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.btnRejectOrder.isEnabled = isChecked
    }
}
