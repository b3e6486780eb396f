/*
 * On each radio change, enables the sheet's submit button and stores the checked id reported by
 * the group in selectedReasonIndex.
 */
package com.application.services.partner.ui.fragments

import android.widget.RadioGroup

class ResStatusRadioChangeListener(private val sheet: ResStatusToggleBottomSheet) : RadioGroup.OnCheckedChangeListener {

  override fun onCheckedChanged(radioGroup: RadioGroup, selectedId: Int) {
    val a = sheet
    val binding = a.binding!!
    binding.submitButton.isEnabled = true
    a.selectedReasonIndex = selectedId
  }
}
