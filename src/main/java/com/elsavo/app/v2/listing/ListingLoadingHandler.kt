/*
 * Forwards each received Boolean directly to the fragment's updateCartButton.
 */
package com.elsavo.app.v2.listing

class ListingLoadingHandler(private val fragment: HPListingFragment) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        fragment.updateCartButton(it)
    }
}
