package com.elsavo.app.v2.locationaccuracy

/** Replaces the adapter's items with the emitted list and refreshes it. */
class AddressListUpdater(private val popup: HPLocationAddressPopup) : (List<HPLocationAddressPopupVM.LocationFloorViewType>) -> Unit {
    /**
     * Replaces the whole list, so every row rebinds.
     */
    override fun invoke(items: List<HPLocationAddressPopupVM.LocationFloorViewType>) {
        with(popup.adapter) {
            this.items = items.toMutableList()
            // A full refresh is needed because no diff between the old and new list is computed.
            notifyDataSetChanged()
        }
    }
}
