/*
 * Copies each received Boolean into the fragment's isPendingRefresh flag, overwriting the previous
 * value.
 */
package com.elsavo.app.v2.listing

class ListingFlagSetter(private val fragment: HPListingFragment) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        fragment.isPendingRefresh = it
    }
}
