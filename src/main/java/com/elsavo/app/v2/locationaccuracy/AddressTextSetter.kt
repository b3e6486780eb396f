/*
 * Writes each emitted address string into the popup's address field, replacing its text.
 */
package com.elsavo.app.v2.locationaccuracy

class AddressTextSetter(private val popup: HPLocationAddressPopup) : (String) -> Unit {

    override fun invoke(address: String) {
        with(popup.binding) {
            etAddress.setText(address)
        }
    }
}
