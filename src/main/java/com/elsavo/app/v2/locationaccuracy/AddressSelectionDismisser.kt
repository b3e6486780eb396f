/*
 * Passes the three strings of the emitted triple, in order, to the popup's selection listener if
 * one is set, then always dismisses the popup.
 */
package com.elsavo.app.v2.locationaccuracy

class AddressSelectionDismisser(private val popup: HPLocationAddressPopup) : (Triple<String, String, String>) -> Unit {
    override fun invoke(addressSelectionData: Triple<String, String, String>) {
        popup.addressSelectionListener?.onAddressSelected(
            addressSelectionData.first,
            addressSelectionData.second,
            addressSelectionData.third,
        )
        popup.dismiss()
    }

}
