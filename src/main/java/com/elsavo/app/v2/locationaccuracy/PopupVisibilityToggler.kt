/*
 * Shows or hides the popup's action and detail sections together with their two dividers, so all
 * four views always share one visibility.
 */
package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.hpuikit.utilities.toVisibility

class PopupVisibilityToggler(private val popup: HPLocationAddressPopup) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        with(popup.binding) {
            actionLayout.visibility = isVisible.toVisibility()
            topDivider.visibility = isVisible.toVisibility()
            detailLayout.visibility = isVisible.toVisibility()
            bottomDivider.visibility = isVisible.toVisibility()
        }
    }
}
