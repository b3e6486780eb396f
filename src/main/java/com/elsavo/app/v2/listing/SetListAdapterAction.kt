/*
 * Passes a possibly null list straight to the delivery status bar's set method.
 */
package com.elsavo.app.v2.listing

internal class SetListAdapterAction(private val fragment: HPListingFragment) : (List<*>?) -> Unit {
    override fun invoke(it: List<*>?) {
        fragment.binding.deliveryStatusBar.set(it)
    }
}
