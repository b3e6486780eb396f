package com.elsavo.app.v2.locationaccuracy

/** Replaces the adapter's items with the emitted list and refreshes it. */
class AddressListUpdater(private val popup: HPLocationAddressPopup) : (List<LocationAddress>) -> Unit {
    /**
     * Replaces the whole list, so every row rebinds.
     */
    override fun invoke(items: List<LocationAddress>) {
        with(popup.adapter.value) {
            this.items = items
            // A full refresh is needed because no diff between the old and new list is computed.
            notifyDataSetChanged()
        }
    }
}
