/*
 * Posts an empty Bundle under result_add_on_stock_update to the parent fragment manager, for
 * listeners registered on that key.
 */
package com.application.services.partner.menu.addons

import android.os.Bundle

class StockUpdateNotifier(private val fragment: MenuAddOnsOOSDetailsFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.parentFragmentManager.setFragmentResult("result_add_on_stock_update", Bundle())
    }
}
