/*
 * Enables or disables the popup's confirm button to match each emitted flag.
 */
package com.elsavo.app.v2.locationaccuracy

class ConfirmButtonToggler(private val popup: HPLocationAddressPopup) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        popup.binding.confirmButton.isEnabled = enabled
    }
}
