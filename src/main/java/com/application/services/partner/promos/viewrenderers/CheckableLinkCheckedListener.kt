/*
 * Passes each checked-state change of a compound button to the given CheckableLinkVR's
 * checkableLinkInteraction, skipping it when that is null.
 */
package com.application.services.partner.promos.viewrenderers

import android.widget.CompoundButton

class CheckableLinkCheckedListener(private val checkableLink : CheckableLinkVR) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton,isChecked : Boolean) {
        checkableLink.checkableLinkInteraction?.onSelectionChanged(isChecked)
    }
}
