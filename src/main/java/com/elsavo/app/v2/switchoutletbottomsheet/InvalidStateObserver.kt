/*
 * Switches the sheet to its invalid-state view. A null state does nothing; otherwise the outlet
 * list is hidden, the separator is shown, and the header icon, heading and subheading are filled
 * from the state.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.gms.internal.icing.ViewHelpers
import com.elsavo.app.v2.beans.InvalidStateData

class InvalidStateObserver(private val sheet: HPSwitchOutletBottomSheet) : (InvalidStateData?) -> Unit {
    override fun invoke(invalidState: InvalidStateData?) {
        invalidState ?: return
        with(sheet) {
            binding.outletsRv.isVisible = false
            binding.separator.isVisible = true
            Glide.with(requireContext()).load(invalidState.imagePath).into(binding.headerIcon)
            // The icon's visibility follows whether imagePath is non-blank, while the load above
            // runs for any path.
            ViewHelpers.setVisibleOrGone(!invalidState.imagePath.isNullOrBlank(), binding.headerIcon)
            // The heading and subheading are each shown only when non-blank.
            binding.invalidStateHeaderHitv.setData(
                invalidState.heading,
                isVisible = !invalidState.heading.isNullOrBlank()
            )

            binding.invalidStateSubHeaderHitv.setData(
                invalidState.subHeading,
                isVisible = !invalidState.subHeading.isNullOrBlank()
            )
        }
    }
}
