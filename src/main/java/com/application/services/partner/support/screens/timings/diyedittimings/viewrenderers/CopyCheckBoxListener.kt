/*
 * Mirrors each checkbox change into the bound row's isEnabled flag and into the action button's
 * colour.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import android.widget.CompoundButton

class CopyCheckBoxListener(private val owner: CopyTimingsViewHolder) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // With no bound item, only the colour changes.
        owner.item?.isEnabled = isChecked
        owner.updateButtonColor(isChecked)
    }
}
