/*
 * Posts a list refresh as a Runnable. The integer kind picks which screen type the target is cast
 * to, and that screen's adapter gets notifyDataSetChanged. The extension property at the end gives
 * the inventory screen an adapter that returns its inventory adapter.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.ui.fragment.MarkOOSBottomSheetFragment
import com.application.services.partner.menu.home.ui.fragment.MenuItemInfoCoverageFragment
import com.application.services.partner.menu.home.ui.fragment.inventory.InventoryViewFragment
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

internal class AdapterNotifyRunnable(
    private val target: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Kinds 0, 1, 3 and 4 use a non-null cast, so a null or mismatched target throws, while a
        // null adapter is simply skipped.
        when (kind) {
            0 -> {
                val instance = target as AddVariantFragment
                instance.adapter?.notifyDataSetChanged()
            }
            1 -> {
                val instance = target as VariantSelectionBottomSheet
                instance.adapter?.notifyDataSetChanged()
            }
            2 -> {
                // Kind 2 takes the adapter itself, and the nullable cast lets a null target pass
                // as a no-op.
                val instance = target as ListAdapter?
                instance?.notifyDataSetChanged()
            }
            3 -> {
                val instance = target as MarkOOSBottomSheetFragment
                instance.adapter?.notifyDataSetChanged()
            }
            4 -> {
                val instance = target as MenuItemInfoCoverageFragment
                instance.adapter?.notifyDataSetChanged()
            }
            else -> {
                val instance = target as InventoryViewFragment
                instance.adapter?.notifyDataSetChanged()
            }
        }
    }
}

/** The inventory screen's list adapter (the items list). */
internal val InventoryViewFragment.adapter: ListAdapter?
    get() = inventoryAdapter
