package com.elsavo.app.v2.popup.filteroptions

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.utilities.toVisibility

/** Shows the sheet's clear-all button while any option is picked. */
class ClearAllVisibilityObserver(private val bottomSheet: HPFilterOptionsBottomSheet) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        bottomSheet.binding.clearAllCta.visibility = value.toVisibility()
    }
}
