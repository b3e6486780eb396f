/*
 * Shows the container and hands a new list to the popup's adapter.
 */
package com.elsavo.app.v2.popup.cartproductcheck

import com.elsavo.app.hpuikit.utilities.toVisibility

class ProductListSubmitter(private val popup: HPCartProductCheckPopup) : (List<Any>?) -> Unit {
    override fun invoke(list: List<Any>?) {
        popup.binding.apply {
            containerLayout.visibility = true.toVisibility
            // Clearing the pool drops cached view holders, so rows are rebuilt for the new list.
            listView.recycledViewPool.clear()
            popup.adapter?.submitList(list)
        }
    }
}
