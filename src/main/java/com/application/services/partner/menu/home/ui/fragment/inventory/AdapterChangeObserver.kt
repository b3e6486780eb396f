/*
 * Sends an item-change event of (position, count, optional payload) to one of the fragment's two
 * list adapters, depending on the selected tab. A null event does nothing.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

internal class AdapterChangeObserver(
    private val fragment: InventoryViewFragment
) : (Triple<Int, Int, Int?>?) -> Unit {
    override fun invoke(data: Triple<Int, Int, Int?>?) {
        data?.let { (position, itemCount, payload) ->
            val allItemsSelected = fragment.inventoryViewModel.selectedTabId == "tab_all_items"
            // On "tab_all_items", a positive count refreshes a range. For example, (3, 2, null)
            // redraws rows 3 and 4, while a count of zero or less redraws only row 3. The payload
            // is ignored here.
            if (allItemsSelected)
                if (itemCount > 0)
                    fragment.inventoryAdapter?.notifyItemRangeChanged(position, itemCount)
                else
                    fragment.inventoryAdapter?.notifyItemChanged(position)
            else
                if (payload != null)
                    // On other tabs, a non-null payload is forwarded so the add-ons adapter can do
                    // a partial bind.
                    fragment.addOnsAdapter?.notifyItemChanged(position, payload)
                else
                    fragment.addOnsAdapter?.notifyItemChanged(position)
        }
    }
}
